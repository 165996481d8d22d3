/*
 * Fetches "table" documents into arrDocument in place of its old entries, then updates the adapter
 * and the empty-state layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadTableDocuments() {
    val tableDocuments = documentHelper.getDocumentsByType("table") ?: emptyList()
    
    arrDocument.clear()
    arrDocument.addAll(tableDocuments)
    
    withContext(Dispatchers.Main) {
        // The adapter gets the full set of lists and maps; only arrDocument changed here.
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
