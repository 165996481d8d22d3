package com.zoho.android.documentscanner.interfaces

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperViewHolder {

    fun onItemMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)
    /**
     * This takes an Int rather than a view holder, unlike onItemMove. The drop is handled where a
     * release is: in onItemClear.
     */
    fun onItemDismissed(viewHolder: Int) = onItemClear(viewHolder)
    fun onDragStarted()

    /**
     * The drag or long press on the item at this adapter position ended. Holders that need the
     * position override this one; the others override onItemClear().
     */
    fun onItemClear(position: Int) = onItemClear()
    fun onItemClear() {}

    /**
     * Holders that track a long press or a release override these.
     */
    fun onItemLongPressed() {}
    fun onItemReleased() {}

}
