package com.zoho.sign.sdk.editor.fragment

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.domainmodel.DomainDropDownValue

/** Drop-down values are the same row when their value ids match. */
internal class DropdownDefaultValueListDiffUtilCallback : DiffUtil.ItemCallback<DomainDropDownValue>() {
    override fun areItemsTheSame(oldItem: DomainDropDownValue, newItem: DomainDropDownValue): Boolean =
        oldItem.dropdownValueId == newItem.dropdownValueId

    override fun areContentsTheSame(oldItem: DomainDropDownValue, newItem: DomainDropDownValue): Boolean =
        oldItem == newItem
}
