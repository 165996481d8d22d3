/*
 * Copies freshly loaded folder, document and search lists into the fragment's own lists and hands
 * them to the adapter. It then refreshes the empty-state layout.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder

/** Shows the reloaded folders and documents in the list on the main thread. */
internal fun DocumentListFragment.applyRefreshedDocumentList(
    tempFolderList: ArrayList<Folder>,
    tempDocumentList: ArrayList<Document>,
    tempSearchDocuments: List<Document>,
) {
    // Returns early when the fragment is detached or has no view, so nothing below touches a
    // binding that is gone.
    if (!isAdded || view == null) return
    mBinding.documentListRecyclerView.recycledViewPool?.clear()
    arrfolder.clear()
    arrfolder.addAll(tempFolderList)
    this.arrDocument.clear()
    this.arrDocument.addAll(tempDocumentList)
    if (isSearchDocumentsInitialized) {
        arrSearchDocuments.clear()
        arrSearchDocuments.addAll(tempSearchDocuments)
    }
    // When arrSearchDocuments is not initialized, it stays untouched and the adapter gets a new
    // copy of the incoming list instead.
    val searchDocuments = if (isSearchDocumentsInitialized) arrSearchDocuments else ArrayList(tempSearchDocuments)
    this.documentListAdapter?.updateFoldersAndDocuments(arrfolder, this.arrDocument, searchDocuments, documentPageMap, documentTagMap)

    checkAndResetNoDocumentsLayout(false)
}
