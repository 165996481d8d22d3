/*
 * Drives drag-to-reorder and swipe-to-dismiss for a RecyclerView through ItemTouchHelper, and
 * forwards each move or swipe to the ZSSDKItemTouchHelperAdapter given at construction. The
 * allowed directions depend on the layout manager, and onMove refuses to cross item view types.
 * While a row is swiped it fades with horizontal distance, and clearView puts full alpha back when
 * the gesture ends. Holders that implement ZSSDKItemTouchHelperViewHolder get onItemSelected when
 * a gesture starts and onItemClear when it ends.
 */
package com.zoho.sign.sdk.creator.helpercallback

import android.graphics.Canvas

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.zoho.sign.sdk.creator.interfaces.ZSSDKItemTouchHelperAdapter
import com.zoho.sign.sdk.creator.viewholder.ZSSDKItemTouchHelperViewHolder

class ZSSDKItemTouchHelperCallback(adapter: ZSSDKItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    private val mAdapter: ZSSDKItemTouchHelperAdapter = adapter

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(recyclerView:RecyclerView, viewHolder:RecyclerView.ViewHolder): Int {
        // Grids drag in all four directions (15) without swiping; lists drag up/down (3) and swipe start/end (48)
        return if(recyclerView.layoutManager is GridLayoutManager || recyclerView.layoutManager is StaggeredGridLayoutManager)
            ItemTouchHelper.Callback.makeMovementFlags(15, 0)
        else
            ItemTouchHelper.Callback.makeMovementFlags(3, 48)
    }

    override fun onMove(recyclerView:RecyclerView, source:RecyclerView.ViewHolder, target:RecyclerView.ViewHolder): Boolean {
        // Returning false keeps both items in place and skips the adapter, so a drag can only
        // reorder rows that share a view type.
        if (source.itemViewType != target.itemViewType) {
            return false
        }

        // Returning true tells ItemTouchHelper the move took place, so the drag carries on from
        // the target position.
        mAdapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Grid layouts get no swipe flags, so only list layouts reach this method.
        mAdapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c:Canvas,
        recyclerView:RecyclerView,
        viewHolder:RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Action state 1 is a swipe: fade the item out as it moves sideways
        if (actionState == 1) {
            // The fade is linear in distance: dX of -300 on a 600 px wide row gives 1 - 0.5 = 0.5,
            // and a full-width swipe gives 0.
            val alpha: Float = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.getWidth()
            viewHolder.itemView.alpha = alpha
            // The default drawing is skipped for swipes, so the row has to be moved here by hand.
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle action state marks the holder as selected
        if (actionState != 0) {
            if (viewHolder is ZSSDKItemTouchHelperViewHolder) {
                val itemViewHolder:ZSSDKItemTouchHelperViewHolder = viewHolder

                itemViewHolder.onItemSelected()
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // The row's view can be reused, so this undoes the fade left by onChildDraw.
        viewHolder.itemView.alpha = ALPHA_FULL

        if (viewHolder is ZSSDKItemTouchHelperViewHolder) {
            val itemViewHolder:ZSSDKItemTouchHelperViewHolder = viewHolder
            itemViewHolder.onItemClear()
        }
    }

    companion object {

        const val ALPHA_FULL = 1.0f
    }
}
