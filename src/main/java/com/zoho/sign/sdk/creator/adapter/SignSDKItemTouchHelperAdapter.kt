/*
 * Callbacks for moving a row between two positions or dismissing the row at one position.
 */
package com.zoho.sign.sdk.creator.adapter

internal interface SignSDKItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
