package com.zoho.android.documentscanner.interfaces

import androidx.recyclerview.widget.G0_2
import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperViewHolder {

    fun onItemMove(recyclerView: RecyclerView, viewHolder: G0_2, fromPosition: Int, toPosition: Int)
    /**
     * This takes an Int rather than a view holder, unlike onItemMove.
     */
    fun onItemDismissed(viewHolder: Int)
    fun onDragStarted()
    fun onItemClear()

}
