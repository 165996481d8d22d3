/*
 * Handles a failed get-all-actions-for-workflow call from a coroutine. It stores the error code,
 * or 5031 if there is none, with the current time on the sync record. It then unregisters the
 * network call key and reports the record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper
import java.util.Date
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun getAllActionsForWorkflowOnFailure(
    syncProcessor: SyncProcessor,
    syncRecord: Sync,
    networkCallKey: String,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
    syncProcessor.removeAPICall(networkCallKey)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
