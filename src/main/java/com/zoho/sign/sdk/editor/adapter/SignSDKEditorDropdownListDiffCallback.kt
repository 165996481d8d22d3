package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue

/**
 * Rows of the older field editor's dropdown list: the same row when both ids match (new rows have
 * only the view model's local id).
 */
class SignSDKEditorDropdownListDiffCallback : DiffUtil.ItemCallback<DomainDropDownValue>() {
    override fun areItemsTheSame(oldItem: DomainDropDownValue, newItem: DomainDropDownValue): Boolean =
        oldItem.id == newItem.id && oldItem.dropdownValueId == newItem.dropdownValueId

    override fun areContentsTheSame(oldItem: DomainDropDownValue, newItem: DomainDropDownValue): Boolean =
        oldItem == newItem
}
