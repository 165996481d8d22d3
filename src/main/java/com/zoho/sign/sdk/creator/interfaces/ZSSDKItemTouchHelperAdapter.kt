/*
 * Touch callbacks report reordering and dismissal here by adapter position.
 */
package com.zoho.sign.sdk.creator.interfaces

interface ZSSDKItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
}
