package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Removes a delete WorkFlow record from the sync queue and reports its sync type.
 *
 * @param syncRecord The [Sync] record to remove.
 * @param apiCallListener Listener notified with the record's sync type.
 */
internal fun SyncProcessor.deleteWorkFlowSync(
    syncRecord: Sync, apiCallListener: ApiCallListener
) {
    // The record is deleted before the listener is notified of its sync type.
    syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)

}
