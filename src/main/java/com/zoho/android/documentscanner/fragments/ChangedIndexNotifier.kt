/*
 * Runnable that tells the list adapter the row at exactly this position changed, with no folder
 * offset added.
 */
package com.zoho.android.documentscanner.fragments

internal class ChangedIndexNotifier(
    private val fragment: DocumentListFragment,
    private val index: Int
) :
    Runnable {

    override fun run() {
        fragment.documentListAdapter?.notifyItemChanged(index)
    }
}
