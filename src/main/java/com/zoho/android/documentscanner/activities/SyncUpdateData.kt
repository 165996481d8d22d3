/*
 * Applies one incoming sync record to the open folder screen. Records from modules the activity
 * doesn't follow are ignored. A passcode change shows a dialog. Other records act only when they
 * target this folder, which is then reloaded and compared with the in-memory copy.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.utils.SyncUtils

class SyncUpdateData(
    private val activity: FolderContentActivity,
    private val sync: Sync
) {

    fun run() {
        if (!activity.syncModules.contains(sync.syncModel)) return
        when (sync.syncModel) {
            "USER_PASSWORD" -> SyncUtils.showPasscodeUpdatedDialog(activity)
            else -> {
                if (activity.folder._id != sync.modelId) return
                val folderHelper = activity.folderHelper

                folderHelper.getFolderById(activity.folder._id)?.let { folder ->
                    if (folder.locked && activity.folder.locked != folder.locked) {
                        activity.runOnUiThread(FolderSyncRunnable(activity, folder, 0))
                    } else if (folder.trashed || folder.removed) {
                        activity.runOnUiThread(FolderSyncRunnable(activity, folder, 1))
                    }

                    // This is set before the title check so the check reads the reloaded name; if
                    // the lookup returns null, nothing changes.
                    activity.folder = folder
                    if (!activity.savedTitle.contains(activity.folder.folderName)) activity.runOnUiThread(FolderSyncRunnable(activity, folder, 2))
                }
            }
        }
    }
}
