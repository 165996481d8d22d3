/*
 * Orders folders and documents together by modified date, newest first, reading the date from
 * whichever variant each item is.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator
import kotlin.comparisons.compareValues

class FolderDocumentModifiedDateDescendingComparator : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        // With 2021 for first and 2020 for second, this compares 2020 with 2021 and returns
        // negative, so first comes ahead.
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
