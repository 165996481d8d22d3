/*
 * Holds one dropdown option row's binding and caps that row's text input at 100 characters.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkDropDownListItemBinding

class SignSDKEditorDropdownListViewHolder(binding: LayoutSignSdkDropDownListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val viewBinding = binding

    init {
        // Assigning this array replaces any filters set in the layout, so text typed or pasted
        // past 100 characters is cut.
        viewBinding.signSdkDropDownListItemEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(100)
        )
    }
}
