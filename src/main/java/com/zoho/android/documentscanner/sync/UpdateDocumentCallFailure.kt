/*
 * Records a failed document update on its sync record by storing the status and current time, then
 * reports the sync type to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun SyncProcessor.updateDocumentCallFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    // 5031 is used when the server sent no error code
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    // The record is updated and kept, not deleted.
    apiCallListener.onErrorCode(syncRecord.syncType)
}
