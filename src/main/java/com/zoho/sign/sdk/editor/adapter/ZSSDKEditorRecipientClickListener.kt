/*
 * Callback that a recipient row uses to report a tap by list position.
 */
package com.zoho.sign.sdk.editor.adapter

interface ZSSDKEditorRecipientClickListener {
    fun onRecipientClick(position: Int)
}
