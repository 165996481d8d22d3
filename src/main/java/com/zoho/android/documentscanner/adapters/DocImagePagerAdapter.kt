/*
 * Shows each page of a document as a full item in a RecyclerView pager. Each page shows its
 * preview image first and then the original. The adapter reports which image type is on screen to
 * a PagerListener. It also sizes a paper frame to match the document's paper size and orientation.
 * setDocument swaps in the page list and takes the paper size and orientation from its first page,
 * then redraws every item. onBindViewHolder does all per-page work: it picks the image, wires the
 * click callbacks, labels the page, and sets the frame and image dimensions.
 */
package com.zoho.android.documentscanner.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.DocumentPagerItemBinding
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import java.io.File

/**
 * Both removePage and setDocument redraw every item with notifyDataSetChanged, so the lint warning
 * for that call is silenced.
 */
@SuppressLint("NotifyDataSetChanged")
class DocImagePagerAdapter(
    private val context: Activity?,
    arrListPages: ArrayList<Page>,
    selectListener: PageEditFragment
) : RecyclerView.Adapter<DocImagePagerAdapter.viewHolder>() {

    private var arrListPages: ArrayList<Page> = arrListPages
    /**
     * The constructor takes a PageEditFragment but stores it as a PagerListener, so that fragment
     * must implement the interface; every callback below goes to it.
     */
    private val selectListener: PagerListener = selectListener
    /**
     * Holds the holder last bound at each position; a rebind overwrites the entry, and nothing in
     * this class removes entries.
     */
    var pageViewHolder: HashMap<Int, viewHolder> = HashMap()
    /**
     * Stays "Autofit" until setDocument gets a non-empty list, and "Autofit" makes the frame fill
     * the whole item.
     */
    private var selectedDocumentSize = "Autofit"
    private var selectedOrientation = "Portrait"
    private var documentName: String? = null


    override fun getItemCount(): Int {
        return arrListPages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val binding = DocumentPagerItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return viewHolder(binding)
    }

    /**
     * Returns null for any position at or past the end of the list instead of throwing.
     */
    fun getPage(position: Int): Page? {
        return if (position < arrListPages.size) arrListPages[position]
        else null
    }

    fun getPages(): ArrayList<Page> {
        return arrListPages
    }

    /**
     * Removes the first page equal to the argument, then redraws everything so the page-count
     * labels renumber.
     */
    fun removePage(position: Page) {
        arrListPages.remove(position)
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up here. Only the first page
     * decides the paper size and orientation used for every page.
     */
    fun setDocument(docName: String, docList: ArrayList<Page>) {
        arrListPages = docList
        documentName = docName

        if (arrListPages.isNotEmpty()) {
            selectedDocumentSize = if (arrListPages[0].pageResizePaperSize != "Autofit") {
                arrListPages[0].pageResizePaperSize
            } else {
                "Autofit"
            }
            selectedOrientation = arrListPages[0].pageResizeOrientation
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val page = arrListPages[position]

        pageViewHolder[position] = holder
        // Falls back to the original when there is no preview. If both paths are empty, the
        // listener gets "PREVIEW" and then "ORIGINAL" for this position.
        var filePath: String = page.previewPath

        if (filePath.isEmpty()) {
            filePath = page.originalPath
        }
        if (filePath.isEmpty() && page.previewPath.isEmpty()) {
            if (page.originalPath.isNotEmpty()) {
                filePath = page.originalPath
            }
            selectListener.onPageImageTypeSelected(position, "PREVIEW")
        }
        if (page.originalPath.isEmpty()) {
            selectListener.onPageImageTypeSelected(position, "ORIGINAL")
        }

        // The callback gets the path that actually loaded. For the preview, it reports "PREVIEW".
        // Then, if the original file has content (File.length gives 0 when the file is missing),
        // it reports onPreviewDisplayed and loads the original over the preview.
        ImageCacheUtils.loadImageWithCallback(
            filePath,
            holder.documentImage,
            ImageView.ScaleType.FIT_CENTER,
            holder.itemView.context
        ) { imgPath ->
            if (imgPath == page.previewPath) {
                selectListener.onPageImageTypeSelected(
                    position,
                    "PREVIEW"
                )
                if (File(page.originalPath).length() != 0L) {
                    selectListener.onPreviewDisplayed(position)
                    ImageCacheUtils.loadImage(
                        page.originalPath,
                        holder.documentImage,
                        ImageView.ScaleType.FIT_CENTER,
                        holder.itemView.context
                    )
                }
            } else if (imgPath == page.originalPath) {
                selectListener.onPageImageTypeSelected(
                    position,
                    "ORIGINAL"
                )
            }
        }



        // Both listeners capture the position from this bind; a full redraw rebinds them, so they
        // stay current.
        holder.pageMenu.setOnClickListener {
            selectListener.onPageMenuClicked(position, holder.pageMenu)
        }

        holder.documentImage.setOnClickListener {
            selectListener.onPreviewSelected(position, page.previewPath)
        }

        // Passes position + 1, the "of" text and the list size, so the first of three pages gets
        // 1, the "of" text and 3.
        holder.pageCount.text = holder.itemView.context.getString(
            R.string.page_count_template,
            position + 1,
            holder.itemView.context.getString(R.string.OF_Tag),
            arrListPages.size
        )
        // Autofit makes the frame and the image both fill their parents. It returns early, so no
        // paper ratio or stored image size is applied.
        if (selectedDocumentSize == "Autofit") {
            holder.paperContainer.layoutParams = holder.paperContainer.layoutParams.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT
            }
            holder.paperContainer.setBackgroundColor(
                holder.itemView.context.getColor(
                    R.color.white
                )
            )

            holder.documentImage.layoutParams = holder.documentImage.layoutParams.apply {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = FrameLayout.LayoutParams.MATCH_PARENT

            }
            return
        }

        ///If images has different pageResize size
        holder.paperContainer.setBackgroundResource(R.drawable.next_button_background)
        // Width-to-height ratio of the paper in millimetres, for example A4 is 210/297 ≈ 0.707.
        // Any other name gives 0f.
        val documentAspectRatio = when (selectedDocumentSize) {
            "A5" -> {
                1f * 148 / 210
            }

            "A4" -> {
                1f * 210 / 297
            }

            "A3" -> {
                1f * 297 / 420
            }

            "US Letter" -> {
                1f * 216 / 279
            }

            "US Legal" -> {
                1f * 216 / 356
            }

            else -> 0f
        }
        // Landscape inverts the ratio, so A4 landscape becomes ≈ 1.414.
        val finalAspectRatio = if (selectedOrientation == "Landscape") {
            1f / documentAspectRatio
        } else {
            documentAspectRatio
        }
        // Example: a 1080 px display with no margins and A4 portrait gives a width of 1080 and a
        // height of 1080 / 0.707 ≈ 1527.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val layoutParams = holder.paperContainer.layoutParams as ViewGroup.MarginLayoutParams
        var paperWidth = screenWidth - (layoutParams.leftMargin + layoutParams.rightMargin)
        var paperHeight = (paperWidth / finalAspectRatio).toInt()
        // The height is 0 until the container has been laid out, so the clamp only applies after
        // that. Example: with a container of 1400 px and a density of 3, the height becomes 1400 −
        // 60 = 1340 and the width becomes 1340 × 0.707 ≈ 947.
        val itemViewHeight = holder.pageContainer.height

        if (itemViewHeight > 0 && paperHeight >= itemViewHeight) {
            paperHeight =
                itemViewHeight - (20 * holder.itemView.context.resources.displayMetrics.density).toInt()
            paperWidth = (paperHeight * finalAspectRatio).toInt()
        }

        holder.paperContainer.layoutParams = holder.paperContainer.layoutParams.apply {
            width = paperWidth
            height = paperHeight
        }

        // Image size stored as "width,height"
        val ratioArray =
            page.pageResizeRatioJsonString.split(",").map { it.trim() }

        // The stored pixel size is applied only when both parts are non-zero. Otherwise the image
        // keeps the layout params it already has.
        if (ratioArray[0].toInt() != 0 && ratioArray[1].toInt() != 0) {
            holder.documentImage.layoutParams = holder.documentImage.layoutParams.apply {
                width = ratioArray[0].toInt()
                height = ratioArray[1].toInt()
            }
        }
    }


    /**
     * Caches the binding's views so a bind does not look them up again.
     */
    inner class viewHolder(itemBinding: DocumentPagerItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val pageContainer = itemBinding.pageContainer
        val paperContainer = itemBinding.paperContainer
        val documentImage = itemBinding.documentImage
        val pageMenu = itemBinding.pageMenu
        val pageCount = itemBinding.pageCount
    }

    /**
     * Callbacks receive the adapter position. onPageImageTypeSelected receives either "PREVIEW" or
     * "ORIGINAL" from this adapter.
     */
    interface PagerListener {
        fun onPageImageTypeSelected(pos: Int, type: String)
        fun onPreviewSelected(pos: Int, path: String)
        fun onPageMenuClicked(pos: Int, via: ImageView)
        fun onPreviewDisplayed(pos: Int)
    }
}
