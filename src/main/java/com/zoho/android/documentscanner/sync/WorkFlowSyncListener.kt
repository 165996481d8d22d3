/*
 * Handles the result of a workflow fetch, and both callbacks first drop the tracked call under
 * networkCallKey. Failure stores the error code on the sync record and reports its syncType.
 * Success first looks up the local workflow by remote id. A coroutine then copies the response
 * onto that workflow, inserting a new one or updating the existing one. It may queue a
 * WORKFLOW_ACTION sync, deletes or keeps the sync record, and ends with onSync or an error code.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.WorkflowResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Headers

internal class WorkFlowSyncListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String
) : SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError("DocScanSync", "API CALL : getWorkFlow, REQUEST ID : $requestId, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // Uses the same status rule as workFlowActionFailure: errorCode, or 5031 when null,
            // plus the current time.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val workflowResponse = response as? WorkflowResponse
        // runBlocking on the IO dispatcher holds this callback until the lookup returns, so
        // isNewWorkFlow is fixed before the coroutine starts.
        var wf: WorkFlow? = runBlocking(Dispatchers.IO) {
            processor.workFlowHelper.getWorkFlowByRemoteId(syncRecord.remoteId)
        }
        val isNewWorkFlow = wf == null
        processor.coroutineScope.launch {
            if (workflowResponse != null) {
                if (isNewWorkFlow) {
                    wf = processor.createWorkFlow()
                }
                // Copy the remote workflow fields onto the local record
                val flow = wf!!
                workflowResponse.workflowId?.let { flow.remoteWorkFlowId = it }
                // The value goes through toLong and is read by Date as epoch milliseconds.
                workflowResponse.createdTime?.let { flow.createdDate = Date(it.toLong()) }
                workflowResponse.modifiedTime?.let { flow.modifiedDate = Date(it.toLong()) }
                workflowResponse.name?.let { flow.workFlowName = it }
                flow.uploadWorkFlowLocalVer = Date()
                flow.uploadWorkFlowRemoteVer = Date()
                wf = flow
                wf!!.uploadWorkFlowLocalVer = Date()
                wf!!.uploadWorkFlowRemoteVer = Date()
                if (isNewWorkFlow) {
                    val newWorkFlow = wf
                    val id = if (newWorkFlow != null) {
                        // When the database instance or DAO is null, no id comes back and the new
                        // workflow keeps its existing _id.
                        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.insertWorkFlow(newWorkFlow)
                    } else {
                        null
                    }
                    if (id != null) {
                        wf!!._id = id.toInt()
                    }
                } else {
                    processor.workFlowHelper.updateWorkFlow(wf!!)
                }

                // Queue a WORKFLOW_ACTION fetch for this workflow
                if (syncRecord.needToGetChild) {
                    // The new record reuses this record's remoteId and priority.
                    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                        "WORKFLOW_ACTION",
                        syncRecord.remoteId,
                        eventType = 1012,
                        priority = syncRecord.priority
                    )
                }

                processor.syncHelper.deleteSync(syncRecord)
            } else {
                // Without a usable body, the code header decides the outcome. For example, 204
                // keeps the record with status 204, while any other value or a missing header
                // deletes it.
                val code = headers?.get("code")?.toIntOrNull()
                if (code != null && code == 204) {
                    processor.syncHelper.updateSyncStatus(code, syncRecord._id)
                } else {
                    processor.syncHelper.deleteSync(syncRecord)
                }
            }
            // wf is null here only when the response was null and no local workflow matched, so
            // the listener gets an error code instead of onSync.
            val current = wf
            if (current != null) {
                syncRecord.modelId = current._id.toLong()
                apiCallListener.onSync(syncRecord)
            } else {
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }
}
