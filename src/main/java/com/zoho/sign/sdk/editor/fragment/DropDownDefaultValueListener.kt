/*
 * Callback carrying a chosen dropdown value and its list position.
 */
package com.zoho.sign.sdk.editor.fragment

interface DropDownDefaultValueListener{
    fun updateDropDownValue(dropdownValue: String, position: Int)
}
