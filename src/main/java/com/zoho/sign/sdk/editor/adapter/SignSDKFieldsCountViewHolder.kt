/*
 * Holds a row's inflated binding so the fields-count adapter can set its views directly.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.SignSdkFieldsCountListItemLayoutBinding

class SignSDKFieldsCountViewHolder(binding: SignSdkFieldsCountListItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val viewBinding = binding
}
