/*
 * Handles the server's reply to a delete-workflow request. On success the workflow row and its
 * sync record are deleted in a coroutine. On failure the record is kept but gets the error status
 * and attempt time. Either way the network call key is unregistered and the record's sync type
 * goes to apiCallListener.onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeleteWorkFlowSyncListener(
    private val syncRecord: Sync,
    private val workFlow: WorkFlow,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {
    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.coroutineScope.launch {
            // The server copy is gone: the local workflow row and its sync record are removed.
            syncProcessor.workFlowHelper.deleteWorkFlow(workFlow)
            syncProcessor.syncHelper.deleteSync(syncRecord)
            syncProcessor.removeAPICall(networkCallKey)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailure(code: Int?, message: String?) {
        Log.logError("DocScanSync", "API CALL : deleteWorkFlow, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message")
        // Unregistering happens here, before the coroutine starts, so the key is freed even if the
        // database update later throws. The success path frees it only after both deletes have
        // finished.
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the server sent no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

}
