package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync

/**
 * Deletes the OCR sync record.
 */

internal fun SyncProcessor.deleteOcrSyncRecordAfterResult(syncRecord: Sync) {
    // Only the given record is deleted, nothing else.
    syncHelper.deleteSync(syncRecord)
}
