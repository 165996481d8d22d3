package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class AssociateTagFailure(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val code: Int?
) {
    suspend operator fun invoke() {
        // When the server gives no code, 5031 is passed in its place; the listener is told only
        // after this step.
        W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
