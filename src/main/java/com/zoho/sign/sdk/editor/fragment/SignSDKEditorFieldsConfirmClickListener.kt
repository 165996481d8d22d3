/*
 * Callback the fields-count sheet invokes after the user confirms.
 */
package com.zoho.sign.sdk.editor.fragment

internal interface SignSDKEditorFieldsConfirmClickListener {
    fun onConfirmClickListener()
}
