/*
 * Callbacks a radio-button list row uses to report a value edit, a selection change or a removal
 * by position.
 */
package com.zoho.sign.sdk.editor.adapter

interface RadioButtonListAdapterListener {
    fun onValueChanged(index: Int, value: String)
    fun onSelectionChanged(index: Int)
    fun onRemoveClicked2(position: Int)
}
