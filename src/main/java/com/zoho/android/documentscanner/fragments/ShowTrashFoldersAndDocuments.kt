/*
 * Reloads the trash screen from the database: it reads trashed documents and folders, keeps only
 * top-level trashed folders, and clears both selection lists. Then, on the main thread, it copies
 * the folders into folderList and either starts page loading or refreshes the adapter before
 * updating the empty state.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TrashFragment.showTrashFoldersAndDocuments() {
    // get list of new trashed documents
    documentList = ArrayList(DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getTrashedDocuments()!!)
    // get list of new trashed folders
    val trashedFolders = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getTrashedFolders()!!
    // keep only the folders whose parent is not in the trashed list
    folder = mutableListOf<Folder>().apply {
        // A trashed folder is kept unless its parent is also trashed; for example, with A (no
        // parent), B (parent A) and C (parent not trashed), the result is A and C.
        checking@ for (checkingFolder in trashedFolders) {
            if (checkingFolder.parentFolderId == null) {
                add(checkingFolder)
                continue
            }
            for (parent in trashedFolders) {
                if (checkingFolder.parentFolderId == parent._id) {
                    continue@checking
                }
            }
            add(checkingFolder)
        }
    }
    setSelectedDocumentList(ArrayList())
    setSelectedFolderList(ArrayList())
    withContext(Dispatchers.Main) {
        mBinding.recoverEmptyLayout.visibility = View.GONE
        mBinding.rvTrashList.invalidate()
        // update new folder and document in the adapter
        if (folder.isNotEmpty()) {
            if (folderList.isNotEmpty()) {
                folderList.clear()
            }
            val size = folder.size
            for (i in 0 until size) {
                folderList.add(folder[i])
            }
        } else {
            if (folderList.isNotEmpty()) {
                folderList.clear()
            }
        }
        if (!documentList.isNullOrEmpty()) {
            val pages: ArrayList<List<Page>> = ArrayList()
            // The launched IO coroutine is not awaited, so updateEmptyState runs before
            // getPageWithDocId finishes.
            CoroutineScope(Dispatchers.IO).launch { getPageWithDocId(pages) }
        } else {
            // With no trashed documents, the adapter is created on first use; otherwise it is
            // given the new folder and document lists.
            if (trashListAdapter == null) {
                setupAdapter()
            } else {
                documentList?.let {
                    trashListAdapter!!.updateLists(folderList, it)
                }
            }
        }
        updateEmptyState()
    }
}
