/*
 * Shows the add-document card in the upload list and forwards taps on it to the click listener's
 * onAddDocumentClicked.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.databinding.LayoutZsSdkUploadAddDocumentItemBinding

class ZSSDKAddDocumentViewHolder(private val binding: LayoutZsSdkUploadAddDocumentItemBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

    constructor(parent: ViewGroup): this(LayoutZsSdkUploadAddDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent))


    /**
     * Setting a listener replaces any earlier one on the card, so after rebinding only the latest
     * clickListener receives taps.
     */
    fun bindListener(clickListener: ZSSDKUploadDocClickListener) {
        binding.addDocumentCard.setOnClickListener {
            clickListener.onAddDocumentClicked()
        }
    }
}
