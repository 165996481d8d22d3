/*
 * Holds one captured-page item view and looks up its ImageView once, for the adapter's binds.
 */
package com.zoho.sign.sdk.documentScanner.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R

class SignSDKCaptureImageViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.signSdkCaptureImageItem)
}
