/*
 * Applies one sync event for a folder to the open folder screen. syncKind 0 shows a lock alert and
 * 1 shows a deletion alert, each confirmed through an action bound to the activity. Any other
 * value renames the folder on screen.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Folder

class FolderSyncRunnable(private val activity: FolderContentActivity, private val folder: Folder, private val syncKind: Int) : Runnable {
    override fun run() {
        when (syncKind) {
            0 -> {
                val message: String = "${folder.folderName} was locked in another device"
                activity.showAlertDialogForSyncOperation("Document Locked", message, onPositiveClick = SyncLockAction(activity))
            }
            1 -> {
                val deleteMessage: String = "${folder.folderName} was deleted in another device"
                activity.showAlertDialogForSyncOperation(message = deleteMessage, onPositiveClick = SyncFinishAction(activity))
            }
            else -> {
                // The saved title is stored first because the title text view and the edit field
                // both read it back, so the two fields always show the same stored name.
                FolderContentActivity.setSavedTitle(activity, folder.folderName)
                FolderContentActivity.getAppToolBarBinding(activity).titleTextView.text = FolderContentActivity.getSavedTitle(activity)
                FolderContentActivity.getAppToolBarBinding(activity).titleEditText.setText(FolderContentActivity.getSavedTitle(activity))
            }
        }
    }
}
