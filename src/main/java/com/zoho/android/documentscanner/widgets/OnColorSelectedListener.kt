/*
 * Callback that receives a chosen color as an int and as text.
 */
package com.zoho.android.documentscanner.widgets

interface OnColorSelectedListener {
    fun onColorSelected(color: Int, colorString: String)
}
