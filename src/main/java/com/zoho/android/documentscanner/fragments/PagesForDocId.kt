package com.zoho.android.documentscanner.fragments

import android.view.View
import com.zoho.android.documentscanner.database.model.Page

/**
 * Does nothing, not even storing the pages, while the view is unbound or the fragment is detached.
 */
fun RemindersStatusFragment.showPagesForDocId(docId: Long, pageList: List<Page>, index: Int) {
    // mBinding is lateinit; reading it fails until the view is bound
    if (!isAdded || activity == null || !runCatching { mBinding }.isSuccess) return

    // Store the pages for the document
    documentPageMap.put(docId, pageList)

    // Hide the "No Reminders" layout
    mBinding.noRemindersLayout.visibility = View.GONE

    // Notify the adapter that a new item is inserted at the correct position
    documentListAdapter?.notifyItemInserted(index)
}
