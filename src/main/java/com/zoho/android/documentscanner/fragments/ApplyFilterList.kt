/*
 * Rebuilds the fragment's document and folder lists from the current folder and tag filter, then
 * refreshes the filter UI on the main thread, while the queries run on the caller's context.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies current filter state (folder and/or tags) and updates documents and folders lists.
 */
internal suspend fun DocumentListFragment.applyFilterList() {
    // A folderId of 0 takes all active documents, and any other value takes only that folder's
    // documents; a null result becomes an empty list.
    val documents = if (folderId != 0L) {
        documentHelper.getDocumentsInFolder(folderId) ?: emptyList()
    } else {
        documentHelper.getActiveDocuments() ?: emptyList()
    }

    val filteredDocuments = if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
        val tagIds = ArrayList(selectedTagsForFiltering.map { it._id })
        val tagJoins = docTagJoinHelper.getTagJoinsByTagIds(tagIds) ?: emptyList()
        documents.filter { doc -> tagJoins.any { join -> join._id == doc._id } }
    } else {
        documents
    }

    // Folders are listed only at the top level with no tag filter active.
    val folders = if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
        ArrayList<Folder>()
    } else if (folderId != 0L) {
        ArrayList<Folder>()
    } else {
        folderHelper.foldersForUpload ?: ArrayList<Folder>()
    }

    // Both lists are filled before switching to Main, so updateFilterUi sees their finished
    // contents.
    arrDocument.clear()
    arrDocument.addAll(filteredDocuments)
    folderList.clear()
    folderList.addAll(folders)

    withContext(Dispatchers.Main) {
        updateFilterUi()
    }
}
