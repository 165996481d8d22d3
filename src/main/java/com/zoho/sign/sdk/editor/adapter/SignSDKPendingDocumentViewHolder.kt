/*
 * Keeps the inflated pending-document row binding, exposed as viewBinding, for the adapter's
 * onBindViewHolder to fill.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkPendingDocItemBinding

internal class SignSDKPendingDocumentViewHolder(binding: LayoutSignSdkPendingDocItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
val viewBinding = binding
}
