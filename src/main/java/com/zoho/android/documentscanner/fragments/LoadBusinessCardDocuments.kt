/*
 * Fetches "business_card" documents, replaces arrDocument's contents in place, then refreshes the
 * adapter and empty-state layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadBusinessCardDocuments() {
    // A null result from the helper counts as an empty list.
    val businessCardDocuments = documentHelper.getDocumentsByType("business_card") ?: emptyList()
    
    arrDocument.clear()
    arrDocument.addAll(businessCardDocuments)
    
    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
