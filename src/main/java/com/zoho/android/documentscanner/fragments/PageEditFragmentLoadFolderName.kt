/*
 * Looks up the folder by mFolderId, then sets folderName from it on the main dispatcher.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PageEditFragment.loadFolderName() {
    folder = folderHelper.getFolderById(mFolderId)!!
    withContext(Dispatchers.Main) {
        folderName = folder?.folderName
    }
}
