/*
 * Callback for clicks on new-field items that passes the clicked view's id.
 */
package com.zoho.sign.sdk.editor.fragment

interface SignSDKFieldsClickListener {
    fun onNewFieldItemClicked(viewId : Int)
}
