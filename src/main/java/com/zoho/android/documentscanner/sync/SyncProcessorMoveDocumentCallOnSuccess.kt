/*
 * Applies a moveDocument response to the local document. DocumentConverter copies the fields, both
 * upload version markers take the document's modifiedDate, and the document is saved before the
 * sync record is deleted. A null response leaves everything unchanged.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.DocumentConverter
import com.zoho.android.documentscanner.sync.response.DocumentResponse

/**
 * Maps the data from the response to the local document and deletes the sync record.
 */
internal suspend fun SyncProcessor.moveDocumentCallOnSuccess(
    docResponse: DocumentResponse?,
    document: Document,
    syncRecord: Sync,
) {
    var docResponse1 = docResponse
    if (docResponse1 != null) {
        val documentConverter = DocumentConverter()
        documentConverter.updateFromResponse(document, docResponse1)
        // modifiedDate is read after updateFromResponse, so both markers get whatever value the
        // converter left there.
        document.uploadDocLocalVer = document.modifiedDate
        document.uploadDocRemoteVer = document.modifiedDate
        documentHelper.updateDocument(document)
        syncHelper.deleteSync(syncRecord)
        return
    }
}
