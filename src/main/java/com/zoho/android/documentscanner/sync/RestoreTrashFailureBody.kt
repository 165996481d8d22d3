package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.restoreTrashFailureBody(
    syncRecord: Sync, callback: ApiCallListener, errorCode: Int?
) {
    // A null error code falls back to 5031 before listeners hear the record's sync type.
    W_2.x(
        syncRecord, errorCode ?: 5031, syncHelper, syncRecord
    )
    callback.onErrorCode(syncRecord.syncType)
}
