/*
 * Passes the current lists and maps to the adapter when one exists, then re-evaluates the
 * no-documents layout.
 */
package com.zoho.android.documentscanner.fragments

internal fun DocumentListFragment.filterList31() {
    documentListAdapter?.updateFoldersAndDocuments(
        folderList,
        arrDocument,
        arrSearchDocuments,
        documentPageMap,
        documentTagMap,
    )
    checkAndResetNoDocumentsLayout(false)
}
