/*
 * Holds one dropdown option row and limits its text box to 100 characters.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkDropDownListItemBinding

class ZSSDKEditorDropdownListViewHolder(val viewBinding: LayoutSignSdkDropDownListItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // The filter cuts off longer input, including pasted text.
        viewBinding.signSdkDropDownListItemEditText.filters = arrayOf(
            InputFilter.LengthFilter(100)
        )
    }

}
