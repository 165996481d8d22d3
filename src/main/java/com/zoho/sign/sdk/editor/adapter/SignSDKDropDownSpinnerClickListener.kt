/*
 * Callback that receives the text of the dropdown option a user tapped.
 */
package com.zoho.sign.sdk.editor.adapter

internal interface SignSDKDropDownSpinnerClickListener {
    fun onSpinnerItemClicked(value: String)
}
