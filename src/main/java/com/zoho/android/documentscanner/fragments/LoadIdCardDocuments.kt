/*
 * Fetches "id_card" documents into arrDocument in place of its old entries, then refreshes the
 * adapter and empty-state layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadIdCardDocuments() {
    val idCardDocuments = documentHelper.getDocumentsByType("id_card") ?: emptyList()
    
    arrDocument.clear()
    arrDocument.addAll(idCardDocuments)
    
    // The view updates run on Dispatchers.Main; if the adapter is null, only the list refresh is
    // skipped.
    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
