/*
 * Forwards the WMS domain API result to a SyncListener, passing errors as code and message and
 * passing the cast WMSDomainResponse with headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.WMSDomainResponse
import okhttp3.Headers

class WMSDomainCallback(
    private val listener: SyncListener
) : APICallbackAdapter<WMSDomainResponse>() {
    override fun onApiError(e: APIError?) {
        listener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // The cast fails with an exception on null or mismatched payloads.
        val response = o as WMSDomainResponse
        listener.onSuccess(response, headers)
    }
}
