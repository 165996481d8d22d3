/*
 * Empties folderList inside a folder, or reloads it from foldersForUpload at the top level, then
 * refreshes the adapter on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.filterList2() {
    if (folderId != 0L) {
        folderList.clear()
    } else {
        val folders = folderHelper.foldersForUpload ?: emptyList()
        folderList.clear()
        folderList.addAll(folders)
    }

    withContext(Dispatchers.Main) {
        filterList21()
    }
}
