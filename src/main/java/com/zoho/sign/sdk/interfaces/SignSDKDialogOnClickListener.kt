package com.zoho.sign.sdk.interfaces

/**
 * Receives the button clicks of the SDK's alert dialogs (confirmation, edit-text and progress
 * dialogs). requestCode tells the host which dialog was answered.
 */
interface SignSDKDialogOnClickListener {

    /**
     * The positive button was pressed; value is the dialog's text (the entered text of an
     * edit-text dialog).
     */
    fun positiveClickListener(value: Any, fieldType: String = "", requestCode: Int)

    /**
     * The dialog was cancelled; tag is the dialog fragment's tag.
     */
    fun cancelClickListener(tag: String?, requestCode: Int)
}
