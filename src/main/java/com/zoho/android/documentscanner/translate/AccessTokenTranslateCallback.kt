/*
 * Forwards a translation result to the activity's callback, the error message on failure or the
 * response on success, and then dismisses the progress dialog in both cases.
 */
package com.zoho.android.documentscanner.translate

import android.annotation.SuppressLint

class AccessTokenTranslateCallback(private val activity: TranslateActivity) : TranslateAPI.Callback{

    @SuppressLint("SetTextI18n")
    override fun onError(e: TranslatedErrorResponse) {
        activity.mCallback?.onTranslateFailure(e.message)
        activity.progressBar?.dismiss()
    }

    override fun onSuccess(translateResponse: TranslateTextResponse) {
        activity.mCallback?.onTranslateSuccess(translateResponse)
        activity.progressBar?.dismiss()
    }
}
