/*
 * Holds the add-attachment card row and forwards taps on that card to the click listener passed in
 * at bind time.
 */
package com.zoho.sign.sdk.attachment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.attachment.adapter.ZSSDKAttachmentClickListener
import com.zoho.sign.sdk.databinding.LayoutZsSdkUploadAddDocumentItemBinding

internal class ZSSDKAddAttachmentViewHolder private constructor(private val binding: LayoutZsSdkUploadAddDocumentItemBinding) : RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup) : this(LayoutZsSdkUploadAddDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    fun bindAddClickListener(uploadAttachmentClickListener: ZSSDKAttachmentClickListener?) {
        // A null listener leaves the card tappable but with no effect.
        binding.addDocumentCard.setOnClickListener { _ -> uploadAttachmentClickListener?.onAddAttachmentClick() }
    }

    companion object {
        const val viewType: Int = 0
    }
}
