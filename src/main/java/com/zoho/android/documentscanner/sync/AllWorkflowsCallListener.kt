/*
 * Handles the result of the getAllWorkFlow call for one sync record. On success it creates or
 * updates a WORKFLOW sync record for each workflow id in the response. Then, on the processor's
 * coroutine scope, it deletes the handled record and clears waitForParent on the record found by
 * findSync(1012, "TAG", 0). On failure it stores the code and time on the record, removes the
 * network call key and reports the sync type to apiCallListener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllWorkflowResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class AllWorkflowsCallListener(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        // A null code or message is appended as the text null, so the log line is always built.
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : getAllWorkFlow, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the server sent no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            // This runs after the status update on the same coroutine, so the call key is removed and the
            // listener told only once that step returns.
            syncProcessor.removeAPICall(networkCallKey)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(responseO: Any?, headers: Headers) {
        // A null response or one of another type gives no workflow records, but the cleanup below
        // still runs.
        val response = responseO as? AllWorkflowResponse
        response?.workflows?.forEach { workflow ->
            workflow.workflowId?.let {
                // If syncHandler is null nothing is created; each new record takes this record's
                // priority.
                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                    "WORKFLOW",
                    it,
                    eventType = 1009,
                    sync = false,
                    priority = syncRecord.priority
                )
            }
        }

        // Any exception from this block, or null on normal completion, is handed to
        // SyncErrorHandler with 17.
        syncProcessor.coroutineScope.launch {
            syncProcessor.syncHelper.deleteSync(syncRecord)
            syncProcessor.syncHelper.findSync(
                1012,
                "TAG",
                0
            )
                ?.apply {
                    waitForParent = false
                    syncProcessor.syncHelper.updateSync(this)
                }
        }.invokeOnCompletion { SyncErrorHandler(apiCallListener, syncRecord, 17).invoke(it) }
    }

}
