package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Removes the sync record and reports it back to the listener.
 */
class SaveBusinessCardToCrm5(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val listener: ApiCallListener
) {
    /**
     * The record is deleted before the listener is told, so onSync always runs after removal.
     */
    suspend operator fun invoke() {
        processor.syncHelper.deleteSync(syncRecord)
        listener.onSync(syncRecord)
    }
}
