/*
 * Holds a spinner list item binding so the adapter can reach its container and text views.
 */
package com.zoho.sign.sdk.editor.fragment

import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding

internal class DropdownDefaultValueListViewHolder(binding : SignSdkSpinnerListItemBinding)
    : RecyclerView.ViewHolder(binding.root) {
    val viewBinding: SignSdkSpinnerListItemBinding = binding
}
