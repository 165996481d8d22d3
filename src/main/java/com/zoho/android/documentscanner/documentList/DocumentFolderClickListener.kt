/*
 * Callbacks for a tap and a long press on a folder or document row, each passed with its position.
 */
package com.zoho.android.documentscanner.documentList

interface DocumentFolderClickListener {
    fun onFolderDocumentClick(folderDocument: FolderDocument, position: Int)
    fun onItemLongClick(folderDocument: FolderDocument, position: Int)
}
