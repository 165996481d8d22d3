/*
 * Reloads the folder by id into the activity, and throws if no folder matches.
 */
package com.zoho.android.documentscanner.activities

suspend fun loadFolderForFileCount(activity: FolderContentActivity, folderId: Long) {
    val folder = activity.folderHelper.getFolderById(folderId)!!
    activity.folder = folder
}
