/*
 * Handles the result of a page-reorder API call for one sync record. Both callbacks first free the
 * processor's entry under networkCallKey, then launch database work on the processor's scope. A
 * failure stores the status code and time on the record, and a success deletes it. Both paths end
 * by reporting the record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

internal class ReorderPageListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String,
    private val networkCallKey: String
) : SyncListener {
    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : reorderPage, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(statusCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        // The key is removed at once, before the launched database update runs.
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null status code is stored as 5031.
            run { syncRecord.status = statusCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // The cast result is discarded, so the record is deleted whatever type the response has.
        response as? PageResponse
        processor.coroutineScope.launch {
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
