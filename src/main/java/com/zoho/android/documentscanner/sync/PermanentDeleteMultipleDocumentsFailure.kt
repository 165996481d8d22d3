/*
 * Records a failed multi-document permanent delete on its sync row: the status becomes the given
 * code, or 5031 when it is null, the execution time is stamped, and the listener gets the sync
 * type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun permanentDeleteMultipleDocumentsFailure(
    processor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
