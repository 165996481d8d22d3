package com.zoho.sign.sdk.util

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

// Grid layout manager that fits as many columns of the given width as the available space allows
class ZSAutoFitGridLayoutManager(columnWidth : Int, private val inBetweenSpacing : Int) : GridLayoutManager(null, 1) {

    private var columnWidthChanged = true
    private var columnWidth = 0

    init {
        columnWidthChanged = true
        // Non-positive widths are ignored, leaving columnWidth 0, which skips recalculation and
        // keeps one span.
        if (columnWidth > 0) {
            if (columnWidth != this.columnWidth) {
                this.columnWidth = columnWidth
                columnWidthChanged = true
            }
        }
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler, state: RecyclerView.State
    ) {
        if (columnWidthChanged && columnWidth > 0) {
            val totalSpace =
                if (orientation == RecyclerView.VERTICAL) {
                    width - paddingStart - paddingEnd
                } else {
                    height - paddingTop - paddingBottom
                }
            // With 1000 px of space and 300 px columns this gives 3 spans. That needs 900 + 2 × 20
            // = 940 at 20 spacing, but 1020 at 60 spacing, which drops it to 2.
            var spanCount = max(1, totalSpace / columnWidth)
            val widthNeeded = spanCount * columnWidth + (spanCount - 1) * inBetweenSpacing
            spanCount = if (widthNeeded > totalSpace && spanCount > 1) { spanCount - 1 } else { spanCount }
            setSpanCount(spanCount)
            // The flag stays true, so span count is recomputed on every layout pass and follows
            // size changes.
            columnWidthChanged = true
        }
        super.onLayoutChildren(recycler, state)
    }

    // Refreshes the layout of this grid layout manager before the next draw of the recyclerView.
    fun refreshLayoutOnSizeChange(recyclerView: RecyclerView) {
        recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Remove after the first run so it doesn't fire forever
                recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                // Requests a new layout, which reruns onLayoutChildren with the new size.
                requestLayout()
                return true
            }
        })
    }
}
