/*
 * Connects a workflow action API call to a SyncListener: errors arrive as code plus message, and a
 * successful WorkflowActionResponse arrives together with the response headers.
 */
package com.zoho.android.documentscanner.sync.callbacks

import com.zoho.android.documentscanner.sync.APICallbackAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIError
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import okhttp3.Headers

class WorkFlowActionCallback(
    private val workFlowActionListener: SyncListener
) : APICallbackAdapter<WorkflowActionResponse>() {

    override fun onApiError(e: APIError?) {
        workFlowActionListener.onFailure(e?.code, e?.message)
    }

    override fun onSuccess(o: Any?, headers: Headers) {
        // Throws, skipping the listener, if the payload is null or a different type.
        val response = o as WorkflowActionResponse
        workFlowActionListener.onSuccess(response,headers)
    }

}
