/*
 * Rebuilds the document grid from the fragment's current span count, then refreshes item spacing
 * and every bound row.
 */
package com.zoho.android.documentscanner.fragments

import androidx.recyclerview.widget.GridLayoutManager

class ConfigurationChangeRefresher(private val fragment: DocumentListFragment) {
    fun run() {
        fragment.mBinding.documentListRecyclerView.layoutManager =
            GridLayoutManager(fragment.mActivity, fragment.gridSpanCount)
        fragment.updateItemSpacing()
        fragment.documentListAdapter?.notifyDataSetChanged()
    }
}
