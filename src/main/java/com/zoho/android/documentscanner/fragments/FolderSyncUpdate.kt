/*
 * Keeps the folder list and its adapter in step with one synced folder, reloaded by id. A folder
 * already listed is swapped in place, or dropped when trashed or removed, and the adapter is
 * notified through a Runnable posted to the RecyclerView. An unlisted folder is prepended only
 * when its parent is the folder on screen. Folders occupy the first adapter rows, so their list
 * index is used as the position unchanged.
 */
package com.zoho.android.documentscanner.fragments

import android.util.Log
import com.zoho.android.documentscanner.database.model.Sync

// Reloads the synced folder and updates, removes or prepends it in the visible list.
internal suspend fun DocumentListFragment.updateFolderFromSync(sync: Sync) {
    // Nothing happens when the folder no longer loads, unlike documents, which may be removed.
    folderHelper.getFolderById(sync.modelId).let { folder ->
        if (folder != null) {
            folderList.filter { it._id == sync.modelId }.let filter@{ folderList ->
                Log.d("DocScanSync", "folderList -> ${folderList.size}")
                if (folderList.isNotEmpty()) {
                    val index = this.folderList.indexOf(folderList[0])
                    if (index in 0..<this.folderList.size) {
                        if (folder.locked) folder.uILocked = isAppLockEnabled()
                        // Selection is copied before removal so the reloaded folder keeps it.
                        folder.selected = documentListAdapter?.isItemSelected(index) ?: false
                        this.folderList.removeAt(index)
                        if (folder.trashed || folder.removed) {
                            mBinding.documentListRecyclerView.post(RemoveFolderNotifier(this, index))
                            return@filter
                        }
                        this.folderList.add(index, folder)
                        mBinding.documentListRecyclerView.post(InsertFolderNotifier(this, index))
                    }
                } else {
                    // A null parent matches the root view, where `folderId` is 0.
                    if (folder.parentFolderId == null && folderId == 0L) {
                        prependFolder(folder)
                    } else if(folder.parentFolderId != null) {
                        var localParentId = folderId

                        folder.parentFolderId?.let {
                            if (localParentId == it) {
                                prependFolder(folder)
                            }
                        }
                    }
                }
            }
        }
    }
}
