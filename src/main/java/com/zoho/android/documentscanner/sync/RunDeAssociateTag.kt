/*
 * Marks the de-association sync record with status -1, then processes the DOCUMENT sync record for
 * the same document with the caller's listener. The de-association record itself is not processed
 * here.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

fun runDeAssociateTag(
    document: Document,
    syncRecord: Sync,
    userDetails: UserDetails,
    processor: SyncProcessor,
    apiCallListener: ApiCallListener,
) {
    SyncHelper.updateSyncStatus(-1, syncRecord._id)
    val sync = processor.syncHelper.findSyncByLocalId(document._id, "DOCUMENT")
    // If the document has no sync record, nothing is processed and the record stays at -1.
    sync?.let {
        processor.processSyncRecord(
            syncRecord = it,
            userDetails = userDetails,
            apiCallListener = apiCallListener,
            false
        )
    }
}
