/*
 * Sends the workflow API result on to a SyncListener, unwrapping the APIError into code and
 * message and forwarding the cast WorkflowResponse with headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import okhttp3.Headers

class WorkFlowCallback(
    private val workFlowListener: SyncListener
) : APICallbackAdapter<WorkflowResponse>() {

    override fun onApiError(e: APIError?) {
        workFlowListener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // A null or wrongly typed payload makes this cast throw.
        val response = o as WorkflowResponse
        workFlowListener.onSuccess(response, headers)
    }

}
