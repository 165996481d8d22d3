/*
 * Finishes a business-card sync by deleting its record through the processor's sync helper, then
 * passing that record to apiCallListener.onSync.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

suspend fun saveBusinessCardToCrm(
    processor: SyncProcessor, syncRecord: Sync, apiCallListener: ApiCallListener
) {
    processor.syncHelper.deleteSync(syncRecord)
    apiCallListener.onSync(syncRecord)
}
