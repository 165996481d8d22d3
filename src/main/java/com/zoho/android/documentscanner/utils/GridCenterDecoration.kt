/*
 * Spaces the cells of a GridLayoutManager grid by column and row; any other layout manager gets no
 * offsets.
 */
package com.zoho.android.documentscanner.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridCenterDecoration(private val itemOffset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val position = parent.getChildLayoutPosition(view)
        // A child that is being removed or animated can have no layout position, and it then keeps
        // zero offsets.
        if (position == RecyclerView.NO_POSITION) return

        val column = position % spanCount
        val row = position / spanCount

        // Distribute spacing evenly
        outRect.left = itemOffset * column / spanCount
        // With spanCount 3 and itemOffset 30, columns get left/right 0/20, 10/10 and 20/0; each
        // pair sums to 20, so all cells keep equal width. Row 0 gets top 7 (integer division),
        // later rows 15.
        outRect.right = itemOffset * (spanCount - 1 - column) / spanCount

        // First row gets a smaller top spacing
        outRect.top = if (row == 0) itemOffset / 4 else itemOffset / 2
        outRect.bottom = itemOffset / 2
    }

}
