/*
 * Rebuilds the folder and document lists for the current folder, then applies them on the main
 * thread. With tag filtering on, only tagged documents are kept and subfolders are hidden. Each
 * item's UI lock flag requires both its own lock and app lock. With documents present, tag and
 * page loading starts. Otherwise the adapter is set up or refreshed and the empty layout and FAB
 * are checked.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.revealFolderContents() {
            arrSearchDocuments = java.util.ArrayList()
            val documents = documentHelper.getDocumentsInFolder(folderId)!!
            mutableListDocuments = documents
            
            // Apply tag filtering if tags are selected
            val filteredDocuments = if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
                // Get tag IDs for filtering
                val tagIds = selectedTagsForFiltering.map { it._id }
                val documentsWithTags = docTagJoinHelper.getDocumentsByTagIdsOr(java.util.ArrayList(tagIds)) ?: emptyList()
                // The match is by _id and any one tag is enough. With tags A and B selected, a
                // document tagged only with B is kept.
                documents.filter { doc -> documentsWithTags.any { it._id == doc._id } }
            } else {
                documents
            }
            
            // When filtering by tags, no folders are shown
            val arrtemp = if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
                java.util.ArrayList()
            } else {
                folderHelper.getFoldersModifiedAfter(folderId)!!
            }
            
            arrfolder = arrtemp
            arrDocument.clear()
            arrSearchDocuments.clear()
            for (doc in filteredDocuments) {
                val documentDTO = arrDocument
                doc.isUILocked = doc.locked && isAppLockEnabled()
                documentDTO.add(doc)
            }
            
            // Copy the documents into the search list
            for (doc in arrDocument) {
                // The search list starts as a copy of arrDocument that holds the same objects.
                arrSearchDocuments.add(doc)
            }
            
            withContext(Dispatchers.Main) {
                // If the fragment has detached while loading, nothing is applied.
                if (!isAdded || view == null) return@withContext
                // Apply folder list with lock flag
                folderList.clear()
                val folders = arrfolder
                if (!folders.isEmpty()) {
                    val tempFolders = folders.map { folder ->
                        folder.isUILocked = folder.locked && isAppLockEnabled()
                        folder
                    }
                    folderList.addAll(tempFolders)
                }
                
                // The adapter is set up or updated here only when there are no documents.
                if (!arrDocument.isEmpty()) {
                    loadTagWithDocId()
                    loadPageWithDocId()
                    markDocumentsOrFoldersAvailable()
                } else {
                    if (documentListAdapter == null) {
                        setupAdapter()
                    } else {
                        // Update adapter data
                        documentListAdapter?.updateFoldersAndDocuments(folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap)
                    }
                    checkAndResetNoDocumentsLayout(false)
                    // The FAB check runs 200 ms after the empty-layout reset.
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                        checkAndShowFabButton()
                    }, 200)
                }
            }
}
