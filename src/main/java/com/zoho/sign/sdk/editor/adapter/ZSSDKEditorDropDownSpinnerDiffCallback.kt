/*
 * Diffs dropdown spinner strings by value. Identity and content are both plain equality, so
 * duplicate strings look like the same row.
 */
package com.zoho.sign.sdk.editor.adapter

import androidx.recyclerview.widget.DiffUtil

internal class ZSSDKEditorDropDownSpinnerDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
