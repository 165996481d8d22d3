/*
 * Returns the unsynced pages of the document at clickedPosition, which must be a valid index into
 * arrDocument.
 */
package com.zoho.android.documentscanner.fragments

internal fun DocumentListFragment.getPageListForSelected(): List<*> {
    val documentId = arrDocument[clickedPosition]._id
    return pageHelper.getUnsyncedPages(documentId)!!
}
