package com.zoho.android.documentscanner.services.share

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.databinding.WorkFlowShareItemsBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Its the view holder for a work flow row, it holds the work flow name, its icon and a divider
 */
class WorkFlowHolder(binding: WorkFlowShareItemsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val workFlowIcon: AppCompatImageView = binding.shareIcon
    val divider: View = binding.divider
    val workFlowName: CustomTextView = binding.name
    /**
     * Holds the position from the last bind; it is not updated when the row moves without a
     * rebind.
     */
    var position: Int? = 0
}
