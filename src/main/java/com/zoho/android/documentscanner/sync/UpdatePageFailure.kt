/*
 * Records a failed page call on its sync record by storing the error code and the current time
 * through SyncHelper, then passes the record's sync type to onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun updatePageFailure(
    syncRecord: Sync,
    syncProcessor: SyncProcessor,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    val syncHelper = syncProcessor.syncHelper
    // 5031 is used when the server gave no error code
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
