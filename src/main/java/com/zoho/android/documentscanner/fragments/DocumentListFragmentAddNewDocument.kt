/*
 * Loads a new document's unsynced pages and tag joins into the fragment's maps before switching to
 * the main thread, then inserts the document at the top of the document rows.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.addNewDocument(newDocument: Document) {
    val pages = pageHelper.getUnsyncedPages(newDocument._id)
    // A null result leaves no entry for this id.
    pages?.let { documentPageMap.put(newDocument._id, it) }
    val docTagJoins = docTagJoinHelper.getTagJoinsByDocument(newDocument._id)
    docTagJoins?.let { documentTagMap.put(newDocument._id, it) }
    withContext(Dispatchers.Main) {
        mBinding.noResultLayout.setVisibility(View.GONE)
        arrDocument.add(0, newDocument)
        arrSearchDocuments?.add(0, newDocument)
        // Document rows follow the folder rows, so with 3 folders the new document lands at
        // adapter position 3.
        mBinding.documentListRecyclerView.scrollToPosition(folderList.size)
        documentListAdapter?.onDocumentAdded(newDocument)
        documentListAdapter?.notifyItemInserted(folderList.size)
    }
    withContext(Dispatchers.Main) {
        checkAndResetNoDocumentsLayout(false)
    }
}
