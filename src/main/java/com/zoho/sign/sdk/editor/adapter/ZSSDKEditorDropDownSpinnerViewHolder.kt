/*
 * Binds one dropdown spinner row: the text is set to the value, and the marker is shown only on
 * the selected row.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding

internal class ZSSDKEditorDropDownSpinnerViewHolder(
    private val binding: SignSdkSpinnerListItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Lets the adapter build a holder from just the parent, inflating the spinner row layout into
     * it.
     */
    constructor(parent: ViewGroup) : this(
        SignSdkSpinnerListItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    )

    fun bind(selectedPosition: Int, dropDownValue: String) {
        binding.apply {
            signSdkSpinnerItemText.text = dropDownValue
            // Compares against the holder's adapterPosition. GONE drops the marker's space, so
            // unselected rows lay out without it.
            selectedItem.visibility =
                if (selectedPosition == adapterPosition) View.VISIBLE else View.GONE
        }
    }
}
