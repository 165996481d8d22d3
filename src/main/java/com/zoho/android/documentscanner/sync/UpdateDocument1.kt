/*
 * Ends a document update by deleting its sync record and then reporting the record's sync type
 * through onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun SyncProcessor.completeDocumentUpdate(
    syncRecord: Sync,
    apiCallListener: ApiCallListener
) {
    syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
