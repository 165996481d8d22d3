package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

class ReminderFailureTask(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {
    fun run() {
        // A null code falls back to 5031 before the record is handed on.
        W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
