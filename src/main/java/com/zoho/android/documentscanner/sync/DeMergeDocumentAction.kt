package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.utils.DocumentHelper

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import kotlin.jvm.internal.Ref

internal class DeMergeDocumentAction(
    private val processor: SyncProcessor,
    private val toDocSyncRec: List<Sync>,
    private val userDetails: UserDetails,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener,
    private val document: Document,
    private val networkCallKey: String
) {
    suspend fun execute() {
        // The target document is resolved from the first sync record
        var toDocUploadSyncRec: Document? = DocumentHelper.getDocumentById(toDocSyncRec[0].modelId)
        
        val uploadSyncRec = Sync().apply {
            modelId = toDocUploadSyncRec!!._id
            syncModel = "DOCUMENT"
            syncType = 1000
        }

        // Ref.ObjectRef hands the listener a mutable holder around the target document.
        processor.processSyncRecord(uploadSyncRec, userDetails, DeMergeDocumentListener(
            Ref.ObjectRef<Document?>().apply { element = toDocUploadSyncRec },
            processor,
            syncRecord,
            apiCallListener,
            document,
            userDetails,
            networkCallKey,
            toDocSyncRec
        ), false)
    }
}
