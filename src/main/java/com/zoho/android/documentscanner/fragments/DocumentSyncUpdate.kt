/*
 * Keeps the in-memory document list and its adapter in step with one synced document. The document
 * is reloaded by id and matched to its cached entry by `_id`. The list is changed at once, while
 * adapter notifications are posted to the RecyclerView so they run on its UI thread. Adapter
 * positions put all folders first, so a document at list index i sits at position `folderList.size
 * + i`. Folder rows are refreshed through `updateFolder` when a document moves or a parent must
 * catch up.
 */
package com.zoho.android.documentscanner.fragments

import R9.h_2
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zoho.android.documentscanner.database.model.Sync

// Reloads the synced document and updates, removes or prepends it in the visible list.
internal suspend fun DocumentListFragment.updateDocumentFromSync(sync: Sync) {
    // A null result means the document can no longer be loaded; only a sync of type 1011 then
    // drops its cached row, and other types leave the list unchanged.
    documentHelper.getDocumentById(sync.modelId).let { document ->
        if (document == null) {
            arrDocument.filter { it._id == sync.modelId }.let filter@{ documentList ->
                if (documentList.isNotEmpty()) {
                    val index = arrDocument.indexOf(documentList[0])
                    if (index in 0..<arrDocument.size) {
                        if (sync.syncType == 1011) {
                            arrDocument.removeAt(index)
                            mBinding.documentListRecyclerView.post {
                                // With 3 folders and the document at index 2, adapter row 5 is
                                // removed.
                                documentListAdapter?.notifyItemRemoved(
                                    folderList.size + index
                                )
                                checkAndResetNoDocumentsLayout(false)
                            }
                        }
                    }
                }
            }
        } else {
            arrDocument.filter { it._id == sync.modelId }.let filter@{ documentList ->
                Log.d("DocScanSync", "document list -> ${documentList.size}")
                if (documentList.isNotEmpty()) {
                    Log.d("DocScanSync", "document -> ${h_2().i(documentList[0])}")
                    val index = arrDocument.indexOf(documentList[0])
                    Log.d("DocScanSync", "document index -> ${index} ${folderList.size + index}")
                    if (index in 0..<arrDocument.size) {

                        val isSameFolder = (arrDocument[index]).folderId == document.folderId
                        if (document.locked) document.uILocked = isAppLockEnabled()
                        // Selection is read before the old entry is removed so the reloaded object
                        // keeps it.
                        document.selected = documentListAdapter?.isItemSelected(index) ?: false
                        arrDocument.removeAt(index)
                        if (document.trashed || document.removed || !isSameFolder) {
                            mBinding.documentListRecyclerView.post {
                                documentListAdapter?.notifyItemRemoved(folderList.size + index)
                                checkAndResetNoDocumentsLayout(false)
                            }
                            if (!isSameFolder) {
                                // When the document left this folder, its new folder's row is
                                // refreshed 300 ms later.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    document.folderId?.let { updateFolder(it) }
                                }, 300)
                            }
                            return@filter
                        }
                        // Reinserting at the same index keeps the order while swapping in the
                        // freshly loaded object.
                        arrDocument.add(index, document)
                        mBinding.documentListRecyclerView.post {
                            documentListAdapter?.notifyItemChanged(folderList.size + index)
                            checkAndResetNoDocumentsLayout(false)
                        }
                    }
                } else {
                    // Unlisted documents are shown only if they belong to the folder on screen; a
                    // null `folderId` matches a screen `folderId` of 0.
                    if (document.folderId == null && folderId == 0L) {
                        prependDocument(document)
                    } else if (document.folderId != null) {
                        val folderId = document.folderId
                        if (folderId == null || folderId != this.folderId) {
                            updateFolder(document.folderId!!)
                        } else {
                            prependDocument(document)
                        }
                    }
                }
                // This step runs for matched and unmatched documents alike, but is skipped when
                // the row was removed, because `return@filter` leaves the lambda first.
                if (sync.waitForParent && sync.parentId != 0L) {
                    updateFolder(sync.parentId)
                }
            }
        }
    }
}
