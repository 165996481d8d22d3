/*
 * Builds the list of pages that still need OCR as FileDetail entries, each keyed by the page's
 * unique_name and carrying its preview image path. Pages passed in the launching intent are
 * handled first. The document's unsynced pages from the database are read only when no intent
 * pages were recorded on the activity.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch

internal fun TextOcrServiceActivity.loadUnsavedPages(activity: TextOcrServiceActivity): ArrayList<FileDetail> {
    val unSyncedPageList: ArrayList<FileDetail> = arrayListOf()
    val unSavedList = activity.intent.getSerializableExtra("unSavedList") as? java.util.ArrayList<Page>

    unSavedList?.run {
        Log.logDebug("Checking", "unSaved list : " + this.size)
        if (this.isNotEmpty()) {
            activity.unSavedList = ArrayList()
            for ((index, page) in this.withIndex()) {
                activity.unSavedList?.add(page)

                // When OCR text is already present, no page is queued for OCR, and only the first
                // page gets a background save of that text.
                if (getOcrPageText(activity).isNotEmpty()) {
                    if (index == 0) {
                        ioCoroutineScope.launch { saveOcrPage(page, activity) }
                    }
                } else {
                    // Example: three intent pages, with no OCR text yet and the second page
                    // already processed, give two entries.
                    if (!page.isOcrProcessed) {
                        val fileDetail = FileDetail().apply {
                            fileID = page.unique_name
                            filepath = page.previewPath
                        }
                        unSyncedPageList.add(fileDetail)
                    }
                }
            }
        }
    }

    // The database fallback adds every unsynced page without checking its OCR flag.
    if (activity.unSavedList.isNullOrEmpty()) {
        val documentId = getDocumentID(activity)
        val pages = pageHelper.getUnsyncedPages(documentId)
        pages?.run {
            for (page in this) {
                val fileDetail = FileDetail().apply {
                    fileID = page.unique_name
                    filepath = page.previewPath
                }

                unSyncedPageList.add(fileDetail)
            }
        }
    }

    return unSyncedPageList
}
