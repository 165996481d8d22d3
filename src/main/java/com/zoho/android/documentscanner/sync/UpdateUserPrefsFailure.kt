package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * A null code is recorded as 5031. The listener is notified only after that step returns.
 */
internal suspend fun updateUserPrefsFailure(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    W_2.x(
        syncRecord,
        code ?: 5031,
        processor.syncHelper,
        syncRecord
    )
    apiCallListener.onErrorCode(syncRecord.syncType)
}
