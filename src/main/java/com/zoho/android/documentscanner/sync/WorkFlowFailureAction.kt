package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class WorkFlowFailureAction(
    private val syncRecord: Sync,
    private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {

    /**
     * Runs on the caller's thread with no coroutine. The failure is recorded before the listener
     * gets the sync type.
     */
    fun run() {
        // 5031 is used when the failure carries no error code
        W_2.x(
            syncRecord,
            code ?: 5031,
            syncProcessor.syncHelper,
            syncRecord
        )
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
