package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Coroutine body that removes a sync record and reports its sync type.
 *
 * @param syncRecord The Sync record containing information about the operation to be performed.
 * @param processor The SyncProcessor instance handling the synchronization.
 * @param apiCallListener The listener for API call events.
 */
internal class ProcessSyncRecordStep8(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {

    /**
     * Deletes the sync record, then notifies the listener.
     */
    suspend fun invokeSuspend() {
        // The record is deleted before the listener is notified. The listener gets only the
        // record's sync type, never the record itself.
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
