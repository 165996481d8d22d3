/*
 * Callbacks for editing a dropdown's option list: changing, swapping or removing an entry by
 * position.
 */
package com.zoho.sign.sdk.editor.adapter

interface DropdownListValueChangeListener {
    fun dropdownListValueChangeListener(position: Int, value: String)
    fun dropdownListSwapListener(fromPosition: Int, toPosition: Int)
    fun dropdownListRemoveListener(position: Int)
}
