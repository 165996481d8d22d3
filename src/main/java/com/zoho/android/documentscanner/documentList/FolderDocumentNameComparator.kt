/*
 * Orders folders and documents together by name, using a folder's name or a document's name and
 * delegating the comparison to a supplied string comparator.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator

class FolderDocumentNameComparator(private val comparator: Comparator<String>) : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        val firstName = when (first) {
            is FolderDocument.FolderItem -> first.folder.folderName
            is FolderDocument.DocumentItem -> first.document.documentName
        }
        val secondName = when (second) {
            is FolderDocument.FolderItem -> second.folder.folderName
            is FolderDocument.DocumentItem -> second.document.documentName
        }
        // The order and case rules come entirely from the injected comparator, so swapping it
        // changes sorting without touching this class.
        return comparator.compare(firstName, secondName)
    }
}
