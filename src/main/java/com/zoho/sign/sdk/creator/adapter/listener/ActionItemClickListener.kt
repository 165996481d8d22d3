/*
 * Callback that receives the adapter position of the clicked action item.
 */
package com.zoho.sign.sdk.creator.adapter.listener

interface ActionItemClickListener {
    fun onActionItemClicked(position:Int)
}
