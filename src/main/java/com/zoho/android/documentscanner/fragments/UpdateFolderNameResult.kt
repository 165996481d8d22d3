/*
 * Finishes a folder rename on the UI: it shows an error dialog when the name is taken, otherwise
 * refreshes the row, and calls putLowRatingScore in both cases.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.R

internal fun DocumentListFragment.updateFolderNameResult(folderName: String, position: Int, isFolderNameExists: Boolean) {
    if (isFolderNameExists) {
        showErrorDialog(resources.getString(R.string.folder_name_exists, folderName), position)
    } else {
        // notify adapter to update folder name
        documentListAdapter?.notifyItemChanged(position)
    }
    putLowRatingScore()
}
