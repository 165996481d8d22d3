package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Runs synchronously in the caller's context. A null code falls back to 5031.
 */
fun permanentDeleteMultipleDocumentsFailure(
    processor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
