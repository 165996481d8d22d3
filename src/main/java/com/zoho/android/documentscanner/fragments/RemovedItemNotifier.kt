/*
 * Runnable announcing a removed document row, at its document index shifted past the folder rows.
 */
package com.zoho.android.documentscanner.fragments

internal class RemovedItemNotifier(
    private val fragment: DocumentListFragment,
    private val index: Int
) : Runnable {

    override fun run() {
        fragment.documentListAdapter?.notifyItemRemoved(fragment.folderList.size + index)
    }
}
