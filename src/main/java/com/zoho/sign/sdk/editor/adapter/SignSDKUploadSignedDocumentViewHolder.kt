/*
 * Holds typed references to one attachment row's name, size, type icon, remove icon and download
 * icon. The adapter sets these on each bind instead of reading them from the binding every time.
 */
package com.zoho.sign.sdk.editor.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.ItemSignSdkAttachmentBinding

internal class SignSDKUploadSignedDocumentViewHolder(binding: ItemSignSdkAttachmentBinding
) : RecyclerView.ViewHolder(
    binding.root
){
    val fileName: TextView = binding.attachmentFileName
    val fileSize: TextView = binding.attachmentActionSize
    val fileTypeImage: ImageView = binding.attachmentFileTypeImage
    val fileRemoveImage: ImageView = binding.attachmentFileRemoveIcon
    val fileDownloadImage: ImageView = binding.attachmentFileDownloadIcon
}
