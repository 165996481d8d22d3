/*
 * Orders folders and documents together by created date, newest first, reading the date from
 * whichever variant each item is.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator
import kotlin.comparisons.compareValues

class FolderDocumentCreatedDateDescendingComparator : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        // Taking the left-hand value from second reverses the order; a null date, ranked lowest by
        // compareValues, therefore sorts last.
        val firstDate = when (second) {
            is FolderDocument.FolderItem -> second.folder.createdDate
            is FolderDocument.DocumentItem -> second.document.createdDate
        }
        val secondDate = when (first) {
            is FolderDocument.FolderItem -> first.folder.createdDate
            is FolderDocument.DocumentItem -> first.document.createdDate
        }
        return compareValues(firstDate, secondDate)
    }
}
