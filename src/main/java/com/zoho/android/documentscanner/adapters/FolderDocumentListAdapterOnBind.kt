/*
 * Gathers one folder's contents and binds them to a FolderListHolder on the main thread. Three
 * parallel lists are built: the items, a type tag for each and a lock flag for each. They stay
 * index-aligned, so bindFolderHolder reads entry i from all three together.
 */
package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FolderDocumentListAdapter.loadFolderItems(
    folderId: Long,
    item: FolderDocumentListAdapter.FolderListHolder,
    position: Int
) {
    val currentDirectoryDocuments: List<Document>? =
        DocumentHelper.getDocumentsInFolder(folderId)
    val currentDirectorySubFolders: List<Folder>? =
        FolderHelper.getChildFolders(folderId)
    val items = ArrayList<Any>()
    val dataTypeList = ArrayList<String>()
    val isLockedItemsList = ArrayList<Boolean>()
    if (currentDirectoryDocuments!=null && currentDirectoryDocuments.size > 0) {
        // Each document adds its first unsynced page rather than itself; a document with no
        // unsynced pages is skipped entirely.
        currentDirectoryDocuments.forEach { document ->
            val pages = PageHelper.getUnsyncedPages(document._id)
            if (pages != null && pages.size > 0) {
                items.add(pages[0])
                dataTypeList.add("document")
                isLockedItemsList.add(document.locked)
            }
        }
    }
    // Subfolders always come after every document, tagged "subfolder".
    if (currentDirectorySubFolders!=null && currentDirectorySubFolders.size > 0) {
        for (i in currentDirectorySubFolders) {
            items.add(i)
            dataTypeList.add("subfolder")
            isLockedItemsList.add(i.locked)
        }
    }
    withContext(Dispatchers.Main) {
        bindFolderHolder(item,items,dataTypeList,isLockedItemsList)
    }
}
