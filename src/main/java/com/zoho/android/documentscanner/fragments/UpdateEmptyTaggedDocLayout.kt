package com.zoho.android.documentscanner.fragments

import android.view.View

internal fun TaggedDocListFragment.updateEmptyTaggedDocLayout() {
    val taggedDoc = taggedDocumentList

    // Show the empty layout once no tagged document is left
    if (taggedDoc.isEmpty()) {
        mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
        // This rebuilds the menu for the empty state. Nothing changes while documents remain.
        mActivity?.invalidateOptionsMenu()
    }
}
