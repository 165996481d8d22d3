/*
 * Binds one predefined-reason row. It shows the reason text, shows a selection mark only when the
 * text equals the selected reason, and reports clicks through an optional callback.
 */
package com.zoho.sign.sdk.editor.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding

class ZSSDKPredefinedReasonsViewHolder(
    private val binding: SignSdkSpinnerListItemBinding
) : RecyclerView.ViewHolder(binding.root){
    fun bind(
        item: String,
        selectedReason: String,
        onSelect: ((String) -> Unit)?
    ) = with(binding){
        binding.signSdkSpinnerItemText.text = item
        selectedItem.visibility = if (item == selectedReason) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is replaced on each bind so a reused row reports its current item. A null
        // onSelect makes clicks do nothing.
        binding.signSdkSpinnerItemContainer.setOnClickListener {
            onSelect?.invoke(item)
        }
    }

    companion object{
        const val defaultValue = 0
    }
}
