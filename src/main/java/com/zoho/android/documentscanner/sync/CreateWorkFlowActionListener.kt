/*
 * Handles the result of the network call that creates a workflow action, keeping the local item
 * and its sync record in step with the server. Both callbacks first remove the call from the
 * processor's registry under networkCallKey. They then do their database work in a coroutine on
 * the processor's scope. On failure the sync record is kept and updated; on success it is deleted.
 * Either way, apiCallListener.onErrorCode is called last with the record's sync type, so a caller
 * waiting on that callback resumes after success or failure.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers
import java.util.Date

class CreateWorkFlowActionListener(
    private val syncRecord: Sync,
    private val workFlowItem: WorkFlowItems,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createWorkflowAction, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null code is stored as 5031, and lastExecutedTime records when this attempt ended.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // A null result or one of another type becomes null here, and then only the sync record is
        // deleted.
        val remoteWorkFlowItem = result as? WorkflowActionResponse
        processor.coroutineScope.launch {
            remoteWorkFlowItem?.let {
                // Without an actionId, the item keeps its old remote id and upload times.
                it.actionId?.let { actionId ->
                    workFlowItem.remoteWorkFlowActionId = actionId
                    workFlowItem.uploadWorkFlowLocalVer = Date()
                    workFlowItem.uploadWorkFlowRemoteVer = Date()
                    processor.workFlowItemHelper.updateWorkFlowItem(workFlowItem)
                }
            }
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
