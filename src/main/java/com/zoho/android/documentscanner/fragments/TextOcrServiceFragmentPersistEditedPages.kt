package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persist edited text pages to the database and trigger sync updates.
 *
 * This suspend function iterates over the fragment's editable page map, calls [pageHelper.updateEditedOcr]
 * for each entry and, when the page can be loaded and a sync handler is available, queues an "OCR" sync record
 * for it. The record type is 1001 when the page's OCR was already uploaded, else 1000; the last flag tells whether
 * the page has no remote file id yet.
 *
 * After updating the database and sync queue this method refreshes the in-memory page list and then switches to the
 * Main dispatcher to call [saveEditedPagesOnMain] so UI updates are performed on the main thread only.
 */
suspend fun TextOcrServiceFragment.persistEditedPages() {
    val pagesToPersist = editablePageMap
    for ((id, text) in pagesToPersist) {
        // The database is updated before the page is read back below, so the sync record is built
        // from the saved text.
        pageHelper.updateEditedOcr(id, text, true)
        pageHelper.getPageByUniqueName(id)?.let {
            // No record is queued when the page cannot be found or no sync handler exists. The
            // edit is still saved locally.
            DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                "OCR",
                it._id!!,
                if (it.isOcrUploaded) 1001 else 1000,
                isNewPage = it.remotePageFileId == null
            )
        }
    }
    // The list is reloaded after the loop, so it holds every saved edit before the Main-thread
    // step.
    loadOcrPageList()
    withContext(Dispatchers.Main) {
        saveEditedPagesOnMain()
    }
}
