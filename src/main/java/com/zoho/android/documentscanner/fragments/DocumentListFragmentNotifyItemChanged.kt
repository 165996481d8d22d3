/*
 * Refreshes a document row whose adapter position follows every folder row.
 */
package com.zoho.android.documentscanner.fragments

internal suspend fun DocumentListFragment.notifyDocumentItemChanged(index: Int) {
    documentListAdapter?.notifyItemChanged(folderList.size + index)
}
