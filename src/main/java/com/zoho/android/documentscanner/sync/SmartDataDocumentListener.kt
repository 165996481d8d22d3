/*
 * Handles the result of a createSmartDataForDocument call for one queued Sync record. On failure
 * it stores the error code and the current time on the record and saves it. On success it deletes
 * the record. Both paths do their work on syncProcessor's coroutine scope and then pass the
 * record's syncType to apiCallListener.onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

internal class SmartDataDocumentListener(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) : SyncListener {

    override fun onFailure(code: Int?, message: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createSmartDataForDocument, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(message).toString())
        // The error is logged on the callback thread before the coroutine starts, so the log line
        // is written even if the launched work never runs.
        syncProcessor.coroutineScope.launch {
            // 5031 is used when the failure carries no error code
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        syncProcessor.coroutineScope.launch {
            // Inside one coroutine the deletion finishes before the listener call, so the listener
            // runs only after the record is gone.
            syncProcessor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
