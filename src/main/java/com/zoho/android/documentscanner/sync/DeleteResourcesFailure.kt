/*
 * Marks a sync record as failed after a delete-resources call, then tells the listener about the
 * record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun handleDeleteResourcesFailure(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
    errorCode: Int?
) {
    // A null error code is stored as status 5031, and the run time is saved in epoch milliseconds
    // before the row is written.
    run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
