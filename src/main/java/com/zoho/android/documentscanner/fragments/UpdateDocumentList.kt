/*
 * Applies a sync change for one document to the fragment's cached state and schedules the matching
 * adapter update. It reloads the document and refreshes its unsynced pages in documentPageMap. It
 * then either puts the document back into arrDocument at the same index, or redraws its parent
 * folder row if the document is not listed. Adapter notifications are posted to the RecyclerView,
 * so they run after the list has already been changed here.
 */
package com.zoho.android.documentscanner.fragments

import android.util.Log
import com.google.gson.Gson
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync

fun updateDocumentList(fragment: DocumentListFragment, sync: Sync) {
    val document: Document? = fragment.documentHelper.getDocumentById(sync.modelId)
    if (document != null) {
        // The !! below requires getUnsyncedPages to return a list for this document and throws
        // otherwise.
        val pages: List<Page>? = fragment.pageHelper.getUnsyncedPages(document._id)?.filterNotNull()
        fragment.documentPageMap.remove(document._id)
        fragment.documentPageMap.put(document._id, pages!!)
        val arrSelection: List<Document> = fragment.arrDocument.filter { it._id == document._id }
        Log.d("DocScanSync", "document list -> ${arrSelection.size}")
        if (arrSelection.isNotEmpty()) {
            Log.d("DocScanSync", "document -> ${Gson().toJson(arrSelection[0])}")
            val docIndex: Int = fragment.arrDocument.indexOf(arrSelection[0])
            Log.d(
                "DocScanSync",
                "document index -> $docIndex ${fragment.folderList.size + docIndex}"
            )
            // Removing and reinserting at the same index keeps the adapter position fixed: with 3
            // folders and docIndex 2 the row is position 5.
            if (docIndex >= 0 && docIndex < fragment.arrDocument.size) {
                fragment.arrDocument.removeAt(docIndex)
                if(document.locked) {
                    document.uILocked = fragment.isAppLockEnabled()
                }
                // Selection is carried over from the adapter at the same index and is false when
                // there is no adapter.
                document.isSelected = fragment.documentListAdapter?.isItemSelected(docIndex) ?: false
                // A trashed or removed document is not reinserted, so its row is reported removed
                // instead of changed.
                if (document.trashed || document.removed) {
                    fragment.mBinding.documentListRecyclerView.post(NotifyItemRemovedRunnable(fragment, docIndex))
                } else {
                    fragment.arrDocument.add(docIndex, document)
                    Log.d("DocScanSync", "document folder -> $docIndex")
                    fragment.mBinding.documentListRecyclerView.post(
                        NotifyItemChangedWithOffsetRunnable(
                            fragment,
                            docIndex
                        )
                    )
                }
            }
        } else {
            // A document not in arrDocument may sit inside a listed folder; that folder's row is
            // redrawn at its index, with no offset.
            document.folderId?.let { folderId ->
                val arrSelectionFolder: List<Folder> = fragment.folderList.filter { it._id == folderId }
                if (arrSelectionFolder.isNotEmpty()) {
                    val folderIndex: Int = fragment.folderList.indexOf(arrSelectionFolder[0])
                    if (folderIndex >= 0) {
                        fragment.mBinding.documentListRecyclerView.post(NotifyItemChangedRunnable(fragment, folderIndex))
                    }
                }
            }
        }
    }
}
