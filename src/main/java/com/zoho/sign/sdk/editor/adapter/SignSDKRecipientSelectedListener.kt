package com.zoho.sign.sdk.editor.adapter

/**
 * This interface is to send the selected position of the adapter
 * and the information is within the adapter list
 * position is sent to get the specific information in the adapter and the listener
 * is implemented in the activity which needs to be informed for the click on the adapter item.
 */
interface SignSDKRecipientSelectedListener {
    /**
     * Sends both the list position and the recipient's email, so the receiver has the address
     * without another lookup.
     */
    fun selectedPosition(position:Int, recipientEmail :String?)
}
