package com.zoho.android.documentscanner.documentList

interface  DocumentFolderRenameListener {
    /**
     * The name is the trimmed text the user confirmed.
     */
    fun onFolderRenamed(folderDocument: FolderDocument, name: String)
}
