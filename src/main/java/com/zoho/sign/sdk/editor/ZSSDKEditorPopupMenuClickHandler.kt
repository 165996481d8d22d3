/*
 * Callbacks for a popup menu: one for an item click, one for dismissal.
 */
package com.zoho.sign.sdk.editor

interface ZSSDKEditorPopupMenuClickHandler {
    fun onPopupItemClicked()
    fun onPopupDismissed()
}
