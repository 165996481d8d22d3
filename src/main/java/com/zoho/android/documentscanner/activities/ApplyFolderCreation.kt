/*
 * Reports the result of saving a folder: a positive id gets a FOLDER sync record (skipped when no
 * sync handler exists) and then putLowRatingScore, while zero or less shows the limit toast.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.sync.SyncHandler

suspend fun DocumentListActivity.applyFolderCreation(folderId: Long) {
    if (folderId > 0) {
        val syncHandler: SyncHandler? = DocScanApplication.getSyncHandler()
        syncHandler?.createOrUpdateSyncRecord("FOLDER", folderId, 1000)
        putLowRatingScore()
    } else {
        Toast.makeText(
            this,
            "Oops!. your limit for creating folders are exceeded.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
