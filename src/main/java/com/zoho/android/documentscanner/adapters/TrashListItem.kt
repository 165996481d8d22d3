/*
 * Wraps folders and documents in one item type so a single trash list can hold both and read a
 * shared trashedDate.
 */
package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder

/**
 * Sealed class to represent items in the trash list
 */
sealed class TrashListItem {
    /**
     * Milliseconds from the item's modifiedDate, or 0 when that date is null.
     */
    abstract val trashedDate: Long

    data class FolderItem(val folder: Folder) : TrashListItem() {
        override val trashedDate: Long = folder.modifiedDate?.time ?: 0L
    }

    data class DocumentItem(val document: Document) : TrashListItem() {
        override val trashedDate: Long = document.modifiedDate?.time ?: 0L
    }
}
