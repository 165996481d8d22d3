package com.zoho.android.documentscanner.documentList

interface  DocumentFolderRenameListener {
    /**
     * The name is nullable, so implementers must handle null.
     */
    fun onFolderRenamed(folderDocument: FolderDocument,name:String?)
}
