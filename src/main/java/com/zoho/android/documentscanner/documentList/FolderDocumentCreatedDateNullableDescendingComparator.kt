/*
 * Orders folders and documents by created time in milliseconds, newest first, with any missing
 * date replaced by the smallest Long.
 */
package com.zoho.android.documentscanner.documentList

import java.util.Comparator
import kotlin.comparisons.compareValues

class FolderDocumentCreatedDateNullableDescendingComparator : Comparator<FolderDocument> {
    override fun compare(first: FolderDocument, second: FolderDocument): Int {
        // Reading second first reverses the order, and Long.MIN_VALUE pushes undated items to the
        // end.
        val firstTime = when (second) {
            is FolderDocument.FolderItem -> second.folder.createdDate?.time ?: Long.MIN_VALUE
            is FolderDocument.DocumentItem -> second.document.createdDate?.time ?: Long.MIN_VALUE
        }
        val secondTime = when (first) {
            is FolderDocument.FolderItem -> first.folder.createdDate?.time ?: Long.MIN_VALUE
            is FolderDocument.DocumentItem -> first.document.createdDate?.time ?: Long.MIN_VALUE
        }
        // With times 100 for first and 200 for second, this compares 200 with 100 and returns
        // positive, so the newer second item comes first.
        return compareValues(firstTime, secondTime)
    }
}
