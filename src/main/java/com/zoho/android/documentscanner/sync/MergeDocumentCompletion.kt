/*
 * Finishes a merge-document sync step by deleting its sync record and then reporting the record's
 * sync type through onErrorCode.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun mergeDocumentCompletion(
    syncRecord: Sync,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener
) {
    processor.getSyncHelper().deleteSync(syncRecord)
    apiCallListener.onErrorCode(
        syncRecord.syncType
    )
}
