/*
 * Marks the current sync record, then finds the document's "DOCUMENT" sync record and hands it to
 * the processor.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

internal class AssociateTagLookup(
    private val document: Document,
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    suspend operator fun invoke() {
        // This runs before the lookup, so status -1 is stored even when no linked record exists.
        SyncHelper.updateSyncStatus(-1, syncRecord._id)
        val documentLocalId = document._id
        // With no match the method returns, and the listener gets no call from here.
        val linkedSync = processor.syncHelper.findSyncByLocalId(
            documentLocalId,
            "DOCUMENT"
        ) ?: return
        processor.processSyncRecord(linkedSync, userDetails, apiCallListener, false)
    }
}
