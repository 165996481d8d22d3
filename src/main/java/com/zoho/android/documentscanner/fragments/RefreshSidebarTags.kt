/*
 * Loads all tags, then on the main thread shows either the tag list or the no-tags text. When
 * there are tags, a task delayed by 100 ms sets the grid span count from the current orientation
 * and then gives the tags to the sidebar adapter.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refresh sidebar tags
 */
suspend fun DocumentListFragment.refreshSidebarTags(
    noTagsTextView: TextView?,
    tagsRecyclerView: RecyclerView?
) {
    // A null result from the tag helper counts as no tags and leads to the empty-state branch.
    val tags = tagHelper.getAllTags() ?: emptyList()
    
    withContext(Dispatchers.Main) {
        if (tags.isNotEmpty()) {
            noTagsTextView?.visibility = View.GONE
            tagsRecyclerView?.visibility = View.VISIBLE
            // The block runs under Dispatchers.Main, so myLooper() is the main looper here.
            android.os.Handler(android.os.Looper.myLooper()!!).postDelayed({
                try {
                    val context = tagsRecyclerView?.context
                    val orientation = context?.resources?.configuration?.orientation ?: android.content.res.Configuration.ORIENTATION_PORTRAIT
                    val isLandscape = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                    // Landscape gives two columns and any other orientation gives one. A missing
                    // context falls back to portrait, which means one column.
                    val spanCount = if (isLandscape) 2 else 1
                    
                    // Update layout manager span count if it changed
                    val layoutManager = tagsRecyclerView?.layoutManager as? androidx.recyclerview.widget.GridLayoutManager
                    // Only a GridLayoutManager whose span count differs is changed. Any other
                    // layout manager is left alone.
                    if (layoutManager != null && layoutManager.spanCount != spanCount) {
                        layoutManager.spanCount = spanCount
                    }
                    
                    // Update adapter with new tags
                    sidebarTagsAdapter?.updateTags(tags)
                } catch (e: Exception) {
                    // Any failure is logged and dropped, so the visibility set above stays in
                    // place.
                    android.util.Log.w("DocumentListFragment", "Failed to update sidebar tags RecyclerView", e)
                }
            }, 100)
        } else {
            noTagsTextView?.visibility = View.VISIBLE
            tagsRecyclerView?.visibility = View.GONE
        }
    }
}
