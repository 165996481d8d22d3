/*
 * Handles the server's reply to a delete-workflow-action request, doing all database work inside
 * syncProcessor's coroutine scope. Success removes the sync record, saves the given workflow item
 * locally and unregisters the network call. Failure logs the request and writes the error status
 * and current time onto the record instead. Both paths end by passing the record's sync type to
 * apiCallListener.onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeleteWorkFlowActionSyncListener(
    private val syncRecord: Sync,
    private val workFlowItem: WorkFlowItems,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {
    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.coroutineScope.launch {
            syncProcessor.syncHelper.deleteSync(syncRecord)
            syncProcessor.workFlowItemHelper.saveWorkFlowItem(workFlowItem)
            syncProcessor.removeAPICall(networkCallKey)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onFailure(code: Int?, message: String?) {
        Log.logError("DocScanSync", "API CALL : deleteWorkFlowAction, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message")
        syncProcessor.coroutineScope.launch {
            // A null code is saved as 5031, and lastExecutedTime gets the current epoch
            // milliseconds before the record is written back.
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            syncProcessor.removeAPICall(networkCallKey)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

}
