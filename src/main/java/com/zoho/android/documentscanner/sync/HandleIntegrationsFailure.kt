package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun handleIntegrationsFailure(
    syncRecord: Sync,
    syncProcessor: SyncProcessor,
    apiCallListener: ApiCallListener,
    errorCode: Int?
) {
    // A null error code is stored as 5031, so the record always gets a status.
    syncRecord.updateSyncStatus(errorCode ?: 5031, syncProcessor.syncHelper)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
