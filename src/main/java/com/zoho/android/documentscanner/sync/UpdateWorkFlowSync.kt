/*
 * Completes a workflow sync without a network call: the sync record is deleted and its sync type
 * is reported to the API call listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal suspend fun updateWorkFlowSync(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener
) {
    processor.syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
