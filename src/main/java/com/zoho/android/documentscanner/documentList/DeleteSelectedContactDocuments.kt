/*
 * Permanently deletes the document behind each selected contact item, in list order; an empty list
 * does nothing.
 */
package com.zoho.android.documentscanner.documentList

internal suspend fun deleteSelectedContactDocuments(
    selectedItems: List<ContactListItem>,
    fragment: NewDocumentListFragment,
) {
    for (item in selectedItems) {
        fragment.deleteDocumentPermanently(item.document)
    }
}
