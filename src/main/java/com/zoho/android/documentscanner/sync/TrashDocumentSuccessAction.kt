/*
 * Finishes a successful trash-document request: it copies the returned document id onto the local
 * document when allowed, then always deletes the sync record and reports its sync type.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.DocumentResponse

/**
 * Action for trash document success scenario
 */
class TrashDocumentSuccessAction(
    private val docResponse: DocumentResponse?,
    private val document: Document,
    private val processor: SyncProcessor,
    private val syncRecord: Sync,
    private val apiCallListener: ApiCallListener
) {
    fun run() {
        if (docResponse != null) {
            // The id is written only when the document has none yet or already has the same one.
            // For example, a local id A with a response id B leaves the document untouched.
            if (document.remoteDocFileId == null || document.remoteDocFileId == docResponse.documentId) {
                document.remoteDocFileId = docResponse.documentId
                // Both upload versions are set to modifiedDate, which marks the local and remote
                // copies as matching.
                document.uploadDocLocalVer = document.modifiedDate
                document.uploadDocRemoteVer = document.modifiedDate
                processor.documentHelper.updateDocument(document)
            }
        }
        processor.syncHelper.deleteSync(syncRecord)
        apiCallListener.onErrorCode(syncRecord.syncType)
    }
}
