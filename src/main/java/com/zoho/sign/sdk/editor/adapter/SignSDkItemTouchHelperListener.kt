/*
 * Callbacks for a row moving between positions, and a row dismissed in a direction.
 */
package com.zoho.sign.sdk.editor.adapter

interface SignSDkItemTouchHelperListener {

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int, direction: Int)
}
