/*
 * Persists the sync record's current fields, then reports its syncType to the listener as the
 * error code.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.markDownloadFailed(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
) {
    syncHelper.updateSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
