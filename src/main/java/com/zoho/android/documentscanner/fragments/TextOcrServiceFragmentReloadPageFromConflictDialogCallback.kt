package com.zoho.android.documentscanner.fragments

/**
 * Reloads the current page data after a conflict dialog callback by calling [getPageForId]
 * with the current document ID.
 */
suspend fun TextOcrServiceFragment.reloadPageFromConflictDialogCallback() {
    // This is the same document-wide reload as the dialog-choice path.
    getPageForId(documentID)
}
