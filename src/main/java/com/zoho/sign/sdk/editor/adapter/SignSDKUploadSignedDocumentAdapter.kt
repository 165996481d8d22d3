/*
 * Lists attachments chosen as signed documents, showing each file's name, formatted size, an icon
 * picked from its extension, and a remove button. Rows come through ListAdapter with
 * SignSDKUploadSignedDocumentDiffCallback. Remove taps go to the listener from setListener, which
 * must be set before any tap, since the field is lateinit.
 */
package com.zoho.sign.sdk.editor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.ItemSignSdkAttachmentBinding
import com.zoho.sign.sdk.editor.model.AttachmentModel
import com.zoho.sign.sdk.extension.getFileSizeInMBOrKB
import com.zoho.sign.sdk.extension.getFileTypeImageResource
import com.zoho.sign.sdk.extension.getIntValue

internal class SignSDKUploadSignedDocumentAdapter(
    private val mContext: Context,
) : ListAdapter<AttachmentModel, SignSDKUploadSignedDocumentViewHolder>(SignSDKUploadSignedDocumentDiffCallback()) {

    private lateinit var listener: RemoveUploadedSignedDocumentClickListener
    fun setListener(listener: RemoveUploadedSignedDocumentClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SignSDKUploadSignedDocumentViewHolder(
            ItemSignSdkAttachmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: SignSDKUploadSignedDocumentViewHolder, position: Int) {
        val item = getItem(position)

        // The row has both download and remove icons; this list shows only remove, and sets both
        // on every bind because holders are recycled.
        holder.fileDownloadImage.visibility = View.GONE
        holder.fileRemoveImage.visibility = View.VISIBLE
        holder.fileName.text = item.filename
        holder.fileSize.text =
            String.format(
                mContext.getString(R.string.zsign_sdk_attachment_activity_attachment_size),
                item.fileSize.toFloat().getFileSizeInMBOrKB()
            )
        // Searches backward from the last character for a dot; for "report.pdf" (length 10) the
        // search starts at 9 and finds 6, so the substring below is "pdf".
        val index = item.filename?.lastIndexOf(
            '.',
            item.filename?.length.getIntValue() - 1,
            false
        ).getIntValue()
        holder.fileTypeImage.setImageResource(item.filename?.substring(index + 1).getFileTypeImageResource())

        // Reports the holder's current position at click time.
        holder.fileRemoveImage.setOnClickListener() {
            // Removals shift later rows, so the position known at bind time can be stale;
            // NO_POSITION appears while the holder is detached or waiting for layout.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener.onRemoveClicked(currentPosition)
            }
        }
    }

}
