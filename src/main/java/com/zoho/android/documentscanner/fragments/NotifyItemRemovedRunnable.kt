/*
 * Reports a removed document row at folderList.size plus docIndex, because folder rows precede
 * document rows.
 */
package com.zoho.android.documentscanner.fragments

class NotifyItemRemovedRunnable(private val fragment: DocumentListFragment, private val docIndex: Int) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemRemoved(fragment.folderList.size + docIndex)
    }

}
