/*
 * Listens for the result of fetching one page of a document. Each outcome first removes the call's
 * key from the processor, then does its database work in a coroutine on the processor's scope. A
 * PageResponse with resource status under 61 is written into a new or matching local page and
 * queues file sync records, and this record is deleted and reported as synced. A null or higher
 * status marks the record 61.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.PageConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.PageResponse
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * document supplies the local id and resize settings copied onto the page, plus the remote
 * document id used for the file sync records.
 */
class SyncProcessorGetPageCall1(
    private val document: Document,
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val networkCallKey: String,
    private val requestID: String
) : SyncListener {
    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logError("DocScanSync", "API CALL : getPage, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.removeAPICall(networkCallKey)
        processor.coroutineScope.launch {
            // A failure without a code falls back to 5031.
            syncRecord.status = errorCode ?: 5031
            processor.syncHelper.updateSync(syncRecord)
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(responseBody: Any?, headers: Headers) {
        processor.removeAPICall(networkCallKey)
        // Any body that is not a PageResponse, null included, reaches the last else branch, where
        // the record is deleted and an error is reported.
        val response = responseBody as? PageResponse
        processor.coroutineScope.launch {
            if (response != null) {
                var page = processor.pageHelper.getPageByRemoteId(syncRecord.remoteId)
                // Decides later between creating and saving a page and merging remote ids into the
                // existing one.
                val isNew = page == null
                if (response.resourceStatus != null && response.resourceStatus!! < 61) {
                    // Only apply the response when the local page is unset or refers to the same remote page
                    if (page?.remotePageFileId == null || page?.remotePageFileId == response.pageId) {
                        // Reached with no page only when isNew, so page is non-null from here on.
                        if (isNew) page = processor.pageHelper.createNewPage(processor.context)
                        PageConverter().applyPageResponse(page!!, document._id, response)
                        // Both upload versions get the same value, the page's modified date after
                        // conversion.
                        page!!.uploadPageLocalVer = page!!.modifiedDate
                        page!!.uploadPageRemoteVer = page!!.modifiedDate
                        page!!.pageResizePaperSize = document.documentResizePaperSize
                        page!!.pageResizeOrientation = document.documentResizeOrientation
                        if (isNew) processor.pageHelper.savePage(page!!)
                        else processor.pageHelper.mergeRemotePageIds(page!!)
                        val imageTypes = response.pageImageTypes
                        // Two image types queue PREVIEW and ORIGINAL records, any other count only
                        // ORIGINAL; a trashed document gets PREVIEW at priority 1 instead of 30,
                        // and ORIGINAL is always 1.
                        if (imageTypes != null && imageTypes.size == 2) {
                            if (document.trashed) {
                                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                    page!!.remotePageFileId!!,
                                    document.remoteDocFileId!!,
                                    "PREVIEW",
                                    false,
                                    1
                                )
                            } else {
                                DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                    page!!.remotePageFileId!!,
                                    document.remoteDocFileId!!,
                                    "PREVIEW",
                                    false,
                                    30
                                )
                            }
                            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                page!!.remotePageFileId!!,
                                document.remoteDocFileId!!,
                                "ORIGINAL",
                                false,
                                1
                            )
                        } else {
                            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                                page!!.remotePageFileId!!,
                                document.remoteDocFileId!!,
                                "ORIGINAL",
                                false,
                                1
                            )
                        }
                    }
                    // Also runs when the remote page ids differ and the page was left unchanged.
                    processor.syncHelper.deleteSync(syncRecord)
                    // The deleted record is passed on with modelId and parentId set to the local
                    // page and document ids.
                    apiCallListener.onSync(syncRecord.apply { modelId = page!!._id!!; parentId = page!!.documentId!! })
                } else {
                    // Status null or 61 and above: an existing page is still written back and the
                    // record is marked 61.
                    if (page != null) processor.pageHelper.updatePage(page!!)
                    if (response.resourceStatus == null || response.resourceStatus!! >= 61) {
                        processor.syncHelper.updateSyncStatus(61, syncRecord._id)
                        apiCallListener.onErrorCode(syncRecord.syncType)
                    }
                }
            } else {
                processor.syncHelper.deleteSync(syncRecord)
                apiCallListener.onErrorCode(syncRecord.syncType)
            }
        }
    }
}
