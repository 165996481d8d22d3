/*
 * Turns selected positions in a combined list, with folders first and then documents, into the ids
 * of documents to move, expanding each selected folder into its documents.
 */
package com.zoho.android.documentscanner.fragments

import android.util.SparseBooleanArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects document IDs from selected folders and documents from [selectedIds].
 * Adds to [documentList].
 */
internal suspend fun DocumentListFragment.getSelectedDocumentsToMove(
    selectedIds: SparseBooleanArray,
    folderSize: Int,
    documentList: ArrayList<Long>
) {
    for (index in 0 until selectedIds.size()) {
        if (selectedIds.valueAt(index)) {
            val id = selectedIds.keyAt(index)
            // Positions at or past folderSize are documents: with 3 folders, position 5 maps to
            // arrDocument[2].
            if (id >= folderSize) {
                documentList.add(arrDocument[id - folderSize]._id)
            } else {
                val folderId = folderList[id]._id
                // Folder contents are read on IO, and a null result adds nothing.
                val documentsInFolder = withContext(Dispatchers.IO) {
                    documentHelper.getDocumentsInFolder(folderId)
                }
                documentsInFolder?.forEach { documentList.add(it._id) }
            }
        }
    }
}
