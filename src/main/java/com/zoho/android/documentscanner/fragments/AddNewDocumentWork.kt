/*
 * Finds the new document's list position, caches its unsynced pages, then applies the list update
 * on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentListFragment.addNewDocumentWork(newDocument: Document) {
    val indexOfDocument = indexOfDocument(newDocument, this)
    val documentPage = pageHelper.getUnsyncedPages(newDocument._id)

    // A null page result leaves any earlier map entry unchanged.
    if (documentPage != null){
        documentPageMap.put(newDocument._id, documentPage)
    }
    withContext(Dispatchers.Main) {
        addNewDocumentUpdate(indexOfDocument)
    }
}
