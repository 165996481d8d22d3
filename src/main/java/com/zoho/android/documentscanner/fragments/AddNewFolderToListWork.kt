/*
 * Loads a folder by id, inserts it at the top of the folder list and scrolls there, then calls
 * checkAndResetNoDocumentsLayout(false) on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DocumentListFragment.addNewFolderToListWork(folderID: Long) {
    var folder = folderHelper.getFolderById(folderID)
    withContext(Dispatchers.Main) {
        // The !! throws if no folder matches the id.
        folderList.add(0, folder!!)
        documentListAdapter?.notifyItemInserted(0)
        mBinding.documentListRecyclerView.scrollToPosition(0)
    }
    withContext(Dispatchers.Main) {
        checkAndResetNoDocumentsLayout(false)
    }
}
