/*
 * Deletes the given sync record through the processor's sync helper, then passes that record's
 * sync type to onErrorCode; it suspends, so it needs a coroutine.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun updateIntegrationRecord(
    syncRecord: Sync,
    syncProcessor: SyncProcessor,
    apiCallListener: ApiCallListener
) {
    val syncHelper = syncProcessor.syncHelper
    syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
