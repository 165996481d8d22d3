/*
 * Marks a workflow action sync as failed and reports its syncType to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun workFlowActionFailure(
    processor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    errorCode: Int?
) {
    // Status becomes errorCode, or 5031 when that is null, and the run time is stamped before the
    // record is saved.
    run { syncRecord.status = errorCode ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
