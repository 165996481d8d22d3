/*
 * Orders folders and documents together by created date, oldest first, reading the date from
 * whichever variant each item is.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator
import kotlin.comparisons.compareValues

class FolderDocumentCreatedDateComparator : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        val firstDate = when (first) {
            is FolderDocument.FolderItem -> first.folder.createdDate
            is FolderDocument.DocumentItem -> first.document.createdDate
        }
        val secondDate = when (second) {
            is FolderDocument.FolderItem -> second.folder.createdDate
            is FolderDocument.DocumentItem -> second.document.createdDate
        }
        // compareValues ranks a null date below any real date, so undated items sort first; for
        // example, a date in 2020 against one in 2021 gives a negative result.
        return compareValues(firstDate, secondDate)
    }
}
