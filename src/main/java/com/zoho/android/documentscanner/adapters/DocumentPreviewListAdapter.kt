/*
 * Lists page thumbnails that the user can reorder by dragging, through the ItemTouchHelperAdapter
 * and ItemTouchHelperViewHolder callbacks. The adapter and every holder share one page list
 * reference, so a move done here changes the order the holders read. Clicking, long-pressing,
 * starting a drag and finishing a move all report the affected page to the listener. Each
 * thumbnail has a fixed height, and its width is scaled from the image file's own dimensions. Item
 * IDs come from each page's unique_name, so views follow their pages across moves.
 */
package com.zoho.android.documentscanner.adapters

import androidx.appcompat.app.AppCompatActivity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.DocumentPreviewListItemBinding
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.interfaces.ItemTouchHelperViewHolder
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Collections

class DocumentPreviewListAdapter(
    private val mActivity: AppCompatActivity,
    private var documentBitmapPath: MutableList<Page>,
    private val documentListRecyclerView: RecyclerView,
    private val listener: FolderDocumentFuntionalListener<List<Page>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperAdapter {
    private var documentPreviewViewHolder: DocumentPreviewViewHolder? = null

    init {
        // Stable IDs let RecyclerView keep each view bound to its page while items move.
        // RecyclerView only allows this before an observer is registered, so it is set in init.
        this.setHasStableIds(true)
    }

    /**
     * Moves the item by adjacent swaps so the pages between shift by one. Example: [a,b,c,d] from
     * 1 to 3 swaps (1,2) then (2,3), giving [a,c,d,b]. Moves with either index out of range are
     * ignored.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition in documentBitmapPath.indices && toPosition in documentBitmapPath.indices) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(documentBitmapPath, i, i + 1)
                }
            } else {
                // Example: [a,b,c,d] from 3 to 1 swaps (3,2) then (2,1), giving [a,d,b,c].
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(documentBitmapPath, i, i - 1)
                }
            }
            notifyItemMoved(fromPosition, toPosition)

            if (toPosition < documentBitmapPath.size) {
                listener.onPageSelected(toPosition, documentBitmapPath[toPosition])
            }
        }
    }


    /**
     * A swipe-dismiss leaves the list and the adapter unchanged.
     */
    override fun onItemDismiss(position: Int) {

    }

    override fun getItemCount(): Int {
        return documentBitmapPath.size
    }

    fun getDocumentBitmapPath(): List<Page> {
        return documentBitmapPath
    }


    /**
     * Positions out of range get NO_ID. Otherwise the ID is the hash of unique_name, so it moves
     * with the page when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        if (position < 0 || position >= documentBitmapPath.size) {
            return RecyclerView.NO_ID
        }
        val item = documentBitmapPath[position]
        return item.unique_name.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as DocumentPreviewViewHolder).apply {
            if (position >= 0 && position < documentBitmapPath.size) {
                val page: Page = documentBitmapPath[position]
                val noPreviewString = page.previewPath
                // The preview path becomes a file Uri so that the content resolver can open it for
                // the size check below.
                val fileName = Uri.fromFile(File(noPreviewString))
                // Reads adapterPosition at click time rather than the bound position, so it
                // follows drags; -1 (no position) is skipped.
                itemView.setOnClickListener {
                    val clickedPosition = adapterPosition
                    if (clickedPosition != -1 && clickedPosition < documentBitmapPath.size) {
                        listener.onPageSelected(clickedPosition, documentBitmapPath[clickedPosition])
                    }
                }

                ImageCacheUtils.loadImage(
                    noPreviewString,
                    document,
                    document.scaleType,
                    null
                )
                val options = BitmapFactory.Options()
                // Decodes only the image's dimensions, not its pixels.
                options.inJustDecodeBounds = true

                try {
                    val inputStream: InputStream? =
                        mActivity.contentResolver.openInputStream(fileName)
                    BitmapFactory.decodeStream(inputStream, null, options)
                    inputStream?.close()

                    document.layoutParams.height = mActivity.resources.getDimension(
                        R.dimen.small_pagePreviewSmall
                    ).toInt()
                    // Integer math keeps the image's aspect ratio. Example: a height of 120 px and
                    // a 1000×1500 image give a width of 120 × 1000 / 1500 = 80. If the file cannot
                    // be opened, the size is left as it was.
                    document.layoutParams.width =
                        (document.layoutParams.height * (options.outWidth)) / options.outHeight

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                // Long press selects the page the same way as a click and returns true so the
                // event is consumed.
                itemView.setOnLongClickListener {
                    val pressedPosition = adapterPosition
                    if (pressedPosition != -1 && pressedPosition < documentBitmapPath.size) {
                        listener.onPageSelected(pressedPosition, documentBitmapPath[pressedPosition])
                    }
                    true
                }
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DocumentPreviewViewHolder {
        val binding = DocumentPreviewListItemBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        // The holder gets the same list reference as the adapter, so its position lookups match
        // the current order.
        documentPreviewViewHolder = DocumentPreviewViewHolder(
            binding,
            mActivity,
            documentBitmapPath,
            documentListRecyclerView,
            listener
        )
        return documentPreviewViewHolder as DocumentPreviewViewHolder
    }

    class DocumentPreviewViewHolder(
        itemBinding: DocumentPreviewListItemBinding,
        private val mActivity: AppCompatActivity,
        private val documentBitmapPath: List<Page>,
        private val documentListRecyclerView: RecyclerView,
        private val listener: FolderDocumentFuntionalListener<List<Page>>
    ) :
        RecyclerView.ViewHolder(itemBinding.root),
        ItemTouchHelperViewHolder {
        val document: AppCompatImageView = itemBinding.document
        override fun onItemMove(
            recyclerView: RecyclerView,
            srcViewHolder: RecyclerView.ViewHolder,
            i: Int,
            j: Int
        ):Unit = Unit

        override fun onItemClear():Unit = Unit

        /**
         * Scales the item back to normal size.
         */
        override fun onItemDismissed(position: Int) {
            animateScale(itemView, "scaleX", 1f)
            animateScale(itemView, "scaleY", 1f)
        }

        /**
         * Enlarges the dragged item by 10%, clears the background of every visible child,
         * highlights this one, and reports its current position as selected.
         */
        override fun onDragStarted() {
            animateScale(itemView, "scaleX", 1.1f)
            animateScale(itemView, "scaleY", 1.1f)
            val childCount: Int = documentListRecyclerView.childCount
            for (i in 0..<childCount) {
                documentListRecyclerView.getChildAt(i)?.background = null
            }

            itemView.setBackgroundResource(R.drawable.rounded_selected_rectangle_bg)
            val position = documentListRecyclerView.getChildAdapterPosition(itemView)

            if (position != -1 && position < documentBitmapPath.size) {
                listener.onPageSelected(position, documentBitmapPath[position])
            }
        }


        companion object {
            /**
             * Builds two 100 ms animators on the same property to the same target and plays them
             * together.
             */
            fun animateScale(view: View, propertyName: String, scaleFactor: Float) {
                val scaleAnimator = ObjectAnimator.ofFloat(
                    view,
                    propertyName,
                    scaleFactor
                ).setDuration(100)
                val scaleAnimatorY = ObjectAnimator.ofFloat(
                    view,
                    propertyName,
                    scaleFactor
                ).setDuration(100)
                val animatorSet = AnimatorSet()
                animatorSet.play(scaleAnimator).with(scaleAnimatorY)
                animatorSet.start()
            }
        }
    }

}
