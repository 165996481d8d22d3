/*
 * Records a failed call on its sync record. It saves the error code, or 5031 when none is given,
 * and the current time, then passes the record's sync type to the callback.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.restoreTrashFailureBody(
    syncRecord: Sync, callback: ApiCallListener, errorCode: Int?
) {
    run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    callback.onErrorCode(syncRecord.syncType)
}
