/*
 * Fetches "form" documents into arrDocument, dropping its previous entries, then updates the
 * adapter and the no-documents layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadFormDocuments() {
    val formDocuments = documentHelper.getDocumentsByType("form") ?: emptyList()
    
    // The list is cleared first, so a null or empty result leaves no documents shown.
    arrDocument.clear()
    arrDocument.addAll(formDocuments)
    
    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
