/*
 * Hands the refreshed folder and document lists to the adapter, if present, then rechecks the
 * empty-list layout.
 */
package com.zoho.android.documentscanner.fragments

internal fun DocumentListFragment.filterList21() {
    documentListAdapter?.updateFoldersAndDocuments(
        folderList,
        arrDocument,
        arrSearchDocuments,
        documentPageMap,
        documentTagMap,
    )
    checkAndResetNoDocumentsLayout(false)
}
