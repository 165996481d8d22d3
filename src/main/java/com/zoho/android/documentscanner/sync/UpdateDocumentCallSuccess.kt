/*
 * Applies a document update response locally, then reports the sync type to the listener whether
 * or not the response was applied.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.response.DocumentResponse

suspend fun SyncProcessor.updateDocumentCallSuccess(
    docResponse: DocumentResponse?,
    document: Document,
    syncRecord: Sync,
    apiCallListener: ApiCallListener
) {
    if (docResponse != null) {
        // Applies only if no remote ID is stored yet or it equals the response's ID; a different
        // stored ID leaves both the document and the sync record unchanged.
        if (document.remoteDocFileId == null || document.remoteDocFileId == docResponse.documentId) {
            document.remoteDocFileId = docResponse.documentId
            document.uploadDocLocalVer = document.modifiedDate
            document.uploadDocRemoteVer = document.modifiedDate

            syncHelper.deleteSyncByLocalId(document._id, "PAGE")

            documentHelper.updateDocument(document)
            syncHelper.deleteSync(syncRecord)
        }
    }

    apiCallListener.onErrorCode(syncRecord.syncType)
}
