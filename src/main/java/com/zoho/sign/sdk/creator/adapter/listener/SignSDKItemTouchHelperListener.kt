/*
 * Callbacks for drag reordering, which passes the from and to positions, and for swipe removal,
 * which passes the removed position.
 */
package com.zoho.sign.sdk.creator.adapter.listener

interface SignSDKItemTouchHelperListener {
    fun onMove(fromPosition: Int, toPosition: Int)
    fun onSwiped(removedItemPosition:Int)
}
