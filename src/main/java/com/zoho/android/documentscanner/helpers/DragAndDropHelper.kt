/*
 * Adapts ItemTouchHelper gestures to a list: drags in four directions reorder items and horizontal
 * swipes dismiss them. Moves and swipes go to the ItemTouchHelperAdapter, while holders that
 * implement ItemTouchHelperViewHolder are also told when a drag starts, when items move and when
 * clearing happens. An isMoved flag tracks one gesture: onMove sets it, clearView resets it, and
 * onSelectedChanged reads it at idle. Build it with the adapter constructor so itemTouchAdapter is
 * set before any gesture arrives.
 */
package com.zoho.android.documentscanner.helpers

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.adapters.ItemTouchHelperAdapter
import com.zoho.android.documentscanner.interfaces.ItemTouchHelperViewHolder
import com.zoho.android.documentscanner.utils.Log

/**
 *
 * This class is a callback that will handle swipe, drag and drop events.
 *
 */
class DragAndDropHelper() : ItemTouchHelper.Callback() {
    /**
     * Holder captured when a drag or swipe starts and used again when the gesture returns to idle.
     */
    lateinit var mViewHolder: ItemTouchHelperViewHolder;

    /**
     * True once an item has changed position during the current gesture.
     */
    private var isMoved: Boolean = false;

    lateinit var itemTouchAdapter: ItemTouchHelperAdapter;

    /**
     * Initialize a item touch helper using an adapter
     */
    constructor(adapter: ItemTouchHelperAdapter) : this() {
        itemTouchAdapter = adapter;
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Reset here so the next gesture starts with no move recorded.
        isMoved = false;
        if (viewHolder is ItemTouchHelperViewHolder) {
            val itemViewHolder = viewHolder as ItemTouchHelperViewHolder
            Log.logDebug("Reorder", "onItemClear " + viewHolder.getAdapterPosition())
            itemViewHolder.onItemDismissed(viewHolder.adapterPosition)
        }
    }

    /**
     * What are the movement flags required to perform the operation
     *
     */
    override fun getMovementFlags(
        recylerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or
                ItemTouchHelper.END
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * Place the item at the position the user drags the item
     *
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Refuses swaps between rows of different view types; returning false leaves both items
        // where they are.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        isMoved = true
        itemTouchAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition);
        if (viewHolder is ItemTouchHelperViewHolder) {
            (viewHolder as ItemTouchHelperViewHolder).onItemMove(
                recyclerView,
                target,
                viewHolder.adapterPosition,
                target.adapterPosition
            )
        }
        return true
    }


    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any non-idle state, whether drag or swipe, records the holder and notifies it that the
        // gesture began.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is ItemTouchHelperViewHolder) {
                mViewHolder = viewHolder
                (viewHolder as ItemTouchHelperViewHolder).onDragStarted()
            }
        }
        // On idle, onItemClear runs only if nothing moved during this gesture, so a completed
        // reorder skips it.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (!isMoved) {
                mViewHolder.onItemClear()
            }
        }
    }

    /**
     * called when the user dismisses the item by swiping
     */
    override fun onSwiped(recyclerView: RecyclerView.ViewHolder, direction: Int) {
        itemTouchAdapter.onItemDismiss(recyclerView.adapterPosition)
    }
}
