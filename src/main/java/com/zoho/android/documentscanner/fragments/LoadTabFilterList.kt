/*
 * Fills the fragment's document list with the documents of type "other", then on the main thread
 * passes it, along with the other lists and maps, to the adapter.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadTabFilterList() {
    // A null result counts as no documents, so the list ends up empty.
    val documentsList = documentHelper.getDocumentsByType("other") ?: emptyList()
    arrDocument.clear()
    arrDocument.addAll(documentsList)

    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(
            folderList,
            arrDocument,
            arrSearchDocuments,
            documentPageMap,
            documentTagMap
        )
        checkAndResetNoDocumentsLayout(false)
    }
}
