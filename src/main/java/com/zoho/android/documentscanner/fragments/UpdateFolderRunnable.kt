/*
 * Redraws the row at folderIndex; unlike document updates, no folderList.size offset is added.
 */
package com.zoho.android.documentscanner.fragments

class UpdateFolderRunnable( private val fragment: DocumentListFragment, private val folderIndex: Int) :
    Runnable {
    override fun run() {
        fragment.documentListAdapter?.notifyItemChanged(folderIndex)
    }

}
