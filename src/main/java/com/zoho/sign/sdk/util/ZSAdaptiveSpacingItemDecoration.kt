/*
 * Sets item offsets in a RecyclerView so every item gets equal spacing of size on all sides,
 * including the outer edges. Grid and staggered grid layouts share applyGridSpacing, which splits
 * each gap between neighboring columns; linear layouts put leading space on each item and trailing
 * space only on the last.
 */
package com.zoho.sign.sdk.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

// Adds spacing around items of grid, linear and staggered grid layouts
class ZSAdaptiveSpacingItemDecoration(private val size : Int) : RecyclerView.ItemDecoration() {

    private val edgeEnabled = true
    private val noSpacing : Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so its branch must stay before the linear
        // one or grids would take the linear path.
        when (layoutManager) {
            is GridLayoutManager -> {
                applyGridSpacing(outRect, parent.getChildAdapterPosition(view), layoutManager.spanCount)
            }
            is LinearLayoutManager -> {
                // Either flag alone flips which end holds the first item; both together cancel
                // out.
                val isReversed = layoutManager.reverseLayout xor layoutManager.stackFromEnd
                val position = parent.getChildAdapterPosition(view)
                val isLast = position == state.itemCount - 1
                val isFirst = position == 0
                val edgeSize = if (edgeEnabled) size else noSpacing
                val firstSide = if (isFirst) edgeSize else size
                // Only the last item gets trailing space, so each gap between items is one size,
                // never two.
                val lastSide = if (isLast) edgeSize else noSpacing
                when {
                    layoutManager.orientation == LinearLayoutManager.HORIZONTAL -> {
                        outRect.left = if (isReversed) lastSide else firstSide
                        outRect.top = edgeSize
                        outRect.right = if (isReversed) firstSide else lastSide
                        outRect.bottom = edgeSize
                    }
                    layoutManager.orientation == LinearLayoutManager.VERTICAL -> {
                        outRect.left = edgeSize
                        outRect.top = if (isReversed) lastSide else firstSide
                        outRect.right = edgeSize
                        outRect.bottom = if (isReversed) firstSide else lastSide
                    }
                }
            }
            is StaggeredGridLayoutManager -> {
                applyGridSpacing(outRect, parent.getChildAdapterPosition(view), layoutManager.spanCount)
            }
        }
    }

    fun applyGridSpacing(outRect: Rect, position : Int, spanCount: Int) {
        val column = position % spanCount
        if (edgeEnabled) {
            // Worked example, size 12 and 3 columns: lefts are 12, 8, 4 and rights 4, 8, 12, so
            // each inner gap is 4 + 8 = 12 and outer edges are 12.
            outRect.left = size - column * size / spanCount
            outRect.right = (column + 1) * size / spanCount
            if (position < spanCount) outRect.top = size
            outRect.bottom = size
        } else {
            outRect.left = column * size / spanCount
            outRect.right = size - (column + 1) * size / spanCount
            if (position >= spanCount) outRect.top = size
        }
    }
}
