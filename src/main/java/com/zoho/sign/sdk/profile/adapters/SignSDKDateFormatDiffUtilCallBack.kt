package com.zoho.sign.sdk.profile.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * The date formats are plain strings, so a format is both the row's identity and its content.
 */
internal class SignSDKDateFormatDiffUtilCallBack : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
