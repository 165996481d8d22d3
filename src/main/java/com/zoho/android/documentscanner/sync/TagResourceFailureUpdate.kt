/*
 * Marks a sync record as failed: its status becomes the error code, or 5031 when none is given. It
 * stamps the current time, saves the record, and then reports the record's sync type to the
 * listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.tagResourceFailureUpdate(
    syncRecord: Sync,
    apiCallStatusListener: ApiCallListener,
    errorCode: Int?
) {
    run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallStatusListener.onErrorCode(syncRecord.syncType)
}
