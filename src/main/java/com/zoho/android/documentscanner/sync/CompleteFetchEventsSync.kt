/*
 * Deletes a finished record, clears waitForParent on the findSync(1021, "FETCH_EVENTS_STATE", 0)
 * match and reports the sync type, all on the caller's thread.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun completeFetchEventsSync(syncRecord: Sync, syncProcessor: SyncProcessor, apiCallListener: ApiCallListener) {
    syncProcessor.syncHelper.deleteSync(syncRecord)
    syncProcessor.syncHelper.findSync(1021, "FETCH_EVENTS_STATE", 0)
        ?.apply {
            waitForParent = false
            syncProcessor.syncHelper.updateSync(this)
        }
    apiCallListener.onErrorCode(syncRecord.syncType)
}
