/*
 * Rebuilds folderList, leaving it empty inside a folder or, at the root, filling it from
 * foldersForUpload. Each folder's uILocked is set only when the folder is locked and app lock is
 * enabled. The adapter and the empty-state layout are then updated on the main thread, with true
 * passed where the document loaders pass false.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadTabFolders() {
    // Folders are only listed at the root level.
    if (folderId != 0L) {
        folderList.clear()
    } else {
        val listOfFolders: List<Folder> = folderHelper.foldersForUpload ?: emptyList()

        folderList.clear()
        listOfFolders.forEach { folder ->
            folder.apply {
                uILocked = locked && isAppLockEnabled()
                folderList.add(this)
            }
        }
    }

    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(true)
    }
}
