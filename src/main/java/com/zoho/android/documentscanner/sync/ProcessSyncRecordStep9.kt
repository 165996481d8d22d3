package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Coroutine body that removes a sync record, asks the app's sync handler (if any)
 * for a full sync and reports the record's sync type.
 *
 * @param syncRecord The Sync record containing information about the operation to be performed.
 * @param processor The SyncProcessor instance handling the synchronization.
 * @param apiCallListener The listener for API call events.
 */
internal class ProcessSyncRecordStep9(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {

    /**
     * Deletes the sync record, triggers the sync handler, then notifies the listener.
     */
    suspend fun invokeSuspend() {
        // Deletion is called before the full sync is requested.
        processor.syncHelper.deleteSync(syncRecord)

        // When no sync handler is set, the safe call skips the full sync. The record is still
        // deleted and the listener still notified.
        DocScanApplication.syncHandler?.queueFullSync()

        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
