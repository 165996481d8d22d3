package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun SyncProcessor.handleStorageConsumptionFailure(syncRecord: Sync, apiCallListener: ApiCallListener, code: Int?) {
    // 400 is used when the server sent no error code
    val errorCode = code ?: 400
    W_2.x(syncRecord, errorCode, syncHelper, syncRecord)

    // Runs for every failure, including when the code was null and 400 was substituted.
    apiCallListener.onErrorCode(syncRecord.syncType)
}
