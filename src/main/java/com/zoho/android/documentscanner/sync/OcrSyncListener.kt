/*
 * Handles the result of an OCR create-or-update request for one sync record. Each callback first
 * drops the request from the processor's tracked calls under networkCallKey, then does its
 * database work in the processor's coroutine scope. A failure stores the error code and the
 * attempt time on the record. A success marks a newly created page's OCR as uploaded, merges its
 * remote ids and deletes the record. Both paths end by notifying apiCallListener with the record's
 * sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.sync.utils.SyncType
import java.util.Date
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class OcrSyncListener(
    private val processor: SyncProcessor,
    private val networkCallKey: String,
    private val syncRecord: Sync,
    private val page: Page,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) : SyncListener {
    override fun onFailure(code: Int?, message: String?) {
        Log.logDebug("DocScanSync", "API CALL : createOrUpdateOcr, REQUEST ID : $requestID, ERROR CODE : $code, ERROR MESSAGE : $message")
        processor.removeAPICall(networkCallKey)

        processor.coroutineScope.launch {
            // A null code is stored as 5031, so the record always holds a non-null status.
            run { syncRecord.status = code?:5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(
        data: Any?,
        headers: Headers
    ) {
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            if (syncRecord.syncType == SyncType.CREATE) {
                page.isOcrUploaded = true
                processor.pageHelper.mergeRemotePageIds(
                    page
                )
            }

            processor.syncHelper.deleteSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

}
