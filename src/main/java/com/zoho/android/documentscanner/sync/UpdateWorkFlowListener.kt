/*
 * Handles the network result of an update-workflow call. Both callbacks remove the call's key from
 * the processor's tracked API calls, do their database work on the processor's coroutine scope,
 * and end by reporting the record's sync type to the listener. Failure stores the error code and
 * time on the sync record. Success saves the remote workflow id and deletes the pending sync rows.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class UpdateWorkFlowListener(
    private val syncRecord: Sync,
    private val workFlow: WorkFlow,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : updateWorkFlow, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        SyncProcessor.removeAPICall(processor, networkCallKey)
        processor.getCoroutineScope().launch {
            // A null code becomes 5031, the time is in epoch milliseconds, and the record is
            // saved.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        SyncProcessor.removeAPICall(processor, networkCallKey)
        val workFlowResponse = response as? WorkflowResponse
        processor.getCoroutineScope().launch {
            workFlowResponse?.let {
                // Only a non-null workflow id updates the local workflow, and both upload version
                // stamps get the current time.
                it.workflowId?.let { remoteWorkflowId ->
                    workFlow.remoteWorkFlowId = remoteWorkflowId
                    workFlow.uploadWorkFlowLocalVer = Date()
                    workFlow.uploadWorkFlowRemoteVer = Date()
                    processor.workFlowHelper.updateWorkFlow(workFlow)
                }
            }
            // WORKFLOW_ACTION rows with the same model id are deleted whether or not the workflow
            // was updated, and this record is deleted after them.
            processor.syncHelper.deleteSyncByLocalId(
                syncRecord.modelId,
                "WORKFLOW_ACTION"
            )
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
