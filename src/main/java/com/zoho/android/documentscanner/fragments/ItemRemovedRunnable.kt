/*
 * Tells the adapter, if any, that row index was removed, then re-checks the no-documents layout.
 */
package com.zoho.android.documentscanner.fragments

class ItemRemovedRunnable(private val fragment: DocumentListFragment, private val index: Int) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemRemoved(index)
        fragment.checkAndResetNoDocumentsLayout(false)
    }
}
