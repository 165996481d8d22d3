/*
 * Records a failed call on its sync record, then reports the sync type to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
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
    // A null code is stored as 5031. lastExecutedTime is the current epoch milliseconds, and the
    // record is saved rather than deleted.
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
