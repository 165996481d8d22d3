/*
 * Callbacks for moving an item between positions and dismissing one.
 */
package com.zoho.android.documentscanner.adapters

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
}
