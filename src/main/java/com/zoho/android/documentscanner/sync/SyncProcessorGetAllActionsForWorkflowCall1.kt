/*
 * Handles the response of the call that lists a workflow's actions. On success, each returned
 * action gets a WORKFLOW_ACTION sync record keyed by its action and workflow ids, inheriting this
 * record's priority. The success step then runs on the processor's scope. On failure, the error is
 * logged and the failure step runs on the same scope with the network call key and error code.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllWorkFlowActionResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class SyncProcessorGetAllActionsForWorkflowCall1(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {
    override fun onFailure(errorCode: Int?, error: String?) {
        Log.logError("DocScanSync", "API CALL : getAllActionsForWorkflow, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $error")
        syncProcessor.scope.launch {
            getAllActionsForWorkflowOnFailure(syncProcessor, syncRecord, networkCallKey, apiCallListener, errorCode)
        }
    }

    override fun onSuccess(result: Any?, header: Headers) {

        val success = result as? AllWorkFlowActionResponse
        // actionId and workflowId are asserted non-null, so a missing one throws before any
        // coroutine starts.
        success?.actions?.forEach { action ->
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "WORKFLOW_ACTION",
                action.actionId!!,
                action.workflowId!!,
                eventType = 1009,
                isWaitForParent = false,
                sync = false,
                priority = syncRecord.priority
            )
        }

        syncProcessor.scope.launch {
            getAllActionsForWorkflowOnSuccess(syncRecord, syncProcessor)
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 0).invoke(it) }
    }
}
