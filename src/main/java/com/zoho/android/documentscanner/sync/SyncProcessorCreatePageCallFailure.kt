/*
 * Records a failed page-create call: stores the code, or 5031 if null, as the record's status with
 * the current time, then passes the record's syncType to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.createPageCallFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
