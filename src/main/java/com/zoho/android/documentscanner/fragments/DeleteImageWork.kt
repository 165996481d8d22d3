/*
 * Deletes one page of a document from a coroutine. The stored page is looked up by its unique
 * name, then either removed locally or flagged and queued for sync. After that, the fragment's
 * size, modified flags, rating and share cache are updated and the page list is reloaded. The
 * adapter is updated last, on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.pdf.ShareCacheManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun deleteImageWork(doc: Page, fragment: PageEditFragment) {
    val pageHelper = fragment.pageHelper
    val originalPath = doc.originalPath
    val previewPath = doc.previewPath
    val docDB = DocScannerDatabase.getOrCreateInstance()
    // Throws if the database or the stored page is missing.
    val page: Page = docDB?.getPageDao()?.getPageByUniqueName(doc.unique_name)!!
    // A page that was never uploaded is deleted locally; an uploaded one is marked removed and queued for sync.
    if (page.uploadPageRemoteVer == null && page.remotePageFileId == null) {
        // Clears sync entries tied to the page's local id before the row is deleted; a null id
        // throws here.
        SyncHelper.deleteSyncByLocalId(page._id!!, "PAGE")
        fragment.pageHelper.deletePage(page.unique_name)
    } else {
        page.removed = true
        page.modifiedDate = Date()
        page.uploadPageLocalVer = page.modifiedDate
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("PAGE", page._id!!, 1003)
        fragment.pageHelper.updatePage(page)
    }

    fragment.enableCalculateSize()
    fragment.markDocumentModified()

    // The share cache entry for this document name is flagged dirty, since its pages changed.
    ShareCacheManager.markEntryDirty(fragment.document.documentName)

    fragment.putLowRatingScore()

    fragment.markPageModified()
    // Reloads the page list from storage: a null result throws, and null entries are dropped.
    fragment.arrPages = pageHelper.getUnsyncedPages(fragment.mDocumentId)!!.filterNotNull()

    // Update UI after removal.
    withContext(Dispatchers.Main) {
        updateAfterDelete(doc, fragment)
    }
}
