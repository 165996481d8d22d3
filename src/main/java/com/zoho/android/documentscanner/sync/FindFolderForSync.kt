/*
 * Resolves a sync record to its local folder by treating the record's modelId as a folder id.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Sync

internal fun SyncProcessor.findFolderForSync(syncRecord: Sync): Folder? {
    return folderHelper.getFolderById(syncRecord.modelId)
}
