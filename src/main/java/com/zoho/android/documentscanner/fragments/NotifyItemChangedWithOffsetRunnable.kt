/*
 * Redraws a document row: folder rows come first, so its adapter position is folderList.size plus
 * docIndex.
 */
package com.zoho.android.documentscanner.fragments

class NotifyItemChangedWithOffsetRunnable(private val fragment: DocumentListFragment, private val docIndex: Int) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemChanged(fragment.folderList.size + docIndex)
    }

}
