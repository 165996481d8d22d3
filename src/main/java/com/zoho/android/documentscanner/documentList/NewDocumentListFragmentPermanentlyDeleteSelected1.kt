/*
 * Permanently deletes the selected items: every selected folder first, then every selected
 * document, passing each item's wrapped folder or document to the fragment's delete methods in
 * list order.
 */
package com.zoho.android.documentscanner.documentList

internal class NewDocumentListFragmentPermanentlyDeleteSelected1(private val selectedFolders: List<FolderDocument.FolderItem>, private val selectedDocuments: List<FolderDocument.DocumentItem>, private val fragment: NewDocumentListFragment) {
    fun invoke() {
        for (folder in selectedFolders) {
            fragment.deleteFolderPermanently(folder.folder)
        }

        for (document in selectedDocuments) {
            fragment.deleteDocumentPermanently(document.document)
        }
    }
}
