/*
 * Runnable for a fixed adapter position. Actions 0 and 2 report a removal, and 1 or any other
 * value reports a change.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View

// Refreshes the tagged document list after an item was removed or changed; [action] selects which.
class TaggedDocListUpdater(
    private val fragment: TaggedDocListFragment,
    private val position: Int,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // When the adapter is null nothing is notified, but the empty check below still
                // runs.
                fragment.taggedDocumentListAdapter?.notifyItemRemoved(position)
                // This reads the backing list, so the item must already be gone from
                // taggedDocumentList. The empty layout is only ever shown here and never hidden
                // again.
                if (fragment.taggedDocumentList.size == 0) {
                    fragment.mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
                }
            }
            1 -> fragment.taggedDocumentListAdapter?.notifyItemChanged(position)
            2 -> {
                fragment.taggedDocumentListAdapter?.notifyItemRemoved(position)
                if (fragment.taggedDocumentList.size == 0) {
                    fragment.mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
                }
            }
            else -> fragment.taggedDocumentListAdapter?.notifyItemChanged(position)
        }
    }
}
