/*
 * Loads the active, archived and deleted document lists on the calling coroutine's dispatcher. It
 * then switches to the main thread to pass them, with the activity, to updateDocumentsCount.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.setDocumentsCountCoroutine(
    activity: DocumentListActivity
) {
    val activeDocuments = activity.documentHelper.getActiveDocuments()
    // This becomes null if the database instance or its DAO is null, and it is passed on as null.
    val archivedDocuments = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getArchivedDocuments()
    val deletedDocuments = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getDeletedDocuments()

    withContext(Dispatchers.Main) {
        updateDocumentsCount(
            activeDocuments,
            activity,
            archivedDocuments,
            deletedDocuments
        )
    }
}
