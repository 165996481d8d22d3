package com.zoho.android.documentscanner.fragments

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds the position of the folder with [folderID] among the folders from folderHelper and passes it to
 * setClickedPosition on the main thread.
 */
internal suspend fun DocumentListFragment.getFolderPosition(folderID: Long, position: Ref.IntRef) {
    val folders = folderHelper.foldersForUpload
    if (folders != null) {
        // There is no break, so a repeated id gives the last match. With no match, position keeps
        // the value passed in.
        for (folderIndex in folders.indices) {
            if (folders[folderIndex]._id == folderID) {
                position.element = folderIndex
            }
        }
    }
    // This runs even when folders is null.
    withContext(Dispatchers.Main) {
        clickedPosition = position.element
    }
}
