/*
 * Reloads the fragment's folders and documents through the database helpers, then switches to
 * Dispatchers.Main to fill folderList and the adapter. folderId sets the scope: a nonzero value
 * loads that folder's documents and subfolders, and zero loads recent documents and all folders.
 * When tag filtering is on and tags are selected, folders are dropped and only documents that
 * carry a selected tag are kept. onLoaded runs last, and only if the fragment still has a view.
 */
package com.zoho.android.documentscanner.fragments

import android.util.Log
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.loadAllFoldersAndDocuments(
    onLoaded: (() -> Unit)? = null
) {
    // With no attached context the function returns at once, and neither the lists nor onLoaded
    // are touched.
    val context = context ?: return

    if (!ZLoginHelper.isSignedIn(context)) {
        System.currentTimeMillis()
    }

    mutableListDocuments = if (folderId != 0L) {
        // Each !! throws NullPointerException if its helper returns null.
        documentHelper.getDocumentsInFolder(folderId)!!
    } else {
        documentHelper.getRecentDocuments()!!
    }

    val updatedFolders = if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
        ArrayList<Folder>()
    } else if (folderId != 0L) {
        folderHelper.getSubFolders(folderId)!!
    } else {
        folderHelper.allFolderEntries!!
    }

    arrfolder = ArrayList(updatedFolders)
    // arrSearchDocuments always holds every active document, whatever the scope or filter.
    arrSearchDocuments = ArrayList(documentHelper.getActiveDocuments()!!)

    val filteredDocs = if (isFilteringByTags && selectedTagsForFiltering.isNotEmpty()) {
        val selectedTagIds = ArrayList(selectedTagsForFiltering.map { it._id })
        val docsWithTags = docTagJoinHelper.getTagJoinsByTagIds(selectedTagIds) ?: emptyList()
        // Keeps a document only if it is among the documents carrying the selected tags.
        mutableListDocuments.filter { doc -> docsWithTags.any { it._id == doc._id } }
    } else {
        mutableListDocuments
    }

    arrDocument.clear()
    for (doc in filteredDocs) {
        // An item shows as locked only when it is locked and app lock is on. For example,
        // locked=true with app lock off gives false.
        doc.uILocked = doc.locked && isAppLockEnabled()
        arrDocument.add(doc)
    }

    val totalDocuments = documentHelper.getActiveDocuments()?.size ?: 0
    // This counts only pages with no OCR text, and the count is used just in the log line.
    val pagesWithoutOcr = DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.getAllPagesWithoutOcrText()?.size ?: 0

    Log.d(
        "DocumentListFragment",
        "Account Summary - Documents: $totalDocuments, Pages: $pagesWithoutOcr Timber v"
    )

    withContext(Dispatchers.Main) {
        // The load can finish after the fragment has been removed or its view destroyed, so all UI
        // work is skipped in that case.
        if (isAdded && view != null) {
            folderList.clear()

            if (arrfolder.isNotEmpty()) {
                val sortedFolders = ArrayList<Folder>(arrfolder.size)
                for (folder in arrfolder) {
                    folder.uILocked = folder.locked && isAppLockEnabled()
                    sortedFolders.add(folder)
                }
                folderList.addAll(sortedFolders)
            }

            if (arrSearchDocuments.isNotEmpty()) {
                // The tag and page maps are rebuilt only when there are active documents.
                loadTagWithDocId()
                loadPageWithDocId()
            }

            if (arrDocument.isEmpty()) {
                if (documentListAdapter == null) {
                    setupAdapter()
                } else {
                    mBinding.documentListRecyclerView.recycledViewPool?.clear()
                    documentListAdapter?.updateFoldersAndDocuments(
                        folderList, arrDocument, arrSearchDocuments, documentPageMap, documentTagMap
                    )
                }
            }

            checkAndResetNoDocumentsLayout(false)

            // The grid layout is forced only at the root level and outside the reminders view.
            if (folderId == 0L && !isViewingReminders) {
                showGridLayout()
            }

            onLoaded?.invoke()
        }
    }
}
