package com.zoho.android.documentscanner.sync

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Processes the owning document's sync record rather than this one. If the document has no record,
 * nothing is processed.
 */
fun runDeAssociateTag(
    document: Document,
    syncRecord: Sync,
    userDetails: UserDetails,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
) {
    W_2.y(syncRecord, processor.syncHelper, -1)
    val sync = processor.syncHelper.findSyncByLocalId(document._id, "DOCUMENT")
    sync?.let {
        processor.processSyncRecord(
            syncRecord = it,
            userDetails = userDetails,
            apiCallListener = apiCallListener,
            false
        )
    }
}
