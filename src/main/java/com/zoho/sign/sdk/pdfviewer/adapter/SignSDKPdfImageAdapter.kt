/*
 * Binds each page model to a view that shows that page's JPEG, sized to fit the pager while
 * keeping the page's proportions. setAdapterData must be called before any binding, because the
 * image folder, pager size and context it stores feed every bind. Each bind builds the file path
 * and reads only the image bounds to work out a fitted size. It then decodes the full image,
 * resizes both the image view and its zoom view, and hands the bitmap to Glide.
 */
package com.zoho.sign.sdk.pdfviewer.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zoho.sign.sdk.databinding.SignSdkPdfImageDisplayLayoutBinding
import com.zoho.sign.sdk.pdfviewer.model.PDFPagePositionModel
import com.zoho.sign.sdk.views.ZSSDKZoomView
import java.io.File

internal class SignSDKPdfImageAdapter: ListAdapter<PDFPagePositionModel, SignSDKPdfImageAdapter.PDFImageViewHolder>(
    PDFImageDiffUtil()
) {
    /**
     * These fields stay at "" and 0 until setAdapterData supplies the folder and pager size.
     */
    private var rootDirectory: String = ""
    private var imageViewPagerWidth = 0
    private var imageViewPagerHeight = 0
    private var context: Context? = null

    fun setAdapterData(rootDirectory: String, imageWidth: Int, imageHeight: Int, context: Context) {
        this.rootDirectory = rootDirectory
        this.imageViewPagerHeight = imageHeight
        this.imageViewPagerWidth = imageWidth
        this.context = context
    }
    class PDFImageViewHolder(binding: SignSdkPdfImageDisplayLayoutBinding): RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView
        val zoomView: ZSSDKZoomView
        init {
            imageView = binding.signSdkPdfImageDisplay
            zoomView = binding.signSdkPdfZoomView
        }
    }

    class PDFImageDiffUtil: DiffUtil.ItemCallback<PDFPagePositionModel>() {
        /**
         * Two items count as the same page when both the document id and the page number match, so
         * DiffUtil can keep the views of unchanged pages.
         */
        override fun areItemsTheSame(
            oldItem: PDFPagePositionModel,
            newItem: PDFPagePositionModel
        ): Boolean = oldItem.documentId == newItem.documentId && oldItem.pageNumber == newItem.pageNumber

        /**
         * Uses the model's equals to decide whether a page that is already shown must be bound
         * again.
         */
        override fun areContentsTheSame(
            oldItem: PDFPagePositionModel,
            newItem: PDFPagePositionModel
        ): Boolean = oldItem == newItem

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PDFImageViewHolder {
        val view = SignSdkPdfImageDisplayLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PDFImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: PDFImageViewHolder, position: Int) {
        val item = getItem(position)
        // For example, rootDirectory "/c/r/v/", document "d1" and page 3 give "/c/r/v/d1/3.jpg".
        val imagePath = rootDirectory + item.documentId + File.separator + item.pageNumber + ".jpg"
        setImageWidthAndHeight(imagePath, holder)
    }

    // Scales the page to fit inside the pager while keeping the page's aspect ratio
    private fun setImageWidthAndHeight(imagePath: String, holder: PDFImageViewHolder) {
        val bmpOptions = BitmapFactory.Options()
        // With inJustDecodeBounds set, the decode only fills outWidth and outHeight and allocates
        // no pixels.
        bmpOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, bmpOptions)
        val imageDrawableWidth = bmpOptions.outWidth
        val imageDrawableHeight = bmpOptions.outHeight
        val margin = 0
        var width = 0
        var height = 0
        val heightRatio = imageDrawableHeight.toFloat() / imageDrawableWidth.toFloat()
        val deviceHeightRatio = (imageViewPagerHeight - margin).toFloat() / imageViewPagerWidth.toFloat()
        // For example, a 1000×1400 page has a ratio of 1.4 and a 1080×1850 pager has about 1.71.
        // The page is relatively wider, so the second branch runs: width 1080 and height
        // 1400×1080/1000 = 1512.
        if (heightRatio >= deviceHeightRatio) {
            // The page is relatively taller than the pager, so its height fills the pager and its
            // width is scaled down in the same proportion.
            height = (imageViewPagerHeight - margin).toFloat().toInt()
            width = (imageDrawableWidth.toFloat() * (imageViewPagerHeight - margin).toFloat() / imageDrawableHeight.toFloat()).toInt()
        } else if (heightRatio < deviceHeightRatio) {
            height = (imageDrawableHeight.toFloat() * imageViewPagerWidth.toFloat() / imageDrawableWidth.toFloat()).toInt()
            width = imageViewPagerWidth
        }
        loadBitmap(height, width, holder, imagePath)
    }

    private fun loadBitmap(
        imageHeight: Int, imageWidth: Int,
        holder: PDFImageViewHolder,
        imagePath: String
    ) {
        // This decode loads the full pixels; the result can be null, so the type is nullable.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(imagePath, BitmapFactory.Options())
        // The cast assumes the image view's parent is a ConstraintLayout.
        val layoutParams= holder.imageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = imageWidth
        layoutParams.height = imageHeight
        holder.imageView.layoutParams = layoutParams
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // If setAdapterData has not supplied a context, no image is loaded, but the views are
        // still resized.
        context?.let { itContext ->
            Glide.with(itContext).asBitmap().load(bitmap).apply(requestOptions).into(holder.imageView)
        }
        // The zoom view takes the same size as the image so that the zoom area matches the page.
        val zoomViewLayoutParams = holder.zoomView.layoutParams as ConstraintLayout.LayoutParams
        zoomViewLayoutParams.width = imageWidth
        zoomViewLayoutParams.height = imageHeight
        holder.zoomView.layoutParams = zoomViewLayoutParams
    }
}
