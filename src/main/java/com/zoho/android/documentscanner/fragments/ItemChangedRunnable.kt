/*
 * Tells the adapter, if any, that row index changed, then re-checks the no-documents layout.
 */
package com.zoho.android.documentscanner.fragments

class ItemChangedRunnable(private val fragment: DocumentListFragment, private val index: Int) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemChanged(index)
        fragment.checkAndResetNoDocumentsLayout(false)
    }
}
