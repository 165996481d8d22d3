/*
 * Records a workflow failure on a Sync record synchronously. It stores the code and the current
 * time, saves the record through SyncHelper.updateSync, and then passes the syncType to
 * apiCallListener.onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class WorkFlowFailureAction(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {

    fun run() {
        // 5031 is used when the failure carries no error code
        run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        // The listener is notified only after updateSync returns, so the saved status is already
        // in place.
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
