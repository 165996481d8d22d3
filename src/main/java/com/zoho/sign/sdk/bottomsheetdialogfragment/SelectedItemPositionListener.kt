/*
 * Callback interface that is told when the selected item changes.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

interface SelectedItemPositionListener {
    fun onSelectedItemChanged()
}
