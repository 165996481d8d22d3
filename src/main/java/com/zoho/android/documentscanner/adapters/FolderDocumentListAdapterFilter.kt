/*
 * Builds the folder and document lists that FolderDocumentListAdapter shows for a search text and
 * a category, then hands them to the adapter. The queries depend on three things: whether the
 * adapter is inside a folder, whether the search text is empty, and the category string. Each
 * result set gets its lock state updated before it is collected. The database work runs on the
 * caller's dispatcher. Only applyFilterResults is moved to Dispatchers.Main, and it receives the
 * two separate lists.
 */
package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FolderDocumentListAdapter.filterItems(constraint: String, category: String) {
    val folders = ArrayList<Any>()
    val documents = ArrayList<Any>()
    val isAppLocked = this.isAppLockEnabled()
    // Lowercases the text and trims leading and trailing characters up to and including space, so
    // "  Invoice\t" becomes "invoice". Folder searches pass this pattern directly, and document
    // searches wrap it in % wildcards.
    val filterPattern = constraint.lowercase().trim { it <= ' ' }
    // Only a non-null, non-zero folder id counts as being inside a folder, so an id of 0 falls
    // through to the top-level branch below.
    if (getFolderId() != null && getFolderId() != 0L) {
        if (constraint.isEmpty()) {
            // Inside a folder, only "Documents" and "All" produce results; any other category
            // leaves both lists empty, and subfolders are never listed.
            when (category) {
                "Documents", "All" -> {
                    val cloudFolders = FolderHelper.getFoldersForUpload()
                    val items = DocumentHelper.getDocumentsInFolder(getFolderId()!!)
                    // Throws if the helper returns null; the upload folders from
                    // getFoldersForUpload are passed along with the app-lock flag.
                    updateDocumentsLockState(items!!,isAppLocked,cloudFolders)
                    documents.addAll(items)
                }
            }
        } else {
            when (category) {
                "Documents", "All" -> {
                    var docResults : List<Document>? = null
                    // An existing and enabled searchThroughDocFeature selects the title query; a
                    // missing or disabled one selects the content query.
                    if (SubscriptionManager.getInstance(getContext()).searchThroughDocFeature != null &&
                        SubscriptionManager.getInstance(getContext()).searchThroughDocFeature!!.featureEnabled) {
                        docResults = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                            ?.searchDocumentsInFolderByTitle(getFolderId()!!, "%$filterPattern%")
                    } else {
                        docResults = DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()
                            ?.searchDocumentsInFolderByContent(getFolderId()!!, "%$filterPattern%")
                    }
                    // A null database instance or DAO gives null through the safe calls, and both
                    // null and empty results add nothing.
                    if (docResults!=null && docResults.isNotEmpty()) {
                        val cloudFolders = FolderHelper.getFoldersForUpload()
                        updateDocumentsLockState(docResults,isAppLocked,cloudFolders)
                        documents.addAll(docResults)
                    }
                }
            }
        }
    } else {
        if (constraint.isEmpty()) {
            when (category){
                "Documents" -> {
                    val recentDocuments = DocumentHelper.getRecentDocuments()
                    // Recent documents pass null instead of the upload folder list that search
                    // results receive.
                    updateDocumentsLockState(recentDocuments!!,isAppLocked,null)
                    documents.addAll(recentDocuments)
                }
                "Folders" -> {
                    val children: List<Folder>? = FolderHelper.getAllFolderEntries()
                    // Unlike the document update, this returns a new list, and that returned list
                    // is what gets added.
                    val updatedItems = updateFoldersLockState(children, isAppLocked)
                    folders.addAll(updatedItems!!)
                }
                else -> {
                    val children: List<Folder>? = FolderHelper.getAllFolderEntries()
                    val updatedItems = updateFoldersLockState(children, isAppLocked)
                    folders.addAll(updatedItems!!)
                    val recentDocuments = DocumentHelper.getRecentDocuments()
                    updateDocumentsLockState(recentDocuments!!,isAppLocked,null)
                    documents.addAll(recentDocuments)
                }
            }
        } else {
            when (category){
                "Folders" -> {
                        // The pattern is already lowercased, and the helper also ignores case when
                        // matching folder names.
                        val folderList = FolderHelper.searchFoldersByNameIgnoreCase(filterPattern)
                        if (folderList != null && folderList.size > 0) {
                            folders.addAll(updateFoldersLockState(folderList, isAppLocked)!!)
                    }
                }
                "Documents" -> {
                    val documentList =  if (SubscriptionManager.getInstance(getContext()).searchThroughDocFeature != null &&
                        SubscriptionManager.getInstance(getContext()).searchThroughDocFeature!!.featureEnabled) {
                        DocumentHelper.searchDocumentsByTitle(filterPattern)
                    } else {
                        DocumentHelper.searchDocumentsByContent(filterPattern)
                    }
                    if (documentList!=null && documentList.size > 0) {
                        val cloudFolders = FolderHelper.getFoldersForUpload()
                        updateDocumentsLockState(documentList,isAppLocked,cloudFolders)
                        documents.addAll(documentList)
                    }
                }
                else -> {
                    val folderList = FolderHelper.searchFoldersByNameIgnoreCase(filterPattern)
                    if (folderList != null && folderList.size > 0) {
                        folders.addAll(updateFoldersLockState(folderList, isAppLocked)!!)
                    }
                    val documentList = if (SubscriptionManager.getInstance(getContext()).searchThroughDocFeature != null &&
                        SubscriptionManager.getInstance(getContext()).searchThroughDocFeature!!.featureEnabled) {
                        DocumentHelper.searchDocumentsByTitle(filterPattern)
                    } else {
                        DocumentHelper.searchDocumentsByContent(filterPattern)
                    }
                    if (documentList!=null && documentList.size > 0) {
                        val cloudFolders = FolderHelper.getFoldersForUpload()
                        updateDocumentsLockState(documentList,isAppLocked,cloudFolders)
                        documents.addAll(documentList)
                    }
                }
            }
        }
    }
    // The raw constraint, not the trimmed pattern, is what the adapter receives.
    withContext(Dispatchers.Main) {
        applyFilterResults(folders, documents, constraint)
    }
}
