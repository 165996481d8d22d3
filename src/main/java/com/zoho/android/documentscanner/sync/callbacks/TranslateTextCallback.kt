/*
 * Relays a text-translation request's result to a SyncListener, using the same TranslateResponse
 * type as the other translation callback.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.TranslateResponse
import okhttp3.Headers

class TranslateTextCallback(
    private val listener: SyncListener
) : APICallbackAdapter<TranslateResponse>() {

    override fun onApiError(e: APIError?) {
        listener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // A null or mistyped payload throws here, so the listener's onSuccess is skipped.
        val response = o as TranslateResponse
        listener.onSuccess(response, headers)
    }

}
