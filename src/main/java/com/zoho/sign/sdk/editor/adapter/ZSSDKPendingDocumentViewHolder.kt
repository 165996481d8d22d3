/*
 * Holds the binding of one pending document card, so the adapter can reach the card's views
 * without looking them up again.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutZsSdkPendingDocItemBinding

class ZSSDKPendingDocumentViewHolder(binding: LayoutZsSdkPendingDocItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

        private val viewBinding = binding

        fun getViewBinding(): LayoutZsSdkPendingDocItemBinding {
                return viewBinding
        }
}
