/*
 * Deletes a finished sync record, then reports its sync type to the listener through onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun finishPagesForDoc(
    syncRecord: Sync,
    syncProcessor: SyncProcessor,
    apiCallListener: ApiCallListener
) {
    syncProcessor.syncHelper.deleteSync(syncRecord)
    apiCallListener.onErrorCode(syncRecord.syncType)
}
