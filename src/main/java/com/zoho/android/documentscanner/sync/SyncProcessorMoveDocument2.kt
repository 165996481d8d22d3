package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Deletes the move sync record and notifies the listener.
 */
internal suspend fun SyncProcessor.moveDocumentCleanup2(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
) {
    // The record is dropped rather than retried, and its sync type goes to the listener as the
    // error code.
    syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
    return
}
