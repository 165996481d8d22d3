/*
 * Deletes the sync record, drops the tracked network call and reports code 1013, in the same order
 * as the success path of SyncEventsCallListener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun SyncProcessor.syncEventsRemoveRecord(
    syncRecord: Sync,
    networkCallKey: String,
    apiCallStatusListener: ApiCallListener
) {
    syncHelper.deleteSync(syncRecord)
    this.removeAPICall(networkCallKey)
    apiCallStatusListener.onErrorCode(1013)
}
