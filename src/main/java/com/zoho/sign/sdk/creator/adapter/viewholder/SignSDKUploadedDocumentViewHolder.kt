/*
 * Holds the views of an uploaded-document row and restyles its image while a touch helper is
 * moving the row. onItemSelected gives the image a shadow drawable, and onItemClear swaps it back
 * to a solid secondary background colour. Both clear the row background and load resources through
 * the SignSDKUtil application context rather than the item view's own context.
 */
package com.zoho.sign.sdk.creator.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.util.SignSDKUtil
import com.zoho.sign.sdk.views.RectangularImageView

internal class SignSDKUploadedDocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), SignSDKItemTouchHelperViewHolder {

    var documentImage: RectangularImageView = itemView.findViewById(R.id.sign_sdk_uploaded_doc_img)
    var documentName: TextView = itemView.findViewById(R.id.sign_sdk_doc_name_txt)
    var closeIcon: ImageView = itemView.findViewById(R.id.sign_sdk_close_img)

    override fun onItemSelected() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        documentImage.background = ResourcesCompat.getDrawable(SignSDKUtil.getInstance().applicationContext.resources, R.drawable.sign_sdk_rectangular_shadow_bg, null)
    }

    override fun onItemClear() {
        itemView.setBackgroundColor(Color.TRANSPARENT)
        documentImage.setBackgroundColor(ContextCompat.getColor(SignSDKUtil.getInstance().applicationContext, R.color.sign_sdk_secondary_background_color))
    }
}
