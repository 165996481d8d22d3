package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Deletes the integration [Sync] record and passes its sync type to the [apiCallListener].
 */
internal class AddIntegrationDeleteSync(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    suspend operator fun invoke() {
        // The record is deleted before the listener is called, so the listener only hears of this
        // sync type once it is gone.
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
