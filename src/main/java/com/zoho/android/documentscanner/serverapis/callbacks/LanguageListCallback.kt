/*
 * Passes the outcome of the language-list request to a LanguageListListener: the error code and
 * message on failure, or the parsed response on success.
 */
package com.zoho.android.documentscanner.serverapis.callbacks

import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CallbackAdapter
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CallbackHelpers.CatalystError
import com.zoho.android.documentscanner.serverapis.listeners.LanguageListListener
import com.zoho.android.documentscanner.serverapis.responses.LanguageListResponse

import okhttp3.Headers

class LanguageListCallback (private val listener: LanguageListListener): CallbackAdapter<LanguageListResponse>() {

    override fun failure(e: CatalystError?) {
        // A null error still reaches the listener, with both code and message null.
        listener.onFailure(e?.code,e?.message)
    }

    override fun success(o: LanguageListResponse?, h: Headers?) {
        // A null body throws here and never reaches onFailure.
        val response = o as LanguageListResponse
        listener?.onSuccess(response)

    }
}
