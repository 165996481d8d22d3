package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.editor.model.AttachmentModel

internal class SignSDKUploadSignedDocumentDiffCallback : DiffUtil.ItemCallback<AttachmentModel>() {
    override fun areItemsTheSame(oldItem: AttachmentModel, newItem: AttachmentModel): Boolean {
        // A picked file is known by its uri.
        return oldItem.fileUri == newItem.fileUri
    }

    override fun areContentsTheSame(oldItem: AttachmentModel, newItem: AttachmentModel): Boolean {
        return oldItem == newItem
    }
}
