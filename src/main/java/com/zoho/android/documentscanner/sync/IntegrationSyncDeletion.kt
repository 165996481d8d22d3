/*
 * Deletes an integration sync record through the sync helper, then reports the record's sync type
 * to the listener's onErrorCode callback.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun deleteIntegrationSync(syncRecord: Sync, processor: SyncProcessor, apiCallListener: ApiCallListener) {

    processor.syncHelper.run {
        deleteSync(syncRecord)
    }
    apiCallListener.onErrorCode(
        syncRecord.syncType
    )

}
