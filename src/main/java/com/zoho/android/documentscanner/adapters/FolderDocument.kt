/*
 * Lets one list hold both folders and documents, so code matching on it handles just these two
 * cases.
 */
package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder

sealed class FolderDocument {

    data class FolderItem(val folder: Folder) : FolderDocument()

    data class DocumentItem(val document: Document) : FolderDocument()

}
