/*
 * Deletes the given sync record through the processor's sync helper, then passes that record's
 * sync type to the listener's onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun completeSmartDataSync3(
    processor: SyncProcessor,
    syncRecord: Sync,
    apiCallListener: ApiCallListener
) {
    processor.getSyncHelper().let {
        it.deleteSync(syncRecord)
        apiCallListener.onErrorCode(
            syncRecord.syncType
        )
    }
}
