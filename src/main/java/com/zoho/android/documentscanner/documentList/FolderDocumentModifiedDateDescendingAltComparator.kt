/*
 * Orders folders and documents together by modified date, newest first, reading the date from
 * whichever variant each item is.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator
import kotlin.comparisons.compareValues

class FolderDocumentModifiedDateDescendingAltComparator : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        // The left-hand value comes from second, which reverses the order; a null date, ranked
        // lowest by compareValues, sorts last.
        val firstDate = when (second) {
            is FolderDocument.FolderItem -> second.folder.modifiedDate
            is FolderDocument.DocumentItem -> second.document.modifiedDate
        }
        val secondDate = when (first) {
            is FolderDocument.FolderItem -> first.folder.modifiedDate
            is FolderDocument.DocumentItem -> first.document.modifiedDate
        }
        return compareValues(firstDate, secondDate)
    }
}
