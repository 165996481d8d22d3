package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.ScannerHelpers
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun SyncProcessor.updateDocumentCallFailure(
    syncRecord: Sync,
    apiCallListener: ApiCallListener,
    code: Int?
) {
    // 5031 is used when the server sent no error code
    ScannerHelpers.updateSyncStatus(syncRecord, code ?: 5031, syncHelper, syncRecord)
    // This path never deletes the sync record itself. Only its status is updated.
    apiCallListener.onErrorCode(syncRecord.syncType)
}
