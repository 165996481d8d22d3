/*
 * Receives the result of an update-integration network call; both outcomes first call
 * removeAPICall with networkCallKey. A failure is logged with requestId. Then, on the processor's
 * coroutine scope, the sync record gets the error code and the current time, and onErrorCode
 * receives its sync type. A success ignores the payload and deletes the sync record.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

internal class UpdateIntegrationSyncListener(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestId: String,
    private val networkCallKey: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.logError(
            "DocScanSync", "API CALL : updateIntegration, REQUEST ID : $requestId, ERROR CODE : $code, ERROR MESSAGE : $message"
        )
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the server gave no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(data: Any?, headers: Headers) {
        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            val syncHelper = syncProcessor.syncHelper
            syncHelper.deleteSync(syncRecord)
        }
        // This call sits outside the launched block, so it runs at once on the caller's thread
        // rather than after the deletion.
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
