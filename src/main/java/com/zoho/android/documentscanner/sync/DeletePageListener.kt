/*
 * Handles the result of a page trash request. Each callback first drops the in-flight call stored
 * under networkCallKey. It then does its database work on the processor's coroutine scope and ends
 * by passing the sync type to apiCallListener.onErrorCode. On failure the sync record is kept and
 * stamped with an error status and time. On success the page and its sync record are deleted only
 * if the result is a PageResponse.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class DeletePageListener(
    private val page: Page,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : trashPage, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A null errorCode is stored as 5031, so the record always shows a non-null failure
            // status.
            run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(result: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        val pageResponse = result as? PageResponse
        processor.coroutineScope.launch {
            // A null or differently typed result leaves both the page and the sync record in
            // place.
            if (pageResponse != null) {
                processor.pageHelper.deletePage(page.unique_name)
                processor.syncHelper.deleteSync(syncRecord)
            }
            // The listener is notified on success as well, whether or not anything was deleted.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
