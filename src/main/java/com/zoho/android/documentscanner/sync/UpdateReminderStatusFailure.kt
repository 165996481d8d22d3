package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * A null status code is passed on as 5031. The listener then receives the sync type.
 */
internal fun SyncProcessor.updateReminderStatusFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    statusCode: Int?
) {
    W_2.x(
        syncRecord,
        statusCode ?: 5031,
        syncHelper, syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
