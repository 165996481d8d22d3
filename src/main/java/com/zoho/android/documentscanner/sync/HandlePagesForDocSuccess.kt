/*
 * Merges a server page list into one local document and queues follow-up syncs for each page. Each
 * entry is matched to a local page by its remote page id. Entries with a resourceStatus below 61
 * are created or merged and queue image downloads, while other entries only resave an existing
 * local page. After the loop, the sync record is deleted, tagged with the document's local id and
 * handed to onSync.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.PageConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.AllPagesResponse

suspend fun handlePagesForDocSuccess(
    result: Any?,
    processor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    document: Document
) {
    // A result of any other type is treated as an empty page list.
    val success = (result as? AllPagesResponse)
    success?.pages?.forEach { entity ->
        val globalStatus = entity?.resourceStatus
        if (entity != null && entity.pageId != null) {
            var page = processor.pageHelper.getPageByRemoteId(entity.pageId!!)
            // A null status also takes the else branch, so a status of 61 or null only resaves a
            // page that already exists.
            if (globalStatus != null && globalStatus < 61) {
                // This is captured before page is replaced, so the save-or-merge choice below
                // reflects whether a local page existed.
                val isNewPage = page == null
                if (page == null) {
                    page = processor.pageHelper.createNewPage(processor.context)
                }
                PageConverter().applyPageResponse(page, document._id, entity)

                if (isNewPage) {
                    // New pages are saved and get an OCR sync record with event type 1009.
                    processor.pageHelper.savePage(page)
                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                        "OCR", page.remotePageFileId!!,
                        null,
                        eventType = 1009,
                        priority = 1
                    )
                } else {
                    processor.pageHelper.mergeRemotePageIds(page)
                }

                // Exactly two image types queue both a PREVIEW and an ORIGINAL download, while any
                // other count, including null, queues only ORIGINAL.
                if (entity.pageImageTypes?.size == 2) {
                    // Trashed documents get preview priority 1, and other documents get 30.
                    if (document.trashed) {
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            page.remotePageFileId!!,
                            document.remoteDocFileId!!,
                            "PREVIEW",
                            retry = false,
                            priority = 1
                        )
                    } else {
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            page.remotePageFileId!!,
                            document.remoteDocFileId!!,
                            "PREVIEW",
                            retry = false,
                            priority = 30
                        )
                    }
                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                        page.remotePageFileId!!,
                        document.remoteDocFileId!!,
                        "ORIGINAL",
                        retry = false,
                        priority = 1
                    )
                } else {
                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                        page.remotePageFileId!!,
                        document.remoteDocFileId!!,
                        "ORIGINAL",
                        retry = false,
                        priority = 1
                    )
                }
            } else {
                if (page != null) processor.pageHelper.updatePage(page)
            }
        }
    }
    processor.syncHelper.deleteSync(syncRecord)
    syncRecord.modelId = document._id
    apiCallListener.onSync(syncRecord)
}
