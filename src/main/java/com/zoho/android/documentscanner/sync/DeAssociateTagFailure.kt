package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Notifies the listener with the record's sync type, not the response code. A null code becomes
 * 5031.
 */
fun deAssociateTagFailure(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
    code: Int?,
) {
    W_2.x(syncRecord, code ?: 5031, processor.syncHelper, syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
