/*
 * Reveals a newly synced item in the tagged document list, hiding the empty layout first.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View

/*
* Show the newly added item in the list
* */
fun notifySyncItemInserted(fragment: TaggedDocListFragment) {
    if (fragment.mBinding.emptyTaggedDocLayout.visibility == View.VISIBLE) {
        fragment.mBinding.emptyTaggedDocLayout.visibility = View.GONE
    }
    if (fragment.taggedDocumentListAdapter == null) {
        fragment.setupAdapter()
    } else {
        // Notifies the last index: a size of 3 gives 2, and a size of 0 or 1 gives 0.
        fragment.taggedDocumentListAdapter?.notifyItemInserted(if (fragment.taggedDocumentList.size > 1) fragment.taggedDocumentList.size - 1 else 0)
    }
}
