package com.zoho.sign.sdk.editor.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.ZsSdkAutoTextListItemBinding

/**
 * View holder for one auto-text suggestion row.
 *
 * @property binding the item's view binding, whose root view is passed to the base [RecyclerView.ViewHolder].
 */
class ZSSDKAutoTextViewViewHolder(private val binding: ZsSdkAutoTextListItemBinding):
    RecyclerView.ViewHolder(binding.root) {

    /** Shows `text` as the suggestion row's label. */
    fun bindText(text: String) {
        // Rows are recycled, so every bind must set the label, or a previous suggestion's text
        // would show.
        binding.spinnerTextView.text = text
    }

    companion object
}
