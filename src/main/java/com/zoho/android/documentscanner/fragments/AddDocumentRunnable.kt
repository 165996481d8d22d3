/*
 * Signals an insert at adapter position folderList.size, scrolls to arrfolder.size, then calls
 * checkAndResetNoDocumentsLayout with false.
 */
package com.zoho.android.documentscanner.fragments

class AddDocumentRunnable(private val fragment: DocumentListFragment) : Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemInserted(fragment.folderList.size)
        fragment.mBinding.documentListRecyclerView.scrollToPosition(fragment.arrfolder.size)
        fragment.checkAndResetNoDocumentsLayout(false)
    }
}
