/*
 * Replaces arrDocument with the open folder's documents when folderId is nonzero, or else with all
 * active documents. A null result counts as empty, and null entries are dropped. The adapter and
 * the empty-state layout are then updated on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadTabDocuments() {
    val listOfDocuments: List<Document?> = (if (folderId != 0L) {
        documentHelper.getDocumentsInFolder(folderId)
    } else {
        documentHelper.getActiveDocuments()
    })  ?: emptyList()

    arrDocument.clear()
    arrDocument.addAll(listOfDocuments.filterNotNull())

    withContext(Dispatchers.Main) {
        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
        checkAndResetNoDocumentsLayout(false)
    }
}
