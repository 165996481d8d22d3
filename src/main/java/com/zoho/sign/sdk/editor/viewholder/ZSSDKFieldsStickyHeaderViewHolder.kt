/*
 * Builds the sticky header row that splits the field list by page, showing a page label and a
 * field count. The public constructor inflates the header layout through bindingFor, which checks
 * both text views before building the binding. bind then fills them.
 */
package com.zoho.sign.sdk.editor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.LayoutFieldStickyHeaderBinding

class ZSSDKFieldsStickyHeaderViewHolder private constructor(private val binding: LayoutFieldStickyHeaderBinding):
    RecyclerView.ViewHolder(binding.root) {
    constructor(parent: ViewGroup): this(bindingFor(parent))

    fun bind(pageNum: Int, fieldCount: String?) = with(binding){
        // The page number is turned into text and inserted into the localized page-label string
        // resource.
        binding.headerText.text = binding.root.context.getString(R.string.zsign_sdk_document_editor_activity_edit_fields_list_item_page_no_text,"$pageNum")
        // The count arrives already formatted, and a null value leaves the text empty.
        binding.fieldCount.text = fieldCount
    }

    companion object{
        private fun bindingFor(parent: ViewGroup): LayoutFieldStickyHeaderBinding {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_field_sticky_header, parent, false)
            // Holds the id of the view being looked up, reported if it is missing
            var missingId = R.id.fieldCount
            val fieldCount = view.findViewById<MaterialTextView>(missingId)
            if (fieldCount != null) {
                missingId = R.id.header_text
                val headerText = view.findViewById<MaterialTextView>(missingId)
                if (headerText != null) {
                    // The arguments follow the binding's constructor order: the root, then
                    // fieldCount, then headerText.
                    return LayoutFieldStickyHeaderBinding(
                        view as ConstraintLayout,
                        fieldCount,
                        headerText
                    )
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
