/*
 * Tells DiffUtil when two entries of a mixed folder and document list are the same entry and when
 * they need redrawing. Identity is the _id within the same kind, and contents compare only the
 * fields listed for each kind. The class is open, so it can be subclassed.
 */
package com.zoho.android.documentscanner.documentList

import androidx.recyclerview.widget.DiffUtil

open class FolderDocumentDiffCallback : DiffUtil.ItemCallback<FolderDocument>() {
    override fun areItemsTheSame(oldItem: FolderDocument, newItem: FolderDocument): Boolean {
        // A folder and a document never match, even with equal _id values, so a change of kind is
        // seen as a removal plus an insertion.
        return when {
            oldItem is FolderDocument.FolderItem && newItem is FolderDocument.FolderItem ->
                oldItem.folder._id == newItem.folder._id

            oldItem is FolderDocument.DocumentItem && newItem is FolderDocument.DocumentItem ->
                oldItem.document._id == newItem.document._id

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: FolderDocument, newItem: FolderDocument): Boolean {
        return when {
            // Child lists are compared with equals, so any change in a folder's children redraws
            // its row.
            oldItem is FolderDocument.FolderItem && newItem is FolderDocument.FolderItem ->
                oldItem.folder.folderName == newItem.folder.folderName &&
                        oldItem.folder.locked == newItem.folder.locked &&
                        oldItem.folder.uILocked == newItem.folder.uILocked &&
                        oldItem.folder.isSelected == newItem.folder.isSelected &&
                        oldItem.folder.childFoldersList == newItem.folder.childFoldersList &&
                        oldItem.folder.childDocumentsList == newItem.folder.childDocumentsList


            oldItem is FolderDocument.DocumentItem && newItem is FolderDocument.DocumentItem ->
                oldItem.document.documentName == newItem.document.documentName &&
                        oldItem.document.modifiedDate == newItem.document.modifiedDate &&
                        oldItem.document.locked == newItem.document.locked &&
                        oldItem.document.uILocked == newItem.document.uILocked &&
                        oldItem.document.pageCount == newItem.document.pageCount &&
                        oldItem.document.isSelected == newItem.document.isSelected &&
                        oldItem.document.pageList?.map { page ->
                            Triple(
                                page.previewPath,
                                page.orderIndex,
                                page.modifiedDate?.time
                            )
                        } ==
                        newItem.document.pageList?.map { page ->
                            Triple(
                                page.previewPath,
                                page.orderIndex,
                                page.modifiedDate?.time
                            )
                        }

            else -> false
        }
    }
}
