package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.DocumentTypeResponse
import okhttp3.Headers

/**
 * Forwards the outcome of the document type detection call to the listener: an API error becomes onFailure,
 * the parsed DocumentTypeResponse becomes onSuccess.
 */
class DocumentTypeCallback(
    private val listener: SyncListener
) : APICallbackAdapter<DocumentTypeResponse>() {

    override fun onApiError(error: APIError?) {
        listener.onFailure(error?.code, error?.message)
    }

    override fun onSuccess(body: Any?, headers: Headers) {
        listener.onSuccess(body as? DocumentTypeResponse, headers)
    }
}
