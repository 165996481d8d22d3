/*
 * Sets this sync record's status to -1, then looks up the DOCUMENT sync record for the same
 * document and sends it back through SyncProcessor with this listener. If no such record exists,
 * it only reports this record's sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.SyncHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener

class ProfileImageForContactAction4 internal constructor(
    private val document: Document, private val syncRecord: Sync, private val userDetails: UserDetails,
    private val syncProcessor: SyncProcessor, private val apiCallListener: ApiCallListener
) {
    suspend fun run() {
        SyncHelper.updateSyncStatus(-1, syncRecord._id)

        val docId = document._id

        // If no DOCUMENT record matches the document id, the listener gets this record's sync type
        // through onErrorCode instead.
        syncProcessor.syncHelper.findSyncByLocalId(docId, "DOCUMENT")?.let {
            syncProcessor.processSyncRecord(it, userDetails, apiCallListener, false)
        } ?: apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
