/*
 * Asks the adapter to redraw the row at folderIndex, which is used with no offset.
 */
package com.zoho.android.documentscanner.fragments

class NotifyItemChangedRunnable(private val fragment: DocumentListFragment, private val folderIndex: Int) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemChanged(folderIndex)
    }

}
