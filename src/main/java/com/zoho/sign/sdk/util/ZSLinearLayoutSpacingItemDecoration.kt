/*
 * Adds equal gaps between RecyclerView items along a LinearLayoutManager's scroll axis, optionally
 * dropping the gap on the outer side of the first and last items. getItemOffsets reads the
 * orientation on each call and sets all four sides of the rect, zeroing the cross axis.
 */
package com.zoho.sign.sdk.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration for setting linear spacing values between the items in recycler view.
 */
class ZSLinearLayoutSpacingItemDecoration : RecyclerView.ItemDecoration() {
    private var spacing = 0
    private var edgeEnabled = false
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val offset = spacing
        // Requires a LinearLayoutManager or a subclass; any other layout manager makes this cast
        // throw.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        when (layoutManager.orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                // A view being removed can report NO_POSITION (-1), which matches neither edge
                // check and so receives the full spacing.
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                if (itemPosition == 0 && edgeEnabled) {
                    outRect.left = 0
                } else {
                    outRect.left = offset
                }
                // Example: with 5 items and edgeEnabled, position 4 gets right = 0 while positions
                // 0 to 3 get right = spacing.
                if (itemPosition == itemCount - 1 && edgeEnabled) {
                    outRect.right = 0
                } else {
                    outRect.right = offset
                }
                outRect.top = 0
                outRect.bottom = 0
            }
            LinearLayoutManager.VERTICAL -> {
                val itemPosition = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                // Mirrors the horizontal case, with top and bottom taking the roles of left and
                // right.
                if (itemPosition == 0 && edgeEnabled) {
                    outRect.top = 0
                } else {
                    outRect.top = offset
                }
                if (itemPosition == itemCount - 1 && edgeEnabled) {
                    outRect.bottom = 0
                } else {
                    outRect.bottom = offset
                }
                outRect.left = 0
                outRect.right = 0
            }
            else -> {}
        }
    }
}
