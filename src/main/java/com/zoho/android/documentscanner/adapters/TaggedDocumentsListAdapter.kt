/*
 * Shows documents in a RecyclerView as list rows or grid cards, each with its name and a thumbnail
 * of its first page. onCreateViewHolder inflates the layout for the view type, and for grids it
 * first computes a card width that the holder's init then applies, so that width must be set
 * before the holder is built. onBindViewHolder looks up each document's pages by its _id in
 * documentPageMap and sets up a click handler. The handler passes the whole document list, the
 * position and the tapped views to the listener.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.widgets.CustomEditText

/**
 * Positions in documentList map directly to adapter positions, and getItemCount is its size.
 */
class TaggedDocumentsListAdapter(
    private val documentList: List<Document>,
    private val documentPageMap: LongSparseArray<MutableList<Page>>,
    private val documentTagMap: LongSparseArray<MutableList<Page>>,
    val isGrid: Boolean, val listener: FolderDocumentFuntionalListener<List<Document>?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; with any other
     * type the field taggedDocumentListHolder keeps whatever it last held.
     */
    private val LIST_DOCUMENT = 1
    val GRID_DOCUMENT = 3
    var grid: Boolean
    lateinit var context: Context
    /**
     * Grid card width in pixels, recomputed each time a grid holder is created and read by that
     * holder's init.
     */
    private var documentGridWidth:Int=0
    /**
     * Holds the most recently created holder, which onCreateViewHolder returns, so it must be
     * assigned before that return.
     */
    lateinit var taggedDocumentListHolder:TaggedDocumentListHolder
    init {
        grid = isGrid
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored before any holder is built because the holder's init reads context for the grid
        // card height.
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
            if (viewType == LIST_DOCUMENT) {
                val view: View = inflater.inflate(R.layout.document_list_item, parent, false)
                taggedDocumentListHolder = TaggedDocumentListHolder(view)
            } else if (viewType == GRID_DOCUMENT) {
                val view: View = inflater.inflate(R.layout.document_grid_item, parent, false)
                val screenColumns = DisplayUtils.getColumnCount(context)
                val screenWidth = DisplayUtils.getDisplayWidth(context)
                val padding = context.resources.getDimension(R.dimen.grid_spacing)
                // Example: a width of 1080 split into 3 columns with a grid_spacing of 8 gives 360
                // - 16 = 344 px per card.
                documentGridWidth = (screenWidth / screenColumns - (padding * 2)).toInt()
                // The holder is built after documentGridWidth is set, since its init sizes the
                // card from that value.
                taggedDocumentListHolder = TaggedDocumentListHolder(view)
            }

        return taggedDocumentListHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindDocument(holder as TaggedDocumentListHolder, position)
    }

    private fun bindDocument(holder: TaggedDocumentListHolder, position: Int) {
        // Attaches the click handler first, then fills the title and the thumbnail for this
        // position.
        holder.bind(documentList, listener, position)
        val document = documentList.get(position)
        // A document with no entry in the map gives null here and falls to the else branch below.
        val pageList = documentPageMap.get(document._id)

        if (holder.docTitle != null) {
            holder.docTitle!!.setText(document.documentName)
        }
        if (pageList != null && !pageList.isEmpty()) {
            // The first page is the thumbnail; a non-empty signed page image path replaces its
            // preview path.
            var previewPath: String? = pageList.get(0).previewPath
            if (!TextUtils.isEmpty(pageList.get(0).signedPageImgPath)) {
                previewPath = pageList.get(0).signedPageImgPath!!
            }
            val docImage = holder.docImage!!
            ImageCacheUtils.loadImagePath(previewPath,docImage,ImageView.ScaleType.CENTER_INSIDE, null)
        } else {
            // Clearing the image stops a recycled holder from still showing the previous
            // document's thumbnail.
            holder.docImage!!.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * Every position gets the same type, chosen only by grid.
     */
    override fun getItemViewType(position: Int): Int {
        if (grid)
        {
            return GRID_DOCUMENT
        }
        return LIST_DOCUMENT
    }

    inner class TaggedDocumentListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var docImage: AppCompatImageView? = null
        var docTitle: CustomEditText? = null
        var selectedLayout: RelativeLayout? = null
        var lockedLayout: RelativeLayout? = null
        var documentLayout: CardView? = null
        var documentMoreBtn: AppCompatImageButton? = null

        /**
         * View ids are picked from isGrid, the constructor value, while the view type comes from
         * grid.
         */
        init {
            if (isGrid) {
                docImage = itemView.findViewById<AppCompatImageView>(R.id.doc_grid_image)!!
                docTitle = itemView.findViewById<CustomEditText>(R.id.document_name_grid)!!
                selectedLayout = itemView.findViewById<RelativeLayout>(R.id.selected_document_grid_layout)!!
                lockedLayout = itemView.findViewById<RelativeLayout>(R.id.locked_document_grid_layout)!!
                documentMoreBtn = itemView.findViewById<AppCompatImageButton>(R.id.document_grid_more_btn)!!
                documentLayout = itemView.findViewById(R.id.document__grid_card_view)
                if (documentLayout!=null)
                    // Height is the card width plus grid_doc_addtional_hgt, e.g. 344 + 40 = 384 px
                    // when that dimension is 40.
                    documentLayout!!.setLayoutParams(RelativeLayout.LayoutParams(documentGridWidth, (documentGridWidth + context.resources.getDimension(R.dimen.grid_doc_addtional_hgt)).toInt()))
            } else {
                docImage = itemView.findViewById<AppCompatImageView>(R.id.doc_list_image)!!
                docTitle = itemView.findViewById<CustomEditText>(R.id.document_name_list)!!
                selectedLayout = itemView.findViewById<RelativeLayout>(R.id.selected_document_list_layout)!!
                lockedLayout = itemView.findViewById<RelativeLayout>(R.id.locked_document_list_layout)!!
                documentMoreBtn = itemView.findViewById<AppCompatImageButton>(R.id.document_list_more_btn)!!
            }


        }

        fun bind(
            document: List<Document>,
            listener: FolderDocumentFuntionalListener<List<Document>?>,
            position: Int
        ) {
            // Setting the listener on each bind replaces the earlier one, so the captured position
            // is the one from the latest bind.
            itemView.setOnClickListener { clickedView ->
                // Use the innermost first child when present, otherwise the clicked view itself
                var view = clickedView
                val parentView = clickedView as ViewGroup
                if (parentView.childCount > 0) {
                    val childView1 = parentView.getChildAt(0) as ViewGroup
                    if (childView1.childCount > 0) {
                        // This goes down two levels at most: the first child of the first child,
                        // and only when that first child has children.
                        view = parentView.getChildAt(0).let { v ->
                            (v as ViewGroup).getChildAt(0)
                        }
                    }
                }
                // The listener gets the full list and the position so it can pick out the document
                // itself, plus the row root and the inner target view.
                listener.onItemImageClicked(document, clickedView, position, view)
            }
        }
    }
}
