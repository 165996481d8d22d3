/*
 * Hands the sync record to the listener's onSync, then deletes it, so the listener is notified
 * before deletion.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun SyncProcessor.abortBusinessCardCrmUpdate(
    syncRecord: Sync,
    apiCallListener: ApiCallListener
) {
    apiCallListener.onSync(syncRecord)
    syncHelper.deleteSync(syncRecord)
}
