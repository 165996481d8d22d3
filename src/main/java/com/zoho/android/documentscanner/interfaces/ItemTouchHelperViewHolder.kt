package com.zoho.android.documentscanner.interfaces

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperViewHolder {

    fun onItemMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)
    /**
     * This takes an Int rather than a view holder, unlike onItemMove.
     */
    fun onItemDismissed(viewHolder: Int)
    fun onDragStarted()
    fun onItemClear()

}
