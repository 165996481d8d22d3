/*
 * Tells a ListAdapter how to diff dropdown values. Two values count as the same row when both ids
 * match, and that row is unchanged when the objects are equal.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil

import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue

internal class DiffCallback : DiffUtil.ItemCallback<DomainDropDownValue>() {
    override fun areContentsTheSame(
        oldItem: DomainDropDownValue,
        newItem: DomainDropDownValue
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DomainDropDownValue,
        newItem: DomainDropDownValue
    ): Boolean {
        // Both ids must match. Two values that share id but differ in dropdownValueId are separate
        // rows, so the diff reports a removal plus an insertion rather than an in-place change.
        return oldItem.id == newItem.id && oldItem.dropdownValueId == newItem.dropdownValueId
    }
}
