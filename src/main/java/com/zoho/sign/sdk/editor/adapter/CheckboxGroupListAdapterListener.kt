/*
 * Callbacks that a checkbox-group row uses to report text edits, add taps and remove taps, each
 * keyed by the row's index.
 */
package com.zoho.sign.sdk.editor.adapter

interface CheckboxGroupListAdapterListener {
    fun onTextChanged(index: Int, value: String)
    fun onAddClicked(index: Int)
    fun onRemoveClicked(index: Int)
}
