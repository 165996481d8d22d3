/*
 * Receives the result of a page-image upload and finishes its sync record. Both callbacks first
 * drop the call registered under networkCallKey, then do database work on the processor's
 * coroutine scope, and end by passing the record's syncType to apiCallListener. On failure, the
 * request ID, code and message are logged, and the code (or 5031 when null) is stored with the
 * current time. On success, the page's OCR sync record and this record are deleted.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class SyncProcessorCreateOrUpdatePageImageListener(
    private val page: Page,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestId: String,
) : SyncListener {
    override fun onFailure(code: Int?, error: String?) {
        Log.logError("DocScanSync", StringBuilder("API CALL : createOrUpdatePageImage, REQUEST ID : ").append(requestId).append(", ERROR CODE : ").append(code).append(", ERROR MESSAGE : ").append(error).toString())
        SyncProcessor.removeAPICall(processor,networkCallKey)
        processor.coroutineScope.launch {
            run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            // This runs only after the status is saved, because both steps share the launched
            // block.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(resObj: Any?, resHeader: Headers) {
        SyncProcessor.removeAPICall(processor,networkCallKey)
        processor.coroutineScope.launch {
            processor.syncHelper.deleteSyncByLocalId(syncRecord.modelId, "OCR")
            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
