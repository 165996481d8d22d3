/*
 * Pushes the current lists and maps into the adapter, if one exists, then rechecks the empty-list
 * layout.
 */
package com.zoho.android.documentscanner.fragments

internal fun DocumentListFragment.filterList11() {
    documentListAdapter?.updateFoldersAndDocuments(
        folderList,
        arrDocument,
        arrSearchDocuments,
        documentPageMap,
        documentTagMap,
    )
    checkAndResetNoDocumentsLayout(false)
}
