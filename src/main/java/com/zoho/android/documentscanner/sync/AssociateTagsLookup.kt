/*
 * Marks the current sync record with status -1, then looks up the "DOCUMENT" sync record for the
 * same document's local id. If one exists, it runs that record through the processor with the same
 * user and listener.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

/**
 * Updates the current [syncRecord] and, if a "DOCUMENT" [Sync] record exists for the
 * [document]'s local id, processes that record.
 */
internal class AssociateTagsLookup(
    private val document: Document,
    private val syncRecord: Sync,
    private val userDetails: UserDetails,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener
) {
    suspend operator fun invoke() {
        SyncHelper.updateSyncStatus(-1, syncRecord._id)
        val documentLocalId = document._id
        // A missing record ends the method quietly: the current record keeps status -1 and the
        // listener is not called here.
        val linkedDocumentSync = processor.syncHelper.findSyncByLocalId(
            documentLocalId,
            "DOCUMENT"
        ) ?: return
        processor.processSyncRecord(linkedDocumentSync, userDetails, apiCallListener, false)
    }
}
