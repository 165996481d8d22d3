/*
 * Passes translation-list responses from CallbackAdapter to an APITranslationListListener; errors
 * are only printed and never reach the listener, which has no failure method.
 */
package com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackListeners.APITranslationListListener
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.Responses.TranslationListResponse
import okhttp3.Headers

class APITranslationListCallback(listener: APITranslationListListener) : CallbackAdapter<TranslationListResponse?>() {
    private val apiListener: APITranslationListListener? = listener

    override fun success(t: TranslationListResponse?, headers: Headers?) {
        // A null body throws here, and CallbackAdapter catches that and calls failure instead.
        apiListener?.onSuccess(t!!)
    }
    override fun failure(restError: CatalystError?) {
        println(restError)
    }

}
