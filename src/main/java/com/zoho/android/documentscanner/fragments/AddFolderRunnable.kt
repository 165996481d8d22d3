/*
 * Signals an insert at adapter position 0, scrolls there, then calls
 * checkAndResetNoDocumentsLayout with false.
 */
package com.zoho.android.documentscanner.fragments

class AddFolderRunnable(private val fragment: DocumentListFragment) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemInserted(0)
        fragment.mBinding.documentListRecyclerView.scrollToPosition(0)
        fragment.checkAndResetNoDocumentsLayout(false)
    }

}
