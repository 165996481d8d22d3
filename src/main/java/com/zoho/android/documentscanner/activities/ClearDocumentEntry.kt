package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase

/**
 * Status and id are read from the activity before the suspending database write.
 */
suspend fun TextOcrServiceActivity.clearDocumentEntry() {
    val documentId = this.documentID
    val status = this.documentStatus
    // Writes the document's current status back through the document DAO, if the database is available
    DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateStatus(status, documentId)
}
