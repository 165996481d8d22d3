/*
 * Page-preview adapter for sharing: each row shows a page's preview bitmap inside a paper
 * container whose shape follows the selected document size and orientation.
 * setSelectedSizeAndOrientation stores the choice and rebinds every row. onBindViewHolder then
 * either lets the container fill the width (Autofit) or animates it to the paper's aspect ratio
 * and, when the animation ends, sizes the image from the page's stored ratio string. Resizes the
 * user makes in the image view are reported through onResized along with the row position.
 */
package com.zoho.android.documentscanner.utils.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.SharePagesItemBinding
import com.zoho.android.documentscanner.utils.ResizableImageView

class SharePagesAdapter(
    private val pagesList: List<Page>?,
    val onResized: (position: Int, newWidth: Int, newHeight: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on every bind; the end-of-animation callback uses copies taken during its own
     * bind.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var selectedDocumentSize = ""
    private var selectedOrientation = ""

    class ViewHolder(private var binding: SharePagesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val resizeContainer: LinearLayout = binding.resizeContainer
        val paperContainer: FrameLayout = binding.paperContainer
        /**
         * Views bound per row; the adapter drives the paper container and the resizable image.
         */
        val resizeImage: ResizableImageView = binding.resizeImage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = SharePagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null page list shows no rows.
        return pagesList?.size ?: 0
    }

    /**
     * Splits on commas and trims each piece, so "600, 800" yields "600" and "800".
     */
    fun splitCommaValues(value: String): List<String> {
        return value.split(",").map { it.trim() }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedSizeAndOrientation(documentSize: String?, orientation: String?) {
        // Null arguments fall back to Autofit and Portrait. Every row is rebound because each
        // container's size depends on these values.
        selectedDocumentSize = documentSize ?: "Autofit"
        selectedOrientation = orientation ?: "Portrait"
        notifyDataSetChanged()
    }

    @SuppressLint("DiscouragedApi")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val page = pagesList?.get(position)
        // The ratio string holds width and height as its first two comma-separated integers;
        // "600,800" sets imageWidth to 600 and imageHeight to 800.
        imageWidth = splitCommaValues(page?.pageResizeRatioJsonString.toString())[0].toInt()
        imageHeight = splitCommaValues(page?.pageResizeRatioJsonString.toString())[1].toInt()
        holder.resizeImage.setImageBitmap(BitmapFactory.decodeFile(page?.previewPath))
        holder.resizeImage.resizeListener = object : ResizableImageView.ResizeListener {
            override fun onResized(newWidth: Int, newHeight: Int) {
                // The position captured at this bind is forwarded, with the new size, to the
                // constructor callback.
                this@SharePagesAdapter.onResized(position, newWidth, newHeight)
            }
        }

        holder.paperContainer.apply {
            // 300dp converted to pixels caps the paper height; at density 2 this is 600px.
            val fixedHeight = (300 * holder.itemView.resources.displayMetrics.density).toInt()

            // Autofit: the container spans the row width and wraps its content, on grey with no
            // image border.
            if (selectedDocumentSize == "Autofit") {
                val layoutParams = holder.paperContainer.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.paperContainer.layoutParams = layoutParams
                holder.paperContainer.setBackgroundColor(
                    holder.itemView.resources.getColor(
                        R.color.app_grey_100_color
                    )
                )
                holder.resizeImage.setBorderVisible(false)
                // Sizes the image once the container has been laid out
                post {
                    holder.resizeImage.setImageSize(width, height)
                }
            } else {

                holder.paperContainer.setBackgroundColor(
                    holder.itemView.resources.getColor(
                        R.color.app_A4_color
                    )
                )
                holder.resizeImage.setBorderVisible(true)
                var aspectRatio = when (selectedDocumentSize) {
                    "A4" -> 210f / 297f
                    "A3" -> 297f / 420f
                    "A5" -> 148f / 210f
                    "US Legal" -> 216f / 356f
                    "US Letter" -> 216f / 279f
                    else -> 0f
                }

                // Landscape inverts the ratio, so A4 goes from about 0.707 to about 1.414 width
                // per unit of height.
                if (selectedOrientation == "Landscape") {
                    aspectRatio = 1f / aspectRatio
                }

                // The width comes from the whole screen minus the container's side margins, not
                // from the parent view.
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val margins = holder.paperContainer.layoutParams as ViewGroup.MarginLayoutParams
                val horizontalMargin = margins.leftMargin + margins.rightMargin
                val availableWidth = screenWidth - horizontalMargin

                var newWidth = availableWidth
                var newHeight = (newWidth / aspectRatio).toInt()

                // Paper that is too tall is shrunk to the cap less 20dp, and its width is
                // rederived. Example: with 1000px available, A4 portrait gives a height of 1414.
                // At density 2 this exceeds the 600 cap, so the height becomes 560 and the width
                // 395.
                if (newHeight >= fixedHeight) {
                    val paddingPx = (20 * holder.itemView.resources.displayMetrics.density).toInt()
                    newHeight = fixedHeight - paddingPx
                    newWidth = (newHeight * aspectRatio).toInt()
                }

                // The target size is written to the layout params first. The animators below then
                // step from the container's current laid-out size to that target, rewriting the
                // params on each frame.
                layoutParams.width = newWidth
                layoutParams.height = newHeight
                holder.paperContainer.layoutParams = layoutParams

                val widthAnimator = ValueAnimator.ofInt(holder.paperContainer.width, newWidth).apply {
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        val params = holder.paperContainer.layoutParams
                        params.width = value
                        holder.paperContainer.layoutParams = params
                    }
                }

                val heightAnimator = ValueAnimator.ofInt(holder.paperContainer.height, newHeight).apply {
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        val params = holder.paperContainer.layoutParams
                        params.height = value
                        holder.paperContainer.layoutParams = params
                    }
                }

                // Width and height animate together over 300ms with ease-in-out timing.
                val animatorSet = AnimatorSet().apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    playTogether(widthAnimator, heightAnimator)
                }
                val boundImageWidth = imageWidth
                val boundImageHeight = imageHeight
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    // The image is sized only after the container reaches its final size.
                    override fun onAnimationEnd(animator: Animator) {
                        holder.resizeImage.setImageSize(
                            boundImageWidth,
                            boundImageHeight
                        )
                    }
                })
                animatorSet.start()

            }
        }
    }
}
