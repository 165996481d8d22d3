/*
 * Shows one DomainActionType row in the filter bottom sheet. The row is inflated without attaching
 * it to the parent. The selected name is fixed when the holder is built, so a row is marked only
 * when its actionTypeName equals that string.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zoho.sign.sdk.bottomsheetdialogfragment.DomainActionType
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFilterBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.databinding.LayoutSignSdkActionTypeItemBinding

internal class ZSSDKActionTypeViewHolder(private val binding: LayoutSignSdkActionTypeItemBinding, private var selectedActionType:String?)
    : ZSSDKFilterBaseBottomSheetDialogFragment.FilterBaseViewHolder<DomainActionType>(binding.root) {

    constructor(parent: ViewGroup, selectedActionType: String?) : this(LayoutSignSdkActionTypeItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false),selectedActionType)

    /**
     * A null item returns at once, leaving whatever a recycled row showed before. actionTypeImage
     * is used as a drawable resource id.
     */
    override fun bind(item: DomainActionType?) {
        val actionType = item ?: return

        binding.apply {
            actionTypeName.text = actionType.actionTypeName
            selectedImg.isVisible = actionType.actionTypeName == selectedActionType
            actionTypeImageView.setImageDrawable(actionTypeImageView.context.getDrawable(actionType.actionTypeImage))
        }
    }
}
