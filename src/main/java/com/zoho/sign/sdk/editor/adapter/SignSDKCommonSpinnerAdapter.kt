/*
 * Lists plain string options as selectable rows and highlights one chosen row with a
 * colorPrimary-based background, marking it selected. The host sets a CommonSpinnerAdapterListener
 * and the selected index, then submits strings. Tapping a row reports its current adapter position
 * and its text to the listener.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.SignSdkSpinnerListItemBinding
import com.zoho.sign.sdk.extension.getColorFromAttribute
import com.zoho.sign.sdk.extension.selectedItemColor

internal class SignSDKCommonSpinnerAdapter :
    ListAdapter<String, SignSDKCommonSpinnerViewHolder>(
        ZSSDKDropdownSpinnerDiffUtilCallBack()
    ) {
    private lateinit var listener: CommonSpinnerAdapterListener

    /**
     * -1 means no row is highlighted, since no bound position equals it. A new value shows only on
     * rows bound afterwards.
     */
    private var selectedPosition: Int = -1

    fun setListener(listener: CommonSpinnerAdapterListener) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignSDKCommonSpinnerViewHolder {
        val binding = SignSdkSpinnerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return SignSDKCommonSpinnerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignSDKCommonSpinnerViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.viewBinding) {
            if (selectedPosition == position) {
                signSdkSpinnerItemContainer.background = selectedItemColor(
                    signSdkSpinnerItemContainer.context.getColorFromAttribute(
                        R.attr.colorPrimary
                    )
                )
                signSdkSpinnerItemContainer.isSelected = true
            } else {
                signSdkSpinnerItemContainer.background = null
                signSdkSpinnerItemContainer.isSelected = false
            }
            signSdkSpinnerItemText.text = item
            signSdkSpinnerItemContainer.setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current place
                // after list updates rather than the position seen at bind. The third argument is
                // always null here.
                listener.onItemSelected(holder.adapterPosition, item, null)
            }
        }
    }
}
