/*
 * Sets the sync record's status to -1 and reports -1 to the listener. It then has the sync handler
 * create or update a FETCH_EVENTS_STATE record with 0L and 1021 at priority 30; this step is
 * skipped when no handler exists.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.syncEventsStateUpdate(
    syncRecord: Sync, apiCallStatusListener: ApiCallListener
) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    apiCallStatusListener.onErrorCode(-1)
    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
        "FETCH_EVENTS_STATE", 0L, 1021, priority = 30
    )
}
