/*
 * For each page in the fragment's preview list, this updates the page record and deletes the
 * page's files. It then finishes the delete alert on the main thread. For a new document, it first
 * looks the document up by id and adds it again.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteAllPages(fragment: CameraViewFragment, finishActivity: Boolean) {
    if (CameraViewFragment.isNewDoc(fragment)) {
        // The !! throws NullPointerException when no document matches documentId.
        val document: Document = fragment.documentHelper.getDocumentById(fragment.documentId)!!
        fragment.documentHelper.addDocument(document)
        for (page in fragment.documentPreviewList) {
            fragment.pageHelper.updatePage(page)
            fragment.deletePageFiles(page)
        }
    } else {
        for (page in fragment.documentPreviewList) {
            fragment.pageHelper.updatePage(page)
            fragment.deletePageFiles(page)
        }
    }
    // finishDeleteAlert runs on Dispatchers.Main only after every page has been handled.
    withContext(Dispatchers.Main) { finishDeleteAlert(fragment, finishActivity) }
}
