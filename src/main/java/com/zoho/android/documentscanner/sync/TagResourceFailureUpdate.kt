package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.tagResourceFailureUpdate(
    syncRecord: Sync,
    apiCallStatusListener: ApiCallListener,
    errorCode: Int?
) {
    // 5031 is used when no code is given. The listener gets the sync type, not the error code.
    W_2.x(
        syncRecord,
        errorCode ?: 5031,
        syncHelper,
        syncRecord
    )
    apiCallStatusListener.onErrorCode(syncRecord.syncType)
}
