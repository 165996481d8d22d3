package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.ScannerHelpers
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun handleDeleteResourcesFailure(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
    errorCode: Int?
) {
    // When the call gives no error code, 5031 is recorded instead, so a status code is always
    // passed.
    ScannerHelpers.updateSyncStatus(
        syncRecord, errorCode ?: 5031, processor.syncHelper,
        syncRecord
    )
    apiCallListener.onErrorCode(syncRecord.syncType)
}
