package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

/**
 * No sync row for remoteId means no change. A listed id clears the row, and an unlisted id sets
 * status 5007.
 */
fun permanentDeleteMultipleDocumentsSuccess(
    processor: SyncProcessor,
    remoteId: String,
    syncRecord: Sync,
    listOfRemoteIds: List<String>,
    docMap: HashMap<String, Document>
) {
    val sync = processor.syncHelper.findSyncByRemoteIdAndModel(remoteId, syncRecord.syncModel)
    if (sync != null) {
        val indexOf = listOfRemoteIds.indexOf(remoteId)
        // Only ids the server reported back are cleared locally
        if (indexOf >= 0 && indexOf < listOfRemoteIds.size) {
            processor.syncHelper.deleteSync(sync)
            // Removing the docMap entry means a repeated remoteId deletes the document only once.
            docMap[remoteId]?.let {
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(it).also { _ ->
                    docMap.remove(remoteId)
                }
            }
        } else
            processor.syncHelper.updateSyncStatus(5007, sync._id)
    }
}
