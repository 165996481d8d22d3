package com.zoho.sign.sdk.creator.fragment

/**
 * Receives the sorted row position and shown name picked in the sheet.
 */
interface TypeOrFolderClickListener {
    fun onTypeClicked(selectedPosition:Int, value:String)
    fun onFolderClicked(selectedPosition:Int, value:String)
}
