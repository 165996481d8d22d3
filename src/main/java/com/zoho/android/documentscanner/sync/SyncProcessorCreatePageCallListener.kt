/*
 * Receives the result of the createPage call for one page. On success, it queues a PREVIEW sync
 * and unregisters the call. Then, in SyncProcessor's coroutine scope, it stores the returned
 * remote page id and deletes the PAGE_IMAGE record for the sync record's modelId as well as this
 * record. Last, it notifies the listener. On failure, it logs the error, unregisters the call and
 * hands the record to createPageCallFailure.
 */
package com.zoho.android.documentscanner.sync

import kotlinx.coroutines.launch
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.utils.Log
import okhttp3.Headers

class SyncProcessorCreatePageCallListener(
    private val page: Page,
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.Companion.logError("DocScanSync", StringBuilder("API CALL : createPage, REQUEST ID : ").append(requestID).append(", ERROR CODE : ").append(errorCode).append(", ERROR MESSAGE : ").append(errorMessage).toString())

        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // When the call gives no error code, 5031 is recorded instead.
            syncProcessor.createPageCallFailure(syncRecord, apiCallListener, errorCode)
        }
    }

    override fun onSuccess(response: Any?, requestHeaders: Headers) {
        // immediate sync for page preview logic
        val syncHandler = DocScanApplication.getSyncHandler()
        // The PREVIEW record is created on the callback thread, before the coroutine starts; with
        // no sync handler this step is skipped.
        if (syncHandler != null) {
            // The fourth argument is true only while the page has no remote file id yet. page._id
            // must be non-null, or !! throws.
            syncHandler.createOrUpdateSyncRecord(
                page._id!!, 1000,
                "PREVIEW", page.remotePageFileId == null, false, syncRecord.priority
            )
        }

        syncProcessor.removeAPICall(networkCallKey)
        syncProcessor.coroutineScope.launch {
            // A response of any other type becomes null. The page row is then left unchanged, but
            // both sync records are still deleted.
            val response = response as? PageResponse

            if (response != null) {
                // Example: a stored id A and a returned id B skip the update. A null stored id, or
                // a returned A, writes the id.
                if (page.remotePageFileId == null || page.remotePageFileId == response.pageId) {
                    val pageDao = DocScannerDatabase.getOrCreateInstance()?.getPageDao()
                    // The page's modifiedDate is passed for both date parameters.
                    pageDao?.updatePageUploadedToRemote(response.pageId, page.modifiedDate, page.modifiedDate, page._id)
                }
            }

            syncProcessor.syncHelper.deleteSyncByLocalId(syncRecord.modelId, "PAGE_IMAGE")

            // This record is deleted by id through the SyncDao, not through syncHelper.
            DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.deleteById(syncRecord._id)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }
}
