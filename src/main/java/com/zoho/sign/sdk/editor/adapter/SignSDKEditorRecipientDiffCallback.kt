package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.model.RecipientInfo

internal class SignSDKEditorRecipientDiffCallback : DiffUtil.ItemCallback<RecipientInfo>() {
    override fun areItemsTheSame(oldItem: RecipientInfo, newItem: RecipientInfo): Boolean {
        // A recipient is known by its id, as in ZSSDKEditorRecipientListAdapter.
        return oldItem.recipientId == newItem.recipientId
    }

    override fun areContentsTheSame(oldItem: RecipientInfo, newItem: RecipientInfo): Boolean {
        return oldItem == newItem
    }
}
