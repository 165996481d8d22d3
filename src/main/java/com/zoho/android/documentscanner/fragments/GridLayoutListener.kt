/*
 * Runs one-time setup for the page-edit screen after its first global layout pass. It unregisters
 * itself, sets up the grid transitions, and then shows either the preview grid for the merge flow
 * or the first pager page.
 */
package com.zoho.android.documentscanner.fragments

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R

class GridLayoutListener(private val view: View, private val fragment : OldPageEditFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first keeps this setup from running again on later layout passes.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.initGridTransistions()
        // The merge flow shows the grid, hides the page view and bottom navigation, and records
        // that the grid is visible.
        if (fragment.isFromMerge) {
            fragment.previewGridRecyclerView?.visibility = View.VISIBLE
            fragment.pageDisplayView?.visibility = View.GONE
            fragment.parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = View.GONE
            fragment.isGridListVisible = true
        } else {
            fragment.enterIntoPagerItem(0, false)
        }
    }
}
