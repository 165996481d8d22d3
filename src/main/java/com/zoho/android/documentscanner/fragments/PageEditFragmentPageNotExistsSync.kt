package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.SyncHelper

/** Updates the sync record of a page that no longer exists. */
internal suspend fun savePageNotExistsSync(record: Sync) {
    // These fields change only in memory; updateSync below is what persists them.
    record.priority = 45
    record.waitForParent = false
    record.status = -1
    SyncHelper.updateSync(record)
}
