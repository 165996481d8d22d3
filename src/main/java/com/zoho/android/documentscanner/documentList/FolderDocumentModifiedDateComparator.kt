/*
 * Orders folders and documents together by modified date, oldest first, reading the date from
 * whichever variant each item is.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator
import kotlin.comparisons.compareValues

class FolderDocumentModifiedDateComparator : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        val firstDate = when (first) {
            is FolderDocument.FolderItem -> first.folder.modifiedDate
            is FolderDocument.DocumentItem -> first.document.modifiedDate
        }
        val secondDate = when (second) {
            is FolderDocument.FolderItem -> second.folder.modifiedDate
            is FolderDocument.DocumentItem -> second.document.modifiedDate
        }
        // compareValues ranks a null date lowest, so unmodified items come first; a date in 2020
        // against one in 2021 gives a negative result.
        return compareValues(firstDate, secondDate)
    }
}
