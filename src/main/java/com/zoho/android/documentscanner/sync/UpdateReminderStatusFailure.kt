/*
 * Records a failed reminder status update on its sync record. It stores the status code, or 5031
 * when that is null, and the current time, then passes the sync type to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.updateReminderStatusFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    statusCode: Int?
) {
    run { syncRecord.status = statusCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
