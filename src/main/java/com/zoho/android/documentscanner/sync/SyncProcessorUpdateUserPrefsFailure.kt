/*
 * Records a failed user preferences sync on its record, then notifies the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.updateUserPrefsFailure(
        syncRecord: Sync,
        apiCallListener: ApiCallListener,
        errorCode: Int?
    ) {
    // Because this suspends sequentially, the listener below is told only after updateSync
    // returns; a null error code is stored as 5031.
    run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
