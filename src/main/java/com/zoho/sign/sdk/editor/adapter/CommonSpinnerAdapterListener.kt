/*
 * Reports a tap on a spinner row with its position, the raw value and an optional formatted date
 * string.
 */
package com.zoho.sign.sdk.editor.adapter

internal interface CommonSpinnerAdapterListener {
    fun onItemSelected(position: Int, dropDownValue: String, dateValue: String?)
}
