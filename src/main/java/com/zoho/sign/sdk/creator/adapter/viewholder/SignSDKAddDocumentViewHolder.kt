package com.zoho.sign.sdk.creator.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R

/**
 * Holds the add-document image view, looked up by id once when the holder is created.
 */
class SignSDKAddDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var docImage: ImageView = itemView.findViewById(R.id.add_doc_img)
}
