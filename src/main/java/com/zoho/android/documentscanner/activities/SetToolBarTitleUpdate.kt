/*
 * Resets the saved title to the current folder name, then leaves title editing.
 */
package com.zoho.android.documentscanner.activities

class SetToolBarTitleUpdate(private val activity: FolderContentActivity) {

    fun run() {
        val folder = activity.folder
        activity.savedTitle = folder.folderName
        activity.exitTitleEdit()
    }
}
