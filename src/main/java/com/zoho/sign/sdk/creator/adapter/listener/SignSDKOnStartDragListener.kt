/*
 * Callback asked to start dragging the given RecyclerView view holder.
 */
package com.zoho.sign.sdk.creator.adapter.listener

import androidx.recyclerview.widget.RecyclerView

interface SignSDKOnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
