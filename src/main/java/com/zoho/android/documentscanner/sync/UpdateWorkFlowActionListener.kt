/*
 * Handles the reply to a workflow-action update for one sync record and workflow item. On either
 * outcome it first drops the pending call keyed by networkCallKey from the SyncProcessor. It then
 * launches the matching success or failure handler on the processor's coroutine scope, so the
 * callback returns without waiting for that work.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class UpdateWorkFlowActionListener(
    private val syncRecord: Sync,
    private val workFlowItem: WorkFlowItems,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) :
    SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logDebug(
            "DocScanSync",
            "API CALL : updateWorkflowAction, " +
                    "REQUEST ID : $requestId, " +
                    "ERROR CODE : $errorCode, " +
                    "ERROR MESSAGE : $errorMessage"
        )
        // This runs before the coroutine starts, so the call is no longer tracked even while the
        // failure handler is still running.
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            updateWorkFlowActionFailure(syncRecord, processor, apiCallListener, errorCode)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A result of any other type becomes null instead of throwing, and that null is what the
        // success handler receives.
        val response = result as? WorkflowActionResponse
        processor.coroutineScope.launch {
            updateWorkFlowActionSuccess(
                response,
                processor,
                syncRecord,
                apiCallListener,
                workFlowItem
            )
        }
    }
}
