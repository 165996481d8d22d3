/*
 * Removes the given sync record and then reports its sync type to the API call listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

class ProfileImageForContactAction2 internal constructor(
    private val syncRecord: Sync, private val syncProcessor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    suspend fun run() {
        syncProcessor.syncHelper.deleteSync(syncRecord)
        // The listener is called after the record has already been deleted.
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
