/*
 * Builds fresh folder, document and search lists from the database helpers, then passes them to
 * applyRefreshedDocumentList on the main dispatcher. Documents come from the open folder or from
 * the recent list, narrowed to the selected tags when tag filtering is active. Each folder and
 * document gets its UI lock state from its own locked flag and the app lock setting.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads folders and documents from the database and shows them on the main thread. */
internal suspend fun DocumentListFragment.refreshDocumentList() {
    val tempFolderList = ArrayList<Folder>()
    val tempDocumentList = ArrayList<Document>()
    val tempSearchDocuments = ArrayList<Document>()

    // Load documents: filter by parent folder when one is open
    val listDocuments: List<Document> = if (this.folderId != 0L) {
        documentHelper.getDocumentsInFolder(this.folderId) ?: ArrayList()
    } else {
        documentHelper.getRecentDocuments() ?: ArrayList()
    }
    val selectedTags = this.selectedTagsForFiltering
    // Tag filtering counts as active only with at least one selected tag. An empty selection gives
    // the unfiltered documents and the folders.
    val isTagFilterActive = this.isFilteringByTags && selectedTags.isNotEmpty()

    // Load folders; none while filtering by tags
    val listFolders: List<Folder?> = when {
        isTagFilterActive -> ArrayList()
        this.folderId != 0L -> folderHelper.getFoldersModifiedAfter(this.folderId) ?: ArrayList()
        else -> folderHelper.allFolderEntries ?: ArrayList()
    }

    // Load search entries
    val allDocuments = documentHelper.getActiveDocuments() ?: ArrayList()
    tempSearchDocuments.addAll(allDocuments)

    if (isTagFilterActive) {
        val tagIds = ArrayList<Long>()
        selectedTags.forEach { tag ->
            tagIds.add(tag._id)
        }
        val listDocTags = docTagJoinHelper.getTagJoinsByTagIds(tagIds) ?: emptyList()
        // A document stays when any returned join has the same _id. A document matching several
        // tags is still added only once, because the filter runs over listDocuments.
        val filteredDocs = listDocuments.filter { doc -> listDocTags.any { it._id == doc._id } }
        for (documents in filteredDocs) {
            // uILocked is true only when both values are true. For example, locked=true with app
            // lock off gives false.
            documents.uILocked = documents.locked && isAppLockEnabled()
            tempDocumentList.add(documents)
        }
    } else {
        for (documents in listDocuments) {
            documents.uILocked = documents.locked && isAppLockEnabled()
            tempDocumentList.add(documents)
        }
    }

    if (listFolders.isNotEmpty()) {
        for (folders in listFolders) {
            folders!!.setUILocked(folders.locked && isAppLockEnabled())
            tempFolderList.add(folders)
        }
    }

    // The tag and page maps are reloaded only when there is at least one active document.
    if (tempSearchDocuments.isNotEmpty()) {
        this.loadTagWithDocId()
        this.loadPageWithDocId()
    }

    this.mutableListDocuments = listDocuments
    // arrfolder gets a new list here. applyRefreshedDocumentList later clears it and refills it
    // from tempFolderList, which holds the same folders.
    this.arrfolder = ArrayList(listFolders.filterNotNull())

    withContext(Dispatchers.Main) {
        applyRefreshedDocumentList(tempFolderList, tempDocumentList, tempSearchDocuments)
    }
}
