/*
 * Deletes the Sync record of a finished associateTags call, then notifies the listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class AssociateTagSuccess(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    suspend operator fun invoke() {
        // Deletion runs first, so the listener hears only after it completes.
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
