/*
 * Completes folder creation on the UI side. A positive id gets a sync record linked to its parent
 * and a putLowRatingScore call. Any other id shows a limit-exceeded toast.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import kotlin.jvm.internal.Ref

fun syncNewFolderRecord(folderId: Ref.LongRef, activity: FolderContentActivity) {
    // Any saveFolder result at or below zero also falls into the toast branch.
    if (folderId.element > 0) {
        DocScanApplication.syncHandler?.apply {
            // The parent folder's id is passed along. The last flag is true only while the parent
            // has no remote file id.
            createOrUpdateSyncRecord(
                "FOLDER",
                folderId.element,
                1000,
                activity.folder._id,
                uploadFolderLocalVer = activity.folder.remoteFolderFileId == null
            )
        }
        activity.putLowRatingScore()
    } else {
        Toast.makeText(
            activity,
            "Oops! Your limit for creating folders is exceeded.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
