/*
 * Supplies one page per Page to a ViewPager2 by loading each page's signedPageImgPath into a
 * PhotoView through ImageCacheUtils. The item count and the positions follow the list passed in,
 * with no copy made.
 */
package com.zoho.android.documentscanner.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page

class SignedDocumentPagerAdapter(private val docImageList : ArrayList<Page>) : RecyclerView.Adapter<SignedDocumentPagerAdapter.ImageViewHolder>() {
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val signedPage: PhotoView = itemView.findViewById(R.id.signedDocImage)
    }

    override fun getItemCount(): Int = docImageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Inflated without attaching, because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.signed_vewpager_item, parent, false)
        return ImageViewHolder(view)

    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val page = docImageList[position]
        // FIT_CENTER shows the whole signed page inside the view; the last argument is passed as
        // null.
        ImageCacheUtils.loadImage(page.signedPageImgPath, holder.signedPage, ImageView.ScaleType.FIT_CENTER, null)
    }
}
