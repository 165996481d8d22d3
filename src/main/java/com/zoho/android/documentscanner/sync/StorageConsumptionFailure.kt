/*
 * Marks a failed storage consumption call on its sync record with the error code and current time.
 * It saves the record, then notifies the listener with the sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.handleStorageConsumptionFailure(syncRecord: Sync, apiCallListener: ApiCallListener, code: Int?) {
    // 400 is used when the server sent no error code
    val errorCode = code ?: 400
    run { syncRecord.status = errorCode; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }

    apiCallListener.onErrorCode(syncRecord.syncType)
}
