/*
 * Hooks a view holder implements for item-selected and item-cleared touch states.
 */
package com.zoho.sign.sdk.creator.adapter.viewholder

interface SignSDKItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
