/*
 * Declares the two callbacks a list row receives when it becomes selected and when that selection
 * is cleared.
 */
package com.zoho.sign.sdk.creator.viewholder

interface ZSSDKItemTouchHelperViewHolder {

    fun onItemSelected()

    fun onItemClear()
}
