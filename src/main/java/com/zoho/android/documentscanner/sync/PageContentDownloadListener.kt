/*
 * Stores a downloaded page file in the page's folder as its HTML copy, merges remote ids, deletes
 * the sync row and notifies the listener; each callback only launches this work on the processor's
 * coroutine scope and returns at once.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.PageImageDownloadListener
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import kotlinx.coroutines.launch

internal class PageContentDownloadListener(
    private val processor: SyncProcessor,
    private var page: Page?,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
) : PageImageDownloadListener {

    override fun onProgress(progress: Int) {
        // The progress value is stored as the record's status before the record is persisted and
        // reported.
        syncRecord.status = progress
        processor.coroutineScope.launch {
            processor.markDownloadFailed(syncRecord, apiCallListener)
        }
    }

    override fun onComplete(path: String) {
        processor.coroutineScope.launch {
            val doc = processor.documentHelper.getDocumentById(page?.documentId!!)
            // Reloads the page by its local id so the stored row, not the passed instance, is
            // updated; when no row is found, page becomes null.
            page = page?._id?.let { processor.pageHelper.getPageById(it) }
            if (page != null) {
                // For example targetDrive/docA/page1, with the file page1_HTML.html placed inside
                // it.
                val docDirectory = "${StorageUtils.targetDrive}${File.separator}${doc?.uniqueName}${File.separator}${page!!.unique_name}"
                val pathname = "$docDirectory${File.separator}${page!!.unique_name}_HTML.html"
                StorageUtils.getInstance().copyFile(path, pathname)
                page?.htmlPath = pathname
                processor.pageHelper.mergeRemotePageIds(page!!)
                processor.syncHelper.deleteSync(syncRecord)
                // Set after the row is deleted, so onSync receives the refreshed page's local id.
                syncRecord.modelId = page!!._id!!
                apiCallListener.onSync(syncRecord)
            } else {
                processor.syncHelper.deleteSync(syncRecord)
                apiCallListener.onErrorCode(-1)
            }
        }
    }
}
