/*
 * Diffs plain string lists by value, so identity and content both reduce to equality. Duplicate
 * strings in one list cannot be told apart by the diff.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil

internal class ZSSDKDropdownSpinnerDiffUtilCallBack : DiffUtil.ItemCallback<String>() {
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
