/*
 * Shows each page's preview in a pager and sizes a paper frame around it to match the first page's
 * paper size and orientation, which every page shares. Binding loads the image, then posts
 * updatePageSize onto resizeContainer so it runs after layout, once that container's height is
 * measured. In Autofit mode the frame and image fill the space. Otherwise the frame takes the
 * paper's aspect ratio, fitted to the screen width or capped by the container height. The image
 * then takes the pixel size stored in the page's resize string.
 */
package com.zoho.android.documentscanner.edit.editFromPreview.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.PageItemBinding
import com.zoho.android.documentscanner.utils.ImageCacheUtils

class PreviewPagesViewPagerAdapter(
    private val pagesList: List<Page>,
): RecyclerView.Adapter<PreviewPagesViewPagerAdapter.PageViewHolder>(){

    /**
     * Reads pagesList[0], so an empty list throws when the adapter is built.
     */
    private var selectedDocumentSize = if (pagesList[0].pageResizePaperSize != "Autofit") pagesList[0].pageResizePaperSize else "Autofit"
    private var selectedOrientation = pagesList[0].pageResizeOrientation

    override fun getItemCount(): Int {
        return pagesList.size
    }
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pagesList[position]
        ImageCacheUtils.loadImage(
            page.previewPath,
            holder.pageImage, ImageView.ScaleType.FIT_CENTER, holder.itemView.context,4
        )

        // Posting defers sizing until the view has been laid out. Read earlier,
        // resizeContainer.height could still be 0.
        holder.resizeContainer.post {
            updatePageSize(holder, page)
        }
    }

    fun updatePageSize(holder: PageViewHolder, page: Page) {
        val container = holder.paperContainer
        // The measured height of the outer container caps how tall the paper frame may be.
        val heightContainer = holder.resizeContainer.height

        if(selectedDocumentSize == "Autofit") {
            // Update paper container layout params
            val containerLayoutParams = container.layoutParams
            containerLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            containerLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            container.layoutParams = containerLayoutParams
            container.setBackgroundColor(holder.itemView.context.getColor(R.color.zds_ripple_color))

            // Update page image layout params
            val pageLayoutParams = holder.pageImage.layoutParams
            pageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            pageLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.pageImage.layoutParams = pageLayoutParams
            return
        }
        container.setBackgroundColor(holder.itemView.context.getColor(R.color.zds_scanner_white))
        // Width over height of the paper in portrait. For example, A4 gives 7 / 9.9 ≈ 0.707.
        var resizeRatio =
            when (selectedDocumentSize) {
                "A3" -> 297f / 420
                "A4" -> 7f / 9.9f
                "A5" -> 14.8f / 21
                "US Legal" -> 216f / 356
                "US Letter" -> 6f / 7.75f
                else -> 0f
            }
        if (selectedOrientation == "Landscape") {
            // Landscape inverts the ratio, so A4 becomes about 1.414 and the frame is wider than
            // tall.
            resizeRatio = 1f / resizeRatio
        }

        // This is the whole display's width in pixels, not the width of this view.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val containerMargin = container.layoutParams as ViewGroup.MarginLayoutParams
        var widthContainer = screenWidth - (containerMargin.leftMargin + containerMargin.rightMargin)
        // For example, 1000 px of width at the A4 ratio 0.707 gives a frame 1414 px tall.
        var heightPaper = (widthContainer / resizeRatio).toInt()

        if(heightPaper >= heightContainer) {
            // If the frame would not fit, its height becomes the container height less 20 dp, and
            // the width is scaled to keep the ratio. For example, a 1200 px container at density
            // 2.0 gives 1160 px tall and 820 px wide for A4.
            heightPaper = heightContainer - (20 * holder.itemView.context.resources.displayMetrics.density).toInt()
            widthContainer = (heightPaper * resizeRatio).toInt()
        }

        // Update paper container layout params
        val containerLayoutParams = container.layoutParams
        containerLayoutParams.width = widthContainer
        containerLayoutParams.height = heightPaper
        container.layoutParams = containerLayoutParams

        // Parsed as comma-separated values, each trimmed, where the first two are the image width
        // and height in pixels. For example, "600, 800" gives 600 by 800. Fewer than two values,
        // or a non-integer value, throws.
        val resizeProperties = page.pageResizeRatioJsonString
        val list = ArrayList( resizeProperties.split(",") ).apply {
            for (iterator in this.indices)
                this[iterator] = this[iterator].trim()
        }
        // A zero in either value makes the image fill the paper container.
        if(list[0].toInt() != 0 && list[1].toInt() != 0) {
            // Update page image layout params
            val pageLayoutParams = holder.pageImage.layoutParams
            pageLayoutParams.width = list[0].toInt()
            pageLayoutParams.height = list[1].toInt()
            holder.pageImage.layoutParams = pageLayoutParams
        } else {
            val pageLayoutParams = holder.pageImage.layoutParams
            pageLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            pageLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.pageImage.layoutParams = pageLayoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PageViewHolder {
        // Inflate the layout for each item in the RecyclerView
        val binding = PageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PageViewHolder(binding)
    }

    class PageViewHolder(private val binding: PageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val resizeContainer: LinearLayout = binding.resizeContainer
        val paperContainer: FrameLayout = binding.paperContainer
        val pageImage: PhotoView = binding.pageImage
    }
}
