/*
 * Loads all tags and, on the main thread, switches between the tag list and the no-tags text. When
 * there are tags it updates the adapter right away and forces the list and an enclosing layout to
 * measure again.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refresh sidebar tags after layout change
 */
suspend fun DocumentListFragment.refreshSidebarTagsAfterLayoutChange(
    noTagsTextView: TextView?,
    tagsRecyclerView: RecyclerView?
) {
    val tags = tagHelper.getAllTags() ?: emptyList()
    
    withContext(Dispatchers.Main) {
        if (tags.isNotEmpty()) {
            noTagsTextView?.visibility = View.GONE
            tagsRecyclerView?.visibility = View.VISIBLE
            sidebarTagsAdapter?.updateTags(tags)
            if (tagsRecyclerView != null) {
                tagsRecyclerView.invalidate()
                // Re-measure the enclosing layout as well
                view?.findViewById<LinearLayout>(2131364388)?.requestLayout()
                tagsRecyclerView.requestLayout()
                // The posted call asks for layout a second time after work already queued on the
                // view's thread has run.
                tagsRecyclerView.post { tagsRecyclerView.requestLayout() }
            }
        } else {
            noTagsTextView?.visibility = View.VISIBLE
            tagsRecyclerView?.visibility = View.GONE
        }
    }
}
