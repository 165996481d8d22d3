package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.model.FieldRowCount

internal class SignSDKFieldsCountDiffUtil : DiffUtil.ItemCallback<FieldRowCount>() {
    override fun areItemsTheSame(oldItem: FieldRowCount, newItem: FieldRowCount): Boolean {
        // One row per recipient, as in ZSSDKEditorFieldsCountListAdapter.
        return oldItem.recipientEmail == newItem.recipientEmail
    }

    override fun areContentsTheSame(oldItem: FieldRowCount, newItem: FieldRowCount): Boolean {
        return oldItem == newItem
    }
}
