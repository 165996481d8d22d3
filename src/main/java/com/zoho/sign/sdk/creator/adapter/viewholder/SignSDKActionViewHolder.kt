/*
 * Shows one selectable action as a radio button in a RecyclerView list. The adapter creates
 * holders through from and calls bind for each row, passing the selected position so that only the
 * matching row is checked. A click reports the row's position to the ActionItemClickListener. The
 * selection itself lives with the caller and comes back in through selectedPosition on the next
 * bind.
 */
package com.zoho.sign.sdk.creator.adapter.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.listener.ActionItemClickListener
import com.zoho.sign.sdk.databinding.ItemSignSdkActionBinding
import com.zoho.sign.sdk.extension.getPrimaryColor
import com.zoho.sign.sdk.extension.getStringValue

/**
 * The private constructor means holders can only be built through from.
 */
class SignSDKActionViewHolder private constructor(val binding: ItemSignSdkActionBinding) :
    RecyclerView.ViewHolder(binding.root) {


    companion object {
        fun from(parent: ViewGroup): SignSDKActionViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemSignSdkActionBinding.inflate(layoutInflater, parent, false)
            return SignSDKActionViewHolder(binding)
        }

    }

    fun bind(
        action: String,
        selectedPosition: Int,
        itemPosition: Int,
        isEnabled: Boolean,
        clickListener: ActionItemClickListener
    ) {
        // The label comes from the context's getStringValue extension applied to the action
        // string.
        binding.actionRadioBtn.text = binding.root.context.getStringValue(action)
        // A row is checked only when it is the selected one. For example, selectedPosition 2
        // checks only the holder bound at itemPosition 2.
        binding.actionRadioBtn.isChecked = selectedPosition == itemPosition
        // The flag is applied inverted: passing isEnabled = true disables the button, and false
        // enables it.
        binding.actionRadioBtn.isEnabled = !isEnabled
        // The tint is chosen from the state just set. Enabled buttons get the primary colour and
        // disabled ones get the hint text colour.
        if (binding.actionRadioBtn.isEnabled)
            binding.actionRadioBtn.buttonTintList =
                getEnabledRadioButtonColor(binding.root.context)
        else
            binding.actionRadioBtn.buttonTintList =
                getDisabledRadioButtonColor(binding.root.context)
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound to.
        binding.actionRadioBtn.setOnClickListener {
            clickListener.onActionItemClicked(itemPosition)
        }
    }

    /**
     * The unchecked state (the negated attribute) and the checked state both map to the primary
     * colour, so the tint does not change with selection.
     */
    private fun getEnabledRadioButtonColor(context: Context): ColorStateList {
        val colorStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            context.getPrimaryColor(), context.getPrimaryColor()
        )
        return ColorStateList(colorStates, colors)
    }

    /**
     * Same two states as the enabled list, but both map to the hint text colour, so a disabled
     * button keeps one colour whether or not it is checked.
     */
    private fun getDisabledRadioButtonColor(context: Context): ColorStateList {
        val colorStates = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.sign_sdk_hint_text_color),
            ContextCompat.getColor(context, R.color.sign_sdk_hint_text_color)
        )
        return ColorStateList(colorStates, colors)
    }
}
