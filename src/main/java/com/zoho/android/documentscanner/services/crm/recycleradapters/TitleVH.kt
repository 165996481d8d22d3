/*
 * Holds the heading text view of a section-title row. SearchResultAdapter writes the title entry's
 * first-name value into it.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.databinding.TitleTextViewBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class TitleVH(binding: TitleTextViewBinding) : RecyclerView.ViewHolder(binding.root) {
    private val title: CustomTextView = binding.titleCapt
    fun getTitle(): CustomTextView {
        return title
    }
}
