package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

/**
 * Deletes the OCR sync record.
 */

internal fun SyncProcessor.deleteOcrSyncRecord(syncRecord: Sync) {
    // Only this record is removed; other sync records stay.
    syncHelper.deleteSync(syncRecord)
}
