/*
 * Reloads the current document's unsynced pages into docImageList and marks both the page and the
 * document as modified. It then refreshes the adapter, the page count and the progress dialog on
 * the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PageEditFragment.runUpdateData() {
    // The result of this check is not used
    if (docImageList.isNotEmpty()) {
        docImageList.isEmpty()
    }
    val document: Document = PageEditFragment.getDocument(this)
    val id: Long = document._id
    this.docImageList = pageHelper.getUnsyncedPages(id) as ArrayList<Page>
    this.markPageModified()
    this.markDocumentModified()
    // View updates go through Dispatchers.Main, so the caller's dispatcher need not be the main
    // one.
    withContext(Dispatchers.Main) {

        PageEditFragment.getDocumentImageAdapter(
            this@runUpdateData
        ).setDocument(PageEditFragment.getDocument(this@runUpdateData).documentName, docImageList)
        // The count is read after setDocument, so it matches the reloaded list.
        PageEditFragment.setTotalPage(
            PageEditFragment.getDocumentImageAdapter(
                this@runUpdateData
            ).itemCount, this@runUpdateData
        )
        dismissProgressDialog()
    }
}
