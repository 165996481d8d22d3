/*
 * Saves the sync record exactly as it stands, without changing its status, so it stays queued. It
 * then reports the record's sync type to the listener, synchronously on the caller's thread.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

class ProfileImageFailedUpdateTask(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    fun run() {
        processor.syncHelper.updateSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
