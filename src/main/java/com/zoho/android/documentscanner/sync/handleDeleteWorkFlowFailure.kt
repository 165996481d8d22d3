package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Unlike handleDeleteWorkFlowSuccess, this path never calls removeAPICall, so the network call key
 * stays registered here.
 */
fun SyncProcessor.handleDeleteWorkFlowFailure(
    syncRecord: Sync, apiCallListener: ApiCallListener, integer: Int?
) {
    // 5031 is used when the server gave no error code
    W_2.x(
        syncRecord, integer ?: 5031, syncHelper, syncRecord
    )
    apiCallListener.onErrorCode(syncRecord.syncType)
}
