package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Updates the sync record with the failure code and notifies the listener.
 */
internal suspend fun SyncProcessor.moveDocumentCallOnFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?,
) {
    // A null code falls back to 5031, so the record always stores some failure status.
    updateSyncStatus(syncRecord, code ?: 5031, syncHelper, syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
