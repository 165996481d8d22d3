/*
 * Builds the list of pages that still need text recognition, each as a FileDetail holding the
 * page's unique name and preview path. Pages passed in the intent take priority and are also
 * copied into the activity's unSavedList. When no such pages exist, the list is built from the
 * document's unsynced pages in the database instead.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.launch

suspend fun detectOcrResultList(activity: TextOcrServiceActivity): ArrayList<FileDetail> {
    val filedetailList = ArrayList<FileDetail>()
    // The safe cast yields null when the extra is missing or is not an ArrayList, and the database
    // fallback then applies.
    val pageList = activity.intent.getSerializableExtra("unSavedList") as? ArrayList<Page>
    if (pageList != null) {
        Log.logDebug("Checking", "unSaved list : " + pageList.size)
        if (pageList.isNotEmpty()) {
            val unSavedList = ArrayList<Page>()
            // The activity holds this same list object, so it sees each page as it is added below.
            activity.unSavedList = unSavedList
            pageList.forEachIndexed { index, page ->
                unSavedList.add(page)
                // Non-empty OCR text means no entries are produced at all. For example, with three
                // pages all three go into unSavedList, only page 0 is saved, and an empty list is
                // returned.
                if (activity.ocrPageText.isNotEmpty()) {
                    // only the first page is saved again with the current OCR text
                    if (index == 0) {
                        // The save is launched without waiting, so this function can return before
                        // it finishes.
                        activity.ioCoroutineScope.launch {
                            detectOcrResultListItem(page, activity)
                        }
                    }
                } else if (!page.isOcrProcessed) {
                    val fileDetail = FileDetail()
                    fileDetail.fileID = page.unique_name
                    fileDetail.filepath = page.previewPath
                    filedetailList.add(fileDetail)
                }
            }
        }
    }
    // This fallback runs only when unSavedList stayed null or empty. Its entries skip the
    // isOcrProcessed check.
    if (activity.unSavedList.isNullOrEmpty()) {
        // A null result or null items in it add nothing.
        activity.pageHelper.getUnsyncedPages(activity.documentID)?.filterNotNull()?.forEach {
            val fileDetail = FileDetail()
            fileDetail.fileID = it.unique_name
            fileDetail.filepath = it.previewPath
            filedetailList.add(fileDetail)
        }
    }
    return filedetailList
}
