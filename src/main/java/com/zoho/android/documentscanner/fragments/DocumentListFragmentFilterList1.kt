/*
 * Rebuilds arrDocument from the current folder's documents, or from the active documents at the
 * top level. When tag filtering is on, it keeps only tagged documents, then refreshes the adapter
 * on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.filterList1() {
    // Get documents based on folder
    val documentsFromFolder =
        if (folderId != 0L) {
            documentHelper.getDocumentsInFolder(folderId) ?: emptyList()
        } else {
            documentHelper.activeDocuments ?: emptyList()
        }

    // Filter by tags if needed
    val filteredDocuments =
        if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
            val tagIds = selectedTagsForFiltering.map { it._id }
            val taggedDocuments =
                docTagJoinHelper.getTagJoinsByTagIds(tagIds = ArrayList(tagIds))
                    ?: emptyList()
            // A document stays if any join record's _id equals its own _id, and each document
            // scans the whole join list.
            documentsFromFolder.filter { document ->
                taggedDocuments.any { taggedDocument -> taggedDocument._id == document._id }
            }
        } else {
            documentsFromFolder
        }

    arrDocument.clear()
    arrDocument.addAll(filteredDocuments)

    withContext(Dispatchers.Main) {
        filterList11()
    }
}
