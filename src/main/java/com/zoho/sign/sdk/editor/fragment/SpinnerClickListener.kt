package com.zoho.sign.sdk.editor.fragment

/**
 * Each callback receives the index of the field concerned.
 */
interface SpinnerClickListener {

    /**
     * position is the index of the clicked field (textView)
     */

    fun onItemSelected(position: Int)

    fun onItemChanged(index: Int)

    fun onItemDismissed(index : Int)
}
