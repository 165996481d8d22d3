/*
 * Sets grid item spacing to 1.5 times the base offset on all sides. When the last row is not full,
 * items in its leftmost columns get twice that spacing on the left. Layouts other than
 * GridLayoutManager keep the offsets set by super.
 */
package com.zoho.android.documentscanner.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TabletLandscapeItemDecoration(
    private val baseItemOffset: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * This flag is fixed to true, so the uniform baseItemOffset branch below is never taken.
     */
    private val isTabletLandscape: Boolean = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (!isTabletLandscape) {
            outRect.set(baseItemOffset, baseItemOffset, baseItemOffset, baseItemOffset)
            return
        }

        // A layout that is not a grid returns here, leaving the offsets from super unchanged.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // Base spacing
        val extraSpace = (baseItemOffset * 1.5f).toInt()
        outRect.set(extraSpace, extraSpace, extraSpace, extraSpace)

        // Determine how many columns the last row occupies
        val itemsInLastRow = itemCount % spanCount
        val hasIncompleteRow = itemsInLastRow != 0

        // With one span every row is full, so no shift is applied.
        if (spanCount > 1 && hasIncompleteRow) {
            val startIndexOfLastRow = itemCount - itemsInLastRow
            val isInLastRow = position >= startIndexOfLastRow

            // Offset the last row only if it has fewer items than a full row
            if (isInLastRow && itemsInLastRow < spanCount) {
                val emptySpace = spanCount - itemsInLastRow
                val startColumn = position % spanCount
                if (startColumn < emptySpace / 2) {
                    outRect.left = extraSpace * 2
                }
            }
        }
    }
}
