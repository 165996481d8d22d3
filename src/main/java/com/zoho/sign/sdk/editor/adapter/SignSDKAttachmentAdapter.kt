/*
 * Shows attachments in a RecyclerView, one row each, with the file name, a formatted size, a
 * file-type icon and either a remove or a download icon. The host calls setDataToAdapter to supply
 * a context, a RemoveClickListener and the signed flag, then submits DomainAttachment lists
 * through ListAdapter. AttachmentDiffCallback decides which rows changed. onBindViewHolder reads
 * the flag on every bind, so a signed list offers only download and an unsigned one only remove.
 * Tapping anywhere on a row always goes to showAttachment.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ItemSignSdkAttachmentBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainAttachment
import com.zoho.sign.sdk.extension.getFileSizeInMBOrKB
import com.zoho.sign.sdk.extension.getFileTypeImageResource

internal class SignSDKAttachmentAdapter :
    ListAdapter<DomainAttachment, SignSDKAttachmentAdapter.AttachmentViewHolder>(
        AttachmentDiffCallback()
    ) {

    private lateinit var mContext: Context
    private lateinit var listener: RemoveClickListener
    private var isSigned = false

    /**
     * Must run before the first bind: mContext and listener are lateinit and onBindViewHolder
     * reads both, so binding earlier throws. Changing isSigned here does not redraw rows that are
     * already bound.
     */
    fun setDataToAdapter(context: Context, listener: RemoveClickListener, isSigned: Boolean) {
        this.mContext = context
        this.listener = listener
        this.isSigned = isSigned
    }

    class AttachmentViewHolder(binding: ItemSignSdkAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val fileName = binding.attachmentFileName
        val fileSize = binding.attachmentActionSize
        val fileTypeImage = binding.attachmentFileTypeImage
        val fileRemoveImage = binding.attachmentFileRemoveIcon
        val fileDownloadImage = binding.attachmentFileDownloadIcon
        val fileContainer: View = binding.attachmentContainer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemSignSdkAttachmentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val fileName = getItem(position)
        if (isSigned) {
            holder.fileDownloadImage.visibility = View.VISIBLE
            holder.fileRemoveImage.visibility = View.GONE
        } else {
            holder.fileDownloadImage.visibility = View.GONE
            holder.fileRemoveImage.visibility = View.VISIBLE
        }
        holder.fileName.text = fileName.attachmentName
        holder.fileSize.text = String.format(
            mContext.getString(R.string.zsign_sdk_attachment_activity_attachment_size),
            fileName.attachmentSize.getFileSizeInMBOrKB()
        )
        // The extension is the text after the last dot. For example, "report.final.pdf" gives
        // index 12 and "pdf". With no dot the index is -1, so substring(0) returns the whole name.
        val index =
            fileName.attachmentName.lastIndexOf('.', fileName.attachmentName.length - 1, false)
        val ext = fileName.attachmentName.substring(index + 1)
        holder.fileTypeImage.setImageResource(
            ext.getFileTypeImageResource()
        )
        // Each click lambda captures this row's DomainAttachment, so the listener gets the item
        // itself rather than a position.
        holder.fileRemoveImage.setOnClickListener { listener.onRemoveClicked(fileName) }

        holder.fileDownloadImage.setOnClickListener { listener.onDownloadClicked(fileName) }
        holder.fileContainer.setOnClickListener { listener.showAttachment(fileName) }

    }

    class AttachmentDiffCallback : DiffUtil.ItemCallback<DomainAttachment>() {
        /**
         * Two rows count as the same attachment only when both name and size match, so files with
         * equal names but different sizes are treated as different items.
         */
        override fun areItemsTheSame(oldItem: DomainAttachment, newItem: DomainAttachment): Boolean {
            return oldItem.attachmentName == newItem.attachmentName && (oldItem.attachmentSize == newItem.attachmentSize)
        }

        /**
         * Content equality relies on DomainAttachment's equals. When it returns false the row is
         * rebound.
         */
        override fun areContentsTheSame(oldItem: DomainAttachment, newItem: DomainAttachment): Boolean {
            return oldItem == newItem
        }
    }

    interface RemoveClickListener {
        fun onRemoveClicked(attachment: DomainAttachment)
        fun onDownloadClicked(attachment: DomainAttachment)
        fun showAttachment(attachment: DomainAttachment)
    }
}
