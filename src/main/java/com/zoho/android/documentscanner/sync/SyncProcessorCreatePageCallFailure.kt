package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.createPageCallFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    // A null failure code falls back to 5031. The caller then receives the record's syncType.
    W_2.x(syncRecord, code ?: 5031, syncHelper, syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
