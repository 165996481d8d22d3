package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.DocumentSummaryResponse
import okhttp3.Headers

/**
 * Forwards the outcome of the document summary call to the listener: an API error becomes onFailure,
 * the parsed DocumentSummaryResponse becomes onSuccess.
 */
class DocumentSummaryCallback(
    private val listener: SyncListener
) : APICallbackAdapter<DocumentSummaryResponse>() {

    override fun onApiError(error: APIError?) {
        listener.onFailure(error?.code, error?.message)
    }

    override fun onSuccess(body: Any?, headers: Headers) {
        listener.onSuccess(body as? DocumentSummaryResponse, headers)
    }
}
