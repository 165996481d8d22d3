/*
 * Shows documents in a RecyclerView, either as list rows or as grid cards, with each document's
 * title, first-page image, a blurred lock overlay and a selection overlay. The grid flag drives
 * both getItemViewType and the view IDs that DocumentListHolder looks up in its init block. In
 * grid mode, onCreateViewHolder computes the card width before it constructs the holder, because
 * the holder's init reads that width to size the card. The filter matches document names and tag
 * names against a snapshot of the full list, then swaps the filtered result into documentList.
 * Selection is tracked by adapter position in a SparseBooleanArray, while the selection overlay is
 * drawn from each Document's own isSelected flag.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.BlurBuilder
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.widgets.CustomEditText

import java.util.Locale

class RemindersListAdapter(private var documentList: MutableList<Document>,
                           private val documentPageMap: LongSparseArray<List<Page>>,
                           private val documentTagMap: LongSparseArray<List<Tag>>,
                           val isGrid: Boolean,
                           val listener: FolderDocumentFuntionalListener<List<Document>>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Holds the most recently created holder, and the else branch of onCreateViewHolder returns it
     * for unknown view types.
     */
    private lateinit var documentListHolder: DocumentListHolder
    private var isActionMode = false
    /**
     * Snapshot of the full list, taken on the first performFiltering call. Every later filter
     * searches this snapshot rather than the already-narrowed documentList, so clearing a query
     * can bring hidden documents back.
     */
    private var mFilteredList: List<Document>? = null
    private var dragDocPosition = -1
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private val LIST_DOCUMENT: Int = 1
    private val GRID_DOCUMENT: Int = 3
    private lateinit var context: Context
    /**
     * Starts from isGrid. toggleGrid changes it, and it decides both the view type and which view
     * IDs a new holder binds.
     */
    private var grid: Boolean = isGrid

    // Save selected positions
    private var mSelectedItemsIds = SparseBooleanArray()
    private var docListDuplicate: List<Document> = ArrayList()
    /**
     * Written in the grid branch of onCreateViewHolder just before the holder is constructed, and
     * read by the holder's init block to size the card.
     */
    private var documentGridWidth = 0

    // Create a view for a document and instantiate it with the view holder
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Stored here because both the holder init and bindDocument read resources through this
        // field, so it must be set before any holder is built.
        context = parent.context
        // Inflate the layout according to the view type
        val inflater = LayoutInflater.from(parent.context)
        val view: View

        return when (viewType) {
            LIST_DOCUMENT -> {
                view = inflater.inflate(R.layout.document_list_item, parent, false)
                documentListHolder = DocumentListHolder(view)
                documentListHolder
            }

            GRID_DOCUMENT -> {
                view = inflater.inflate(R.layout.document_grid_item, parent, false)
                // Card width is the column width minus spacing on both sides. For example, a 1080
                // px display with 3 columns gives 360, and 8 px spacing gives 360 - 16 = 344.
                val columnCount: Int = DisplayUtils.getColumnCount(context)
                val displayWidth: Float =
                    (DisplayUtils.getDisplayWidth(context) / columnCount).toFloat()
                val gridSpacing: Float = context.resources.getDimension(R.dimen.grid_spacing)
                documentGridWidth = (displayWidth - (gridSpacing * 2)).toInt()
                documentListHolder = DocumentListHolder(view)
                documentListHolder
            }

            else -> documentListHolder
        }
    }

    // Bind data to a view holder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == LIST_DOCUMENT || viewType == GRID_DOCUMENT) {
            // Both view types create a DocumentListHolder, so the cast matches whatever
            // onCreateViewHolder produced.
            bindDocument(holder as DocumentListHolder, position)
        }
    }

    // Bind document to document view holder
    private fun bindDocument(holder: DocumentListHolder, position: Int) {
        // Sets the click listener first. It captures this list and this position as they are at
        // bind time.
        holder.bind(documentList, listener, position, this)

        val document = documentList[position]
        // Pages are keyed by the document's _id. With no entry or an empty list, the image is
        // cleared so a recycled view does not keep the previous document's picture.
        val page = documentPageMap[document._id]
        val docTitle = holder.docTitle
        docTitle?.setText(document.documentName)

        if (page != null && page.isNotEmpty()) {
            var documentImage = page[0].previewPath
            // A non-empty signed page image takes priority over the plain preview of the first
            // page.
            if (!TextUtils.isEmpty(page[0].signedPageImgPath)) documentImage =
                page[0].signedPageImgPath!!
            ImageCacheUtils.loadImagePath(documentImage, holder.docImage!!, ImageView.ScaleType.CENTER_INSIDE, null)
        } else {
            holder.docImage?.setImageDrawable(null)
        }

        // Locked layout
        if (documentList[position].uILocked) {
            holder.lockedLayout?.visibility = View.VISIBLE
            val bmOption = BitmapFactory.Options()
            // Decodes a subsampled preview so the blur works on a much smaller bitmap than the
            // full page.
            bmOption.inSampleSize = 5
            // Without a page or a decodable preview there is nothing to blur.
            val src = if (page.isNullOrEmpty()) null else BitmapFactory.decodeFile(page[0].previewPath, bmOption)
            // If decoding returns null, the background is left as it was, which on a recycled view
            // may be an earlier document's blur.
            if (src != null) holder.lockedLayout?.let { lockedLayout ->
                val resources = context.resources
                val blurBitmap = BlurBuilder.blurWithStandardWidthHeight(src)
                lockedLayout.background = BitmapDrawable(resources, blurBitmap)
            }
        } else {
            holder.lockedLayout?.visibility = View.GONE
        }

        // Selected layout
        holder.selectedLayout?.visibility =
            if (documentList[position].isSelected) View.VISIBLE else View.GONE
    }

    // Return the size of your data set (invoked by the layout manager)
    override fun getItemCount(): Int {
        return documentList.size
    }

    /**
     * Get the view type i.e.,  provide the type of view that should be used
     * according to the current layout mode and the view type has these
     * categories: document list, document grid.
     *
     * @param position of the document in the document list.
     * @return the view type.
     */
    override fun getItemViewType(position: Int): Int {
        // Assign a view type according to the current layout mode
        return if (grid) {
            GRID_DOCUMENT
        } else {
            LIST_DOCUMENT
        }
    }

    /**
     * Only the flag changes here and nothing is notified. The new view type appears once the
     * caller refreshes the list, and the holders created after that read the new flag in their
     * init.
     */
    fun toggleGrid(toggleGrid: Boolean) {
        this.grid = toggleGrid
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val filteredList = ArrayList<Document>()
                // The first filtering call keeps the unfiltered list, and later calls reuse it.
                if (mFilteredList == null) mFilteredList = documentList
                if (charSequence != null) {
                    // Lowercases with the default locale and strips leading and trailing spaces
                    // and control characters. For example, "  Inv " becomes "inv".
                    val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    if (mFilteredList != null && mFilteredList!!.isNotEmpty()) for (document in mFilteredList!!) {
                        if (document.documentName.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filteredList.add(document)
                        }
                        // Every document in the snapshot needs an entry in the tag map, because a
                        // missing entry throws here.
                        val tags = documentTagMap[document._id]!!
                        val tagIds = ArrayList<Int>()
                        // Collects the indices of tags whose names contain the pattern. The loop
                        // below only checks whether any index was found.
                        for (j in tags.indices) {
                            if (tags[j].tagName.lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tagIds.add(j)
                            }
                        }
                        for (tagId in tagIds) {
                            // The contains check adds a document once even when its name and
                            // several tags all match. For example, name "Invoice" with tags
                            // "invoices" and "inventory" and pattern "inv" adds one entry.
                            if (!filteredList.contains(document)) {
                                filteredList.add(document)
                            }
                        }
                    }
                    // Values are set only for a non-null query. An empty query matches every name,
                    // because any string contains "", so the whole snapshot comes back.
                    filterResults.values = filteredList
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Replaces the displayed list, so item count, positions and bind lookups all refer
                // to the filtered result from here on.
                documentList = filterResults.values as MutableList<Document>
                notifyDataSetChanged()
            }
        }
    }

    fun toggleSelection(position: Int) {
        // SparseBooleanArray returns false for a missing key, so the first toggle of a position
        // selects it.
        selectView(position, !mSelectedItemsIds[position])
    }

    // Remove selected selections
    fun removeSelection() {
        // Leaves action mode and drops every selected position, then redraws all rows.
        isActionMode = false
        mSelectedItemsIds = SparseBooleanArray()
        notifyDataSetChanged()
    }

    // Clear selected selections without refreshing the list
    fun removeSelectionAlone() {
        // Clears the stored positions without a redraw.
        mSelectedItemsIds = SparseBooleanArray()
    }

    // Put or delete selected position into SparseBooleanArray
    private fun selectView(position: Int, value: Boolean) {
        if (value) {
            // Only true values are stored. Deselecting deletes the key, so size() equals the
            // number of selected positions.
            mSelectedItemsIds.put(position, value)
        } else {
            mSelectedItemsIds.delete(position)
            // Removing the last selection also ends action mode.
            if (mSelectedItemsIds.size() == 0) isActionMode = false
        }
        notifyDataSetChanged()
    }

    // Get total selected counts
    val selectedCount: Int
        get() = mSelectedItemsIds.size()

    // Return all selected ids
    val selectedIds: SparseBooleanArray
        get() = mSelectedItemsIds

    // Inner class is created to set the properties of the views associated with the view holder
    inner class DocumentListHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Declared nullable, but init assigns every field with !!, so a layout missing one of
         * these IDs fails when the holder is created.
         */
        var docImage: AppCompatImageView? = null
        var docTitle: CustomEditText? = null
        var selectedLayout: RelativeLayout? = null
        var lockedLayout: RelativeLayout? = null
        var documentMoreBtn: AppCompatImageButton? = null

        /**
         * Reads outer adapter state, namely grid, context and documentGridWidth, which
         * onCreateViewHolder must already have set.
         */
        init {
            // The view IDs come from the current grid mode, as changed by toggleGrid.
            if (grid) {
                // Document grid view holder
                docImage = itemView.findViewById<AppCompatImageView>(R.id.doc_grid_image)!!
                docTitle = itemView.findViewById<CustomEditText>(R.id.document_name_grid)!!
                selectedLayout = itemView.findViewById<RelativeLayout>(R.id.selected_document_grid_layout)!!
                lockedLayout = itemView.findViewById<RelativeLayout>(R.id.locked_document_grid_layout)!!
                documentMoreBtn = itemView.findViewById<AppCompatImageButton>(R.id.document_grid_more_btn)!!

                // Set grid card view size
                val cardView: CardView? = itemView.findViewById(R.id.document__grid_card_view)
                if (cardView != null) {
                    // Card height is the width plus an extra dimension. For example, a width of
                    // 344 plus an extra 48 gives 392.
                    val gridItemHeight: Int =
                        (documentGridWidth + context.resources.getDimension(R.dimen.grid_doc_addtional_hgt)).toInt()
                    val layoutParams = RelativeLayout.LayoutParams(
                        documentGridWidth,
                        gridItemHeight
                    )
                    cardView.layoutParams = layoutParams
                }
            } else {
                // Document list view holder
                docImage = itemView.findViewById<AppCompatImageView>(R.id.doc_list_image)!!
                docTitle = itemView.findViewById<CustomEditText>(R.id.document_name_list)!!
                selectedLayout = itemView.findViewById<RelativeLayout>(R.id.selected_document_list_layout)!!
                lockedLayout = itemView.findViewById<RelativeLayout>(R.id.locked_document_list_layout)!!
                documentMoreBtn = itemView.findViewById<AppCompatImageButton>(R.id.document_list_more_btn)!!
            }
        }

        fun bind(
            document: MutableList<Document>, listener: FolderDocumentFuntionalListener<List<Document>>,
            position: Int,
            remindersListAdapter: RemindersListAdapter
        ) {
            // Each bind replaces the previous listener, so a click reports the position and list
            // from the latest bind.
            itemView.setOnClickListener { v ->
                val group = v as ViewGroup
                val innerView: View
                // The view passed to the listener is the first child of the item's first child
                // when that child is a ViewGroup with children. Otherwise it is the item view
                // itself.
                innerView = if (group.childCount > 0 && (group.getChildAt(0) as ViewGroup).childCount > 0) {
                    (group.getChildAt(0) as ViewGroup).getChildAt(0)
                } else {
                    v
                }

                // Notify to folderdocument views click listener method whenever item clicked
                listener.onItemImageClicked(document, v, position, innerView)
            }
        }
    }
}
