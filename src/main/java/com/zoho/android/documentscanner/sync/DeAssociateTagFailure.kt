/*
 * Records a failed de-association on its sync record by storing the code, or 5031 when it is null,
 * and the current time. It then reports the record's sync type to apiCallListener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun deAssociateTagFailure(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
    code: Int?,
) {
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
