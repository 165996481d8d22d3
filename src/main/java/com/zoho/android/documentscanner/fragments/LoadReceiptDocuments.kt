/*
 * Fetches "receipt" documents into arrDocument, replacing what it held, then refreshes the adapter
 * and the no-documents layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadReceiptDocuments() {
    // A null result becomes an empty list, so the list is simply emptied.
    val receiptDocuments = documentHelper.getDocumentsByType("receipt") ?: emptyList()
    
    arrDocument.clear()
    arrDocument.addAll(receiptDocuments)
    
    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
