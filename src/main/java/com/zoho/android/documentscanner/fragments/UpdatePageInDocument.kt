/*
 * Applies a sync change for one page to its document's cached page list, then refreshes that
 * document's row or its folder's row. When the page still exists, it is added to or swapped into
 * documentPageMap. When the page lookup returns null, the entry with the synced id is dropped from
 * the list kept under the sync's parent id. The document is then reinserted into arrDocument at
 * its old index and a change is posted with a folderList.size offset. If the document is trashed,
 * a removal is posted instead. If it is not listed, its folder row is redrawn.
 */
package com.zoho.android.documentscanner.fragments

import android.util.Log
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync

fun updatePageInDocument(fragment: DocumentListFragment, sync: Sync) {
    val page = fragment.pageHelper.getPageById(sync.modelId)
    // When the page lookup returns null, the document is looked up by sync.parentId instead.
    var document = fragment.documentHelper.getDocumentById(page?.documentId ?: sync.parentId)
    if(document != null) {
        if(page != null) {
            // The value from findPageIdByOrderIndex is used as a 1-based position: nothing happens
            // for 0 or less, and position n maps to list index n - 1.
            val orderIndex = fragment.pageHelper.findPageIdByOrderIndex(document._id, page.orderIndex)
            if(orderIndex != null) {
                val orderIndexInt = orderIndex.toInt()
                if (orderIndexInt > 0) {
                    // Replace page at order index
                    val list = mutableListOf<Page>()
                    // The cached pages are copied into a new list, which then replaces the map
                    // entry.
                    val hashList = fragment.documentPageMap[document._id]
                    if (hashList != null) {
                        list.addAll(hashList)
                    }
                    // Pages match by unique_name; a page not yet cached is appended at the end
                    // rather than placed at its position.
                    val matchPages = list.filter { it.unique_name == page.unique_name }
                    if (matchPages.isEmpty()) {
                        list.add(page)
                        fragment.documentPageMap.put(document._id, list)
                    } else {
                        // For position 3 and five cached pages, index 2 is replaced; if the list
                        // holds fewer pages than the position, the page is appended.
                        if (orderIndexInt - 1 < list.size) {
                            list.removeAt(orderIndexInt - 1)
                            list.add(orderIndexInt - 1, page)
                        } else {
                            list.add(page)
                        }
                        fragment.documentPageMap.remove(document._id)
                        fragment.documentPageMap.put(document._id, list)
                    }
                }
            }
        } else {
            val list = mutableListOf<Page>()
            // Here the document was fetched by sync.parentId, so the same id keys its cached
            // pages.
            val hashList = fragment.documentPageMap[sync.parentId]
            if(hashList != null) {
                list.addAll(hashList)
            }
            // Only the first cached page whose _id equals sync.modelId is dropped; the map is left
            // unchanged when none matches.
            val pages = list.filter { it._id != null && it._id == sync.modelId }
            Log.d("DocScanSync", " list  : ${pages.size}")
            if(pages.isNotEmpty()) {
                list.remove(pages[0])
                fragment.documentPageMap.put(sync.parentId, list)
            }
        }
        // From here the steps mirror updateDocumentList: reinserting at the old index keeps the
        // adapter position folderList.size plus docIndex valid.
        val arrSelection = fragment.arrDocument.filter { it._id == document._id }
        if (arrSelection.isNotEmpty()) {
            val docIndex: Int = fragment.arrDocument.indexOf(arrSelection[0])
            if (docIndex >= 0) {
                fragment.arrDocument.removeAt(docIndex)
                if(document.locked) {
                    document.uILocked = fragment.isAppLockEnabled()
                }
                document.selected = fragment.documentListAdapter?.isItemSelected(docIndex) ?: false
                // A trashed or removed document stays out of arrDocument, and its row is reported
                // removed.
                if (document.trashed || document.removed) {
                    fragment.mBinding.documentListRecyclerView.post(NotifyItemRemovedRunnable(fragment, docIndex))
                } else {
                    fragment.arrDocument.add(docIndex, document)
                    fragment.mBinding.documentListRecyclerView.post(NotifyItemChangedWithOffsetRunnable(fragment, docIndex))
                }
            }
        } else {
            // When the document is not listed at the top level, its parent folder row is redrawn
            // at folderIndex, with no offset.
            document.folderId?.let { folderId ->
                val arrSelectionFolder: List<Folder> = fragment.folderList.filter { it._id == folderId }
                if (arrSelectionFolder.isNotEmpty()) {
                    Log.d("DocScanSync", "folder -> ${arrSelectionFolder[0]}")
                    val folderIndex: Int = fragment.folderList.indexOf(arrSelectionFolder[0])
                    Log.d("DocScanSync", "folder index -> $folderIndex")
                    if (folderIndex >= 0) {
                        fragment.mBinding.documentListRecyclerView.post(NotifyItemChangedRunnable(fragment, folderIndex))
                    }
                }
            }
        }
    }
}
