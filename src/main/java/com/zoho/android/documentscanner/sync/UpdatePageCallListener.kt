/*
 * Handles the result of an updatePage network call for one page and its sync record. Each callback
 * first removes the call's key from the processor, then continues on the processor's coroutine
 * scope. On failure, the status code is handed to updatePageFailure. On success, a matching page
 * response stamps the page's remote id and upload versions, clears the pending PAGE_IMAGE and OCR
 * syncs for the same model, merges the remote ids and deletes the sync record.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

class UpdatePageCallListener(
    private val processor: SyncProcessor,
    private val page: Page,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {

    override fun onFailure(statusCode: Int?, errorMessage: String?) {
        Log.logDebug(
            tag = "DocScanSync",
            message = "API CALL : updatePage, REQUEST ID : $requestID, ERROR CODE : $statusCode, ERROR MESSAGE : $errorMessage"
        )

        // This runs synchronously, before any coroutine is launched.
        processor.removeAPICall(networkCallKey)

        processor.coroutineScope.launch {
            updatePageFailure(syncRecord,processor,apiCallListener,statusCode)
        }
    }

    override fun onSuccess(response: Any?, responseHeaders: Headers) {
        processor.removeAPICall(networkCallKey)
        val pageResponse = if (response is PageResponse) response else null
        processor.coroutineScope.launch {
            if (pageResponse != null) {
                // The page changes only when it has no remote id yet or its id equals the
                // response's. For example, a stored id of p2 against a response pageId of p1
                // leaves both the page and its sync record untouched.
                if (page.remotePageFileId == null || page.remotePageFileId == pageResponse.pageId) {
                    page.remotePageFileId = pageResponse.pageId
                    page.uploadPageLocalVer = page.modifiedDate
                    page.uploadPageRemoteVer = page.modifiedDate
                    processor.syncHelper.deleteSyncByLocalId(
                        syncRecord.modelId,
                        "PAGE_IMAGE"
                    )
                    processor.syncHelper.deleteSyncByLocalId(
                        syncRecord.modelId,
                        "OCR"
                    )
                    processor.pageHelper.mergeRemotePageIds(page)
                    processor.syncHelper.deleteSync(syncRecord)
                }
            }
            // This runs whether or not the response was applied, and passes the record's sync
            // type.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }


    }
}
