/*
 * Looks up the page a sync record points to, using its modelId as the page id.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync

internal suspend fun SyncProcessor.pageForSync(syncRecord: Sync): Page? {
    return pageHelper.getPageById(syncRecord.modelId)
}
