/*
 * Marks the given sync record with status -1 by its id. It then looks up the DOCUMENT sync record
 * keyed by the document's local id and, if one is found, passes it to processSyncRecord with the
 * same user details and listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal fun processDocumentSyncAfterReminder(
    processor: SyncProcessor,
    document: Document,
    syncRecord: Sync,
    userDetails: UserDetails,
    apiCallListener: ApiCallListener
) {
    processor.getSyncHelper().let { helper ->
        SyncHelper.updateSyncStatus(-1, syncRecord._id)
        val newSyncRecord = processor.getSyncHelper().findSyncByLocalId(document._id, "DOCUMENT")
        // When no DOCUMENT record exists, nothing more runs after the status update.
        newSyncRecord?.let {
            processor.processSyncRecord(it, userDetails, apiCallListener, false)
        }
    }
}
