package com.zoho.sign.sdk.documentScanner.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.documentScanner.model.CapturedImageDetails

/**
 * A page is the same row while it keeps its captured file; its contents change with its crop,
 * rotation or filter.
 */
class CaptureImageDiffUtilItemCallback : DiffUtil.ItemCallback<CapturedImageDetails>() {

    override fun areItemsTheSame(oldItem: CapturedImageDetails, newItem: CapturedImageDetails): Boolean =
        oldItem.savedImagePath == newItem.savedImagePath

    override fun areContentsTheSame(oldItem: CapturedImageDetails, newItem: CapturedImageDetails): Boolean =
        oldItem == newItem
}
