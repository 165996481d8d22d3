/*
 * Handles the result of the call that creates a workflow on the server. Both callbacks remove the
 * registry entry keyed by networkCallKey before any database work, which runs in a coroutine on
 * the processor's scope. Failures go to WorkFlowFailureAction with the raw code. On success, the
 * returned workflow id and upload times are stored. Then the sync records are deleted, and the
 * coroutine's outcome is passed to SyncErrorHandler.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

class CreateWorkFlowListener(
    private val syncRecord: Sync,
    private val workFlow: WorkFlow,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createWorkflow, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            WorkFlowFailureAction(syncRecord, processor, apiCallListener, code).run()
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val remoteWorkflow = result as? WorkflowResponse
        val job: Job = processor.coroutineScope.launch {
            remoteWorkflow?.let {
                it.workflowId?.let { workFlowId ->
                    workFlow.remoteWorkFlowId = workFlowId
                    workFlow.uploadWorkFlowLocalVer = Date()
                    workFlow.uploadWorkFlowRemoteVer = Date()
                    processor.workFlowHelper.updateWorkFlow(workFlow)
                }
            }
            // WORKFLOW_ACTION records that share this record's modelId are deleted before the
            // workflow's own record.
            processor.syncHelper.deleteSyncByLocalId(syncRecord.modelId, "WORKFLOW_ACTION")
            processor.syncHelper.deleteSync(syncRecord)
        }
        // invokeOnCompletion fires whether the coroutine finishes normally, throws or is
        // cancelled. The cause is null on normal completion.
        job.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 10).invoke(it) }
    }
}
