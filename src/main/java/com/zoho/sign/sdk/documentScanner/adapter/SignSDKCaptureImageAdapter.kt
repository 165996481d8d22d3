/*
 * Shows captured document pages in a RecyclerView, one image per item. ListAdapter compares each
 * new list with the old one through CaptureImageDiffUtilItemCallback. It calls onCreateViewHolder
 * to inflate an item layout and onBindViewHolder to load the chosen file path into that item with
 * Glide.
 */
package com.zoho.sign.sdk.documentScanner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.documentScanner.model.CapturedImageDetails

class SignSDKCaptureImageAdapter(
    private val context: Context
) : ListAdapter<CapturedImageDetails, SignSDKCaptureImageViewHolder>(
    CaptureImageDiffUtilItemCallback()
) {

    /**
     * Glide's memory and disk caches are both skipped, so every bind decodes the file again. A
     * file rewritten at the same path therefore shows its new content rather than a cached copy.
     */
    override fun onBindViewHolder(holder: SignSDKCaptureImageViewHolder, position: Int) {
        val capturedImageItem = getItem(position)
        // Filter type 1 shows the cropped image, any other type the filtered one
        Glide.with(context).applyDefaultRequestOptions(RequestOptions())
            .load(
                if (capturedImageItem.filterType == 1) capturedImageItem.cropImagePath
                else capturedImageItem.filterImagePath
            )
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignSDKCaptureImageViewHolder {
        return SignSDKCaptureImageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.sign_sdk_capture_item_layout, parent, false
            )
        )
    }
}
