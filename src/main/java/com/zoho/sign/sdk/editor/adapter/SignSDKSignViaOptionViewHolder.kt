/*
 * Wraps one provider option row, exposing the binding so the adapter can set both text rows and
 * the click target.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.SignSdkThirdPartyOptionItemLayoutBinding

internal class SignSDKSignViaOptionViewHolder(binding: SignSdkThirdPartyOptionItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val viewBinding: SignSdkThirdPartyOptionItemLayoutBinding = binding
}
