package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Always reports -1 to the listener first, then queues a FETCH_EVENTS_STATE record; nothing is
 * queued while syncHandler is null.
 */
internal fun SyncProcessor.syncEventsStateUpdate(
    syncRecord: Sync, apiCallStatusListener: ApiCallListener
) {
    W_2.y(syncRecord, syncHelper, -1)
    apiCallStatusListener.onErrorCode(-1)
    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
        "FETCH_EVENTS_STATE", 0L, 1021, priority = 30
    )
}
