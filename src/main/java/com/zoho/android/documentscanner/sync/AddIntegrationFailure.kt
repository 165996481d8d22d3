/*
 * Records a failed addIntegration call on its Sync record, then notifies the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import java.util.Date

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class AddIntegrationFailure(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {
    suspend operator fun invoke() {
        // When no code came back, the status becomes 5031. The time is the current epoch
        // milliseconds, and the save finishes before the listener is told.
        run { syncRecord.status = code ?: 5031; syncRecord.lastExecutedTime = Date().time; SyncHelper.updateSync(syncRecord) }
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
