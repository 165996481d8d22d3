/*
 * Deletes a smart-data sync record, then notifies the listener with its sync type; callers must be
 * suspending.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.cleanupSmartDataSync(syncRecord: Sync, apiCallListener: ApiCallListener) {
    syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
