/*
 * Deletes the sync record and then reports its sync type to the listener, both synchronously on
 * the thread that calls run.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

class ProfileImageSaveRetryTask(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    fun run() {
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
