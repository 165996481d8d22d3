/*
 * Holds the view binding for one radio-button option row and caps its text field at 100 characters
 * once, when the holder is created; it has no bind logic of its own.
 */
package com.zoho.sign.sdk.editor.adapter

import android.text.InputFilter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutSignSdkRadioButtonListItemBinding

class ZSSDkEditorRadioButtonListViewHolder(val viewBinding: LayoutSignSdkRadioButtonListItemBinding): RecyclerView.ViewHolder(viewBinding.root) {

  init {
    viewBinding.signSdkRadioButtonEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
  }
}
