/*
 * Deletes a sync record without any network call, then reports its syncType to the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class DeMergeDocumentCleanup(val syncRecord: Sync, val processor: SyncProcessor, val apiCallListener: ApiCallListener) {
    fun run() {
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
