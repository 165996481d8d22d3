/*
 * Records a failed integrations fetch on its sync record, keeping the record rather than deleting
 * it, then reports the sync type to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun handleIntegrationsFailure(
    syncRecord: Sync,
    syncProcessor: SyncProcessor,
    apiCallListener: ApiCallListener,
    errorCode: Int?
) {
    // A null errorCode falls back to 5031, and the timestamp is in epoch milliseconds.
    run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
