/*
 * Wraps a radio-button option row and caps its edit text at 100 characters, set once at
 * construction so every recycled holder keeps the limit.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkRadioButtonListItemBinding

class SignSDkEditorRadioButtonListViewHolder (binding: LayoutSignSdkRadioButtonListItemBinding): RecyclerView.ViewHolder(binding.root) {
    val viewBinding: LayoutSignSdkRadioButtonListItemBinding = binding

    init {
        binding.signSdkRadioButtonEditText.filters = arrayOf(InputFilter.LengthFilter(100))
    }
}
