package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.domainmodel.DomainSubField

/**
 * Options of the older field editor's radio group: the same row when id and sub-field id match.
 */
class SignSDkEditorRadioButtonListDiffCallback : DiffUtil.ItemCallback<DomainSubField>() {
    override fun areItemsTheSame(oldItem: DomainSubField, newItem: DomainSubField): Boolean =
        oldItem.id == newItem.id && oldItem.subFieldId == newItem.subFieldId

    override fun areContentsTheSame(oldItem: DomainSubField, newItem: DomainSubField): Boolean =
        oldItem == newItem
}
