/*
 * Reports the dropdown string the user picked from the spinner sheet.
 */
package com.zoho.sign.sdk.editor.adapter

interface ZSSDKDropDownSpinnerClickListener {
    fun onDropDownValueClicked(dropDownValue: String)
}
