/*
 * One list entry that is either a folder or a document, so a single list and diff callback can
 * hold both kinds.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder

sealed class FolderDocument {
    data class FolderItem(val folder: Folder) : FolderDocument()
    data class DocumentItem(val document: Document) : FolderDocument()
}
