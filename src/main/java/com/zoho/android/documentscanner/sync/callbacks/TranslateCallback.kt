/*
 * Passes translation API results to a SyncListener: failures go as the error's code and message,
 * and success goes as the TranslateResponse plus headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.TranslateResponse
import okhttp3.Headers

class TranslateCallback(
    private val translateListener: SyncListener
) : APICallbackAdapter<TranslateResponse>() {

    override fun onApiError(e: APIError?) {
        translateListener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // Throws before the listener is called if the payload isn't a TranslateResponse.
        val response = o as TranslateResponse
        translateListener.onSuccess(response, headers)
    }

}
