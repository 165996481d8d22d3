package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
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
        W_2.y(syncRecord, helper, -1)
        // Looked up again after the call above rather than reusing syncRecord; with no DOCUMENT
        // record for this document, nothing is processed.
        val newSyncRecord = processor.getSyncHelper().findSyncByLocalId(document.get_id(), "DOCUMENT")
        newSyncRecord?.let {
            processor.processSyncRecord(it, userDetails, apiCallListener, false)
        }
    }
}
