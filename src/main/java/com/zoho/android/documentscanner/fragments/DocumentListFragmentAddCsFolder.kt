/*
 * Looks up a folder by id and puts it at the head of the fragment's folder list on the main
 * thread, or shows an error toast when it is missing or trashed.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast
import com.zoho.android.documentscanner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.addCsFolderToList(folderId: Long): Boolean {
    // The lookup runs on the caller's dispatcher, before the switch to the main thread.
    val folder = folderHelper.getFolderById(folderId)
    withContext(Dispatchers.Main) {
        if (folder != null && !folder.trashed) {
            // Folder already listed: only refresh the first row
            if (folderList.isNotEmpty() && folderList.any { it._id == folderId }) {
                documentListAdapter?.notifyItemChanged(0)
                return@withContext
            }
            folderList.add(0, folder)
            documentListAdapter?.notifyItemInserted(0)
            mBinding.documentListRecyclerView.scrollToPosition(0)
            checkAndResetNoDocumentsLayout(false)
        } else {
            Toast.makeText(context, getString(R.string.create_folder_error), Toast.LENGTH_SHORT).show()
        }
    }
    // True whenever the folder exists and is untrashed, including when it was already listed.
    return folder != null && !folder.trashed
}
