/*
 * Runnable marking a document row changed, shifting its document index past the folder rows shown
 * first.
 */
package com.zoho.android.documentscanner.fragments

internal class ChangedItemNotifier(
    private val fragment: DocumentListFragment,
    private val index: Int
) : Runnable {

    override fun run() {
        fragment.documentListAdapter?.notifyItemChanged(fragment.folderList.size + index)
    }
}
