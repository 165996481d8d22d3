/*
 * Tells DiffUtil how to compare radio-button sub-fields. Two rows are the same item only when both
 * id and subFieldId match, and they are unchanged only when equals finds the whole DomainSubField
 * equal.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

class ZSSDkEditorRadioButtonListDiffCallback: DiffUtil.ItemCallback<DomainSubField>() {
  override fun areItemsTheSame(
    oldItem: DomainSubField,
    newItem: DomainSubField
  ): Boolean {
    return oldItem.id == newItem.id &&
            oldItem.subFieldId == newItem.subFieldId
  }

  override fun areContentsTheSame(
    oldItem: DomainSubField,
    newItem: DomainSubField
  ): Boolean {
    return oldItem == newItem
  }
}
