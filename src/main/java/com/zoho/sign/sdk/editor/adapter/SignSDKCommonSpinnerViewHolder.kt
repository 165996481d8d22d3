/*
 * Holds the spinner row binding so the adapter can reach the container and text views.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding

internal class SignSDKCommonSpinnerViewHolder(binding: SignSdkSpinnerListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val viewBinding = binding
}
