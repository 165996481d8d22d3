package com.zoho.sign.sdk.interfaces

/**
 * Interface Class to handle events in the Message Dialogs displayed by the SDK
 */
interface ZSSDKDialogOnClickListener {

    /**
     * Callback method triggered when the dialog button is clicked.
     */
    fun onDialogButtonClick(viewId: Int,action:String,modifiedData: String)

    /**
     * Callback method triggered when dialog is dismissed
     */
    fun onDialogDismiss(dialogId: Int)
}
