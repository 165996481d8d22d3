/*
 * Callbacks from the dropdown values editor: a drag move between positions, an edit of a value's
 * text, a removal and a selection.
 */
package com.zoho.sign.sdk.editor.adapter

import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue

interface ZSSDKDropdownListValueChangeListener {
    /**
     * Both positions are list indexes from the drag, before and after the move.
     */
    fun onPositionChanged(fromPos: Int, toPos: Int)
    fun onDropdownValueChanged(currentListPos: Int, value: String)
    fun onValueRemoved(domainDropDownValue: DomainDropDownValue)
    fun onValueSelected(domainDropDownValue: DomainDropDownValue, position: Int)
}
