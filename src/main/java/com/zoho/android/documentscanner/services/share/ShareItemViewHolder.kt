package com.zoho.android.documentscanner.services.share

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.databinding.ShareItemsBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Its the view holder for a share item row, it holds application name, icon of that app
 */
class ShareItemViewHolder(binding: ShareItemsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val appName: CustomTextView = binding.shareName
    val appIcon: AppCompatImageView = binding.shareIcon
    /**
     * Holds the position from the last bind; it is not updated when the row moves without a
     * rebind.
     */
    var position: Int? = 0
}
