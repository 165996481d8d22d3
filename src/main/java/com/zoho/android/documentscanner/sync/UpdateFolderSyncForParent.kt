package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

/**
 * Marks a folder sync record as waiting for its parent folder to sync first.
 */

internal fun SyncProcessor.updateFolderSyncForParent(syncRecord: Sync, parentFolderId: Long?) {
    syncHelper.updateSync(syncRecord.apply {
        // Status -1 with waitForParent holds the record back; a null parent id keeps the current
        // parentId.
        status = -1
        waitForParent = true
        parentFolderId?.let { parentId = it }
    })
}
