/*
 * Sets each RecyclerView item's offsets according to the layout kind: horizontal list, vertical
 * list or grid. The kind is detected from the parent's layout manager on the first call and cached
 * in displayMode. Every item then gets spacing on its leading sides. Only the last item, or the
 * last column or row in a grid, gets it on the trailing side, so neighbouring items never double
 * the gap.
 */
package com.zoho.sign.sdk.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ZSSDKGridLayoutManagerItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        const val GRID = 2
    }

    /**
     * -1 means the kind is not yet detected. Once set it is never recomputed, so the decoration
     * assumes its RecyclerView keeps the same layout manager.
     */
    private var displayMode: Int = -1
    private var spacing: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).adapterPosition
        val count = state.itemCount
        val layoutManager = parent.layoutManager
        if (displayMode == -1) {
            displayMode = if (layoutManager is GridLayoutManager) {
                GRID
            } else {
                // A non-grid layout manager must be attached here; with none attached, this
                // throws.
                if (layoutManager!!.canScrollHorizontally()) HORIZONTAL else VERTICAL
            }
        }
        when (displayMode) {
            HORIZONTAL -> {
                outRect.left = spacing
                outRect.right = if (position == count - 1) spacing else 0
                outRect.top = spacing
                outRect.bottom = spacing
            }

            VERTICAL -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = if (position == count - 1) spacing else 0
            }

            GRID -> {
                if (layoutManager is GridLayoutManager) {
                    val spanCount = layoutManager.spanCount
                    // For example, with spanCount 3, position 4 is row 1, column 1, so it gets no
                    // right offset.
                    val row = (position / spanCount)
                    val col = (position % spanCount)
                    val totalRows = count / spanCount
                    outRect.left = spacing
                    outRect.right = if (col == spanCount - 1) spacing else 0
                    outRect.top = spacing
                    outRect.bottom = if (row == totalRows - 1) spacing else 0
                }
            }
        }
    }
}
