/*
 * Replaces arrDocument with documents of type "handwriting", treating a null result as empty and
 * dropping null entries, then updates the adapter and the empty-state layout on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadHandwritingDocuments() {
    val documentList: List<Document?> = documentHelper.getDocumentsByType("handwriting")?: emptyList()
    arrDocument.clear()
    arrDocument.addAll(documentList.filterNotNull())

    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
