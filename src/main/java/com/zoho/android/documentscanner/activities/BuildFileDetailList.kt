/*
 * Builds the list of FileDetail entries (a page's unique name and preview path) that still need
 * OCR for the current document. Pages come from the "unSavedList" intent extra when it is present.
 * Each page is copied into the activity's unSavedList, and pages already marked as OCR-processed
 * are left out. When the folder fallback runs, it lists every page in the document's folder.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TextOcrServiceActivity.buildFileDetailList(): ArrayList<FileDetail> {
    val files = ArrayList<FileDetail>()
    // The safe cast yields null both when the extra is missing and when it is not an ArrayList, so
    // both cases skip the extra.
    val unSavedList =
        intent.getSerializableExtra("unSavedList") as? ArrayList<*>
    if (unSavedList != null) {
        if (unSavedList.isNotEmpty()) {
            this.unSavedList = ArrayList<Page>()
            unSavedList.forEachIndexed { position, item ->
                val page = item as Page
                (this.unSavedList as? ArrayList<Page>)?.add(page)
                // With edited text already present, no file details are built from the extra. Only
                // the first page gets a sync record and has the text saved, in a background
                // coroutine, before initView runs on the main thread.
                if (ocrPageText.isNotEmpty()) {
                    if (position == 0) {
                        ioCoroutineScope.launch {
                            Log.logDebug("DocScanSync_OCR", "Service activity oncreate")
                            DocScanApplication.getSyncHandler()
                                ?.createOrUpdateSyncRecord(
                                    "OCR",
                                    W_2.g(page),
                                    1001
                                )
                            pageHelper.updateEditedOcrWithoutFlag(
                                page.unique_name, ocrPageText
                            )
                            withContext(Dispatchers.Main) {
                                initView()
                            }
                        }
                    }
                    return@forEachIndexed
                }
                // Already-processed pages are only recorded in unSavedList, not queued again.
                if (page.isOcrProcessed) return@forEachIndexed
                val fileDetail = FileDetail()
                fileDetail.fileID = page.unique_name
                fileDetail.filepath = page.previewPath
                files.add(fileDetail)
            }
        }
    }
    // The activity field is tested here, not the extra, so the folder fallback runs only when no
    // pages were copied. With edited text and three pages, this check fails and an empty list is
    // returned.
    if (this.unSavedList.isNullOrEmpty()) {
        pageHelper.getPagesByFolderId(documentID)?.forEach { page ->
            val fileDetail: FileDetail = FileDetail()
            fileDetail.fileID = page.unique_name
            fileDetail.filepath = page.previewPath
            files.add(fileDetail)
        }
    }
    return files
}
