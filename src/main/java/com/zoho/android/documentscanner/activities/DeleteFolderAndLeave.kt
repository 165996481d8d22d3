/*
 * Soft-deletes the screen's current folder by marking it trashed, saving it, queueing a sync
 * record and touching the modified date of its documents. It then removes the folder shortcut and
 * closes the screen on the main thread.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.utils.ShortcutUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteFolderAndLeave(activity: FolderContentActivity) {
    /*Add update action as delete the folder and exit*/
    val folderHelper = activity.folderHelper
    // apply changes activity.folder itself, so the screen's folder is trashed too. The upload
    // version gets the same timestamp as the modified date.
    val folder = activity.folder.apply {
        this.trashed = true
        this.modifiedDate = Date()
        this.uploadFolderLocalVer = this.modifiedDate
    }

    folderHelper.updateFolder(folder)

    // With no sync handler set, this step is skipped but the folder stays trashed locally.
    DocScanApplication.syncHandler?.apply {
        createOrUpdateSyncRecord("FOLDER", activity.folder._id, 1002)
    }


    activity.documentHelper.touchDocumentModifiedDate(activity.folder._id)

    ShortcutUtils.disableFolderShortcut(activity.baseContext, activity.folder)

    // Only the UI step moves to the main thread.
    withContext(Dispatchers.Main) {
        finishDeletedFolder(activity)
    }
}
