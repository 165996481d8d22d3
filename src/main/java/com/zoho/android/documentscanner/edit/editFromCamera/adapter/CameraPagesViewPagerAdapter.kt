/*
 * Pages through full-size page previews and sizes each preview's paper frame to a paper size and
 * orientation that are read once from the first page. Binding loads the preview image and then
 * posts the layout step, so that step runs after the container has been measured and its height is
 * known. For "Autofit", the paper frame and the image both fill the container. For any other size,
 * the paper frame takes that paper's aspect ratio, fitted to the screen width or, if it would be
 * too tall, to the container height. The image then takes the width and height stored on the page.
 */
package com.zoho.android.documentscanner.edit.editFromCamera.adapter

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.databinding.PageItemBinding
import com.zoho.android.documentscanner.utils.ImageCacheUtils

class CameraPagesViewPagerAdapter(
    private val pagesList: List<TempPage>
) : RecyclerView.Adapter<CameraPagesViewPagerAdapter.PageViewHolder>() {

    class PageViewHolder(private val binding: PageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val resizeContainer: LinearLayout = binding.resizeContainer
        val paperContainer: FrameLayout = binding.paperContainer
        val pageImage: PhotoView = binding.pageImage
    }

    /**
     * Taken only from the first page and applied to every page, so an empty list throws
     * IndexOutOfBoundsException when the adapter is built.
     */
    private var selectedDocumentSize: String =
        if (pagesList[0].pageResizePaperSize != "Autofit") pagesList[0].pageResizePaperSize else "Autofit"
    private var selectedOrientation: String = pagesList[0].pageResizeOrientation


    override fun getItemCount(): Int {
        return pagesList.size
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val pageDetails = pagesList[position]
        ImageCacheUtils.loadImage(
            imagePath = pageDetails.previewPath,
            imgView = holder.pageImage,
            roundedCorners = 32,
            context = holder.itemView.context,
            scaleType = ImageView.ScaleType.FIT_CENTER
        )
        val container = holder.resizeContainer
        // Deferred with post so it runs after layout; before measurement the container height
        // reads as zero.
        container.post {
            applyPageLayout(holder, pageDetails)
        }
    }

    fun applyPageLayout(holder: PageViewHolder, page: TempPage) {
        val paperView = holder.paperContainer
        val containerHeight = holder.resizeContainer.height
        // In Autofit, the frame gets the preview background colour and no fixed proportions.
        if (selectedDocumentSize == "Autofit") {
            val params = paperView.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            paperView.layoutParams = params

            paperView.setBackgroundColor(holder.itemView.context.getColor(R.color.page_preview_bg))

            val imageParams = holder.pageImage.layoutParams
            imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            imageParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.pageImage.layoutParams = imageParams
        } else {
            paperView.setBackgroundColor(holder.itemView.context.getColor(R.color.white))

            // Width-to-height ratios of the portrait paper sizes.
            var aspectRatio = when (selectedDocumentSize) {
                "US Legal" -> 0.60674155f
                "US Letter" -> 0.7741935f
                "A5" -> 0.7047619f
                "A3" -> 0.70714283f
                "A4" -> 0.7070707f
                else -> 0f
            }
            if (selectedOrientation == "Landscape") {
                // Landscape inverts the ratio, so A4 becomes about 1.414 and the page is wider
                // than tall.
                aspectRatio = 1 / aspectRatio
            }

            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // The cast requires the paper frame's parent to supply margin-aware layout params.
            val margins = paperView.layoutParams as ViewGroup.MarginLayoutParams
            val horizontalMargins = margins.leftMargin + margins.rightMargin
            val maxAvailableWidth = screenWidth - horizontalMargins
            // Example: with a 1080 px screen, no margins and A4 portrait, the height is 1080 /
            // 0.7070707, or about 1527 px.
            var paperHeight = (maxAvailableWidth / aspectRatio).toInt()

            var paperWidth: Int
            // Fit to width when that height fits inside the container.
            if (paperHeight < containerHeight) {
                paperWidth = maxAvailableWidth
            } else {
                // Otherwise fit to height with a 20 dp gap. For a 1400 px container at density 3,
                // the height is 1400 - 60 = 1340 px and the width is 1340 × 0.7070707, or 947 px.
                paperHeight = containerHeight - (20 * holder.itemView.context.resources.displayMetrics.density).toInt()

                paperWidth = (paperHeight * aspectRatio).toInt()
            }

            val paperParams = paperView.layoutParams
            paperParams.width = paperWidth
            paperParams.height = paperHeight
            paperView.layoutParams = paperParams
            // Expects "width, height" as integers. Too few parts or non-numbers throw, and a zero
            // in either makes the image fill the paper container.
            val imageDimensions = page.pageResizeRatioJsonString.split(",").map { i -> i.trim() }
            if (imageDimensions[0].toInt() != 0 && imageDimensions[1].toInt() != 0) {
                val imageParams = holder.pageImage.layoutParams
                // The stored values are applied directly as pixel sizes, independent of the
                // computed paper size.
                imageParams.width = imageDimensions[0].toInt()
                imageParams.height = imageDimensions[1].toInt()
                holder.pageImage.layoutParams = imageParams
            } else {
                val imageParams = holder.pageImage.layoutParams
                imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                imageParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                holder.pageImage.layoutParams = imageParams
            }
        }

    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): PageViewHolder {
        val binding = PageItemBinding.inflate(
            android.view.LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PageViewHolder(binding)
    }
}
