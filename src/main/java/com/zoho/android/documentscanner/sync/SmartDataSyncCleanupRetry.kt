/*
 * Same steps as cleanupSmartDataSync: the record is deleted before the listener is given its sync
 * type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.cleanupSmartDataSyncRetry(syncRecord: Sync, apiCallListener: ApiCallListener) {
    syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
