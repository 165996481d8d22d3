/*
 * Shows each page of a document as an image file at rootDirectory + documentId/pageNumber.jpg.
 * configure must run before binding, because until then the root is empty and both area sizes are
 * zero. For each item, binding reads only the image file's pixel bounds and fits the page inside
 * the configured area while keeping its aspect ratio. It then sizes both the container and the
 * image view to that fit. The path is passed to the scalable image view for loading.
 */
package com.zoho.sign.sdk.pdfviewer.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.databinding.LayoutZsSdkEditorImageBinding
import com.zoho.sign.sdk.pdfviewer.activity.ZSSDKPdfViewerActivity
import com.zoho.sign.sdk.pdfviewer.model.PDFPagePositionModel
import com.zoho.sign.sdk.views.scalableImageView.util.ImageSource
import java.io.File

class ZSSDKPdfImageAdapter : ListAdapter<PDFPagePositionModel, ZSSDKPdfImageAdapter.PDFImageViewHolder>(PDFImageDiffUtil()) {

    private var rootDirectory = ""
    private var imageViewPagerHeight = 0
    private var imageViewPagerWidth = 0

    private var context: Context? = null

    fun configure(rootDirectory: String, imageViewPagerWidth: Int, imageViewPagerHeight: Int, context: ZSSDKPdfViewerActivity) {
        this.rootDirectory = rootDirectory
        this.imageViewPagerHeight = imageViewPagerHeight
        this.imageViewPagerWidth = imageViewPagerWidth
        this.context = context
    }

    class PDFImageViewHolder(val layoutBinding: LayoutZsSdkEditorImageBinding) :
        RecyclerView.ViewHolder(layoutBinding.root)

    /**
     * Both checks reduce to the same identity, because a page is fully described by its document
     * id and page number.
     */
    class PDFImageDiffUtil : DiffUtil.ItemCallback<PDFPagePositionModel>() {
        override fun areItemsTheSame(oldItem: PDFPagePositionModel, newItem: PDFPagePositionModel): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: PDFPagePositionModel, newItem: PDFPagePositionModel): Boolean {
            return oldItem.documentId == newItem.documentId &&  oldItem.pageNumber == newItem.pageNumber
        }
    }

    override fun onBindViewHolder(holder: PDFImageViewHolder, position: Int) {
        val item = getItem(position)
        // For example, a root of cache/r/v/ with document d1 and page 3 gives cache/r/v/d1/3.jpg.
        val url = rootDirectory + item.documentId + File.separator + item.pageNumber + ".jpg"
        val bounds = BitmapFactory.Options()
        // With this flag, decodeFile only fills outWidth and outHeight and allocates no pixels.
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(url, bounds)
        val imageWidth = bounds.outWidth
        val imageHeight = bounds.outHeight
        var initialWidth = 0
        var initialHeight = 0
        val tempHeight = imageViewPagerHeight.toFloat() - initialHeight
        val tempWidth = imageViewPagerWidth.toFloat()
        // Both ratios are height over width, so the page and the area can be compared directly.
        val tempRatio = tempHeight/tempWidth
        val constRatio = imageHeight.toFloat() / imageWidth.toFloat()
        // A page relatively taller than the area fills its height. A 500x1500 page in a 1080x2172
        // area (ratio 3 against 2.01) becomes 724x2172.
        if(constRatio > tempRatio){
            // image heigh equal to tempHeight
            initialHeight = imageViewPagerHeight - 0
            initialWidth = ((tempHeight * imageWidth)/imageHeight).toInt()
        }else{
            // image width equal to TempWidth;
            initialHeight = ((imageHeight * tempWidth) / imageWidth).toInt()
            // Otherwise the page fills the width. A 1240x1754 page (ratio 1.41) in the same area
            // becomes 1080x1527.
            initialWidth = imageViewPagerWidth
        }
        // Any exception while sizing or loading is only printed, and binding returns normally.
        try{
            val binding = holder.layoutBinding
            val params = binding.editorImageContainer.layoutParams
            params.width = initialWidth
            params.height = initialHeight
            val layoutParams = binding.editorImageView.layoutParams
            layoutParams.width = initialWidth
            layoutParams.height = initialHeight
            binding.editorImageView.setImage(ImageSource.fromPath(url))
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PDFImageViewHolder {
        // The parent's context is used to inflate the page layout.
        return PDFImageViewHolder(LayoutZsSdkEditorImageBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
