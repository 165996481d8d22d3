package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class SyncProcessorGetFolderCallOnFailure(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {
    /**
     * This is the same failure handling as getDocument's onFailure, with no logging or call
     * removal.
     */
    fun execute() {
        W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
