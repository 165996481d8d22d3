package com.zoho.android.documentscanner.adapters

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder

/**
 * Applies the search results to the existing document and folder lists,
 * and adjusts the visibility of the no-result layout based on the scenario.
 *
 * @param newFolderList The filtered folder list to display.
 * @param newDocumentList The filtered document list to display.
 * @param constraint The search query.
 */
internal suspend fun FolderDocumentListAdapter.applyFilterResults(
    newFolderList: MutableList<Folder>,
    newDocumentList: MutableList<Document>,
    constraint: String
) {
    // The lists are refilled in place, so other holders of these references see the new results.
    folderList.clear()
    folderList.addAll(newFolderList)
    documentList.clear()
    documentList.addAll(newDocumentList)

    // An empty query never shows the no-result layout, even when both lists are empty.
    if (constraint.isEmpty()) {
        noResultLayout.visibility = View.GONE
    } else if (documentList.isEmpty() && folderList.isEmpty()) {
        noResultLayout.visibility = View.VISIBLE
    } else {
        noResultLayout.visibility = View.GONE
    }

    // Both lists may change size arbitrarily, so the whole set is refreshed.
    notifyDataSetChanged()
}
