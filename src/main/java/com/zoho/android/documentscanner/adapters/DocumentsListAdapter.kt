/*
 * Shows a folder's documents in a RecyclerView as either list rows or grid cards, and lets the
 * user select, rename, search and open a per-item menu for each one. The activity supplies the
 * document list together with page and tag lookups keyed by document id; onBindViewHolder reads
 * these to draw thumbnails, page counts, dates and lock or selection overlays. Selection state
 * lives in a SparseBooleanArray keyed by adapter position and is driven by selectAll,
 * updateSelection, toggleSelection and exitActionMode. Renames are checked and saved on the IO
 * dispatcher, and results return to the main thread. The filter swaps documentList for a subset
 * matched by name, tag or page OCR text.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.databinding.DocumentGridItemBinding
import com.zoho.android.documentscanner.databinding.DocumentListItemBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.interfaces.ItemMenuListener
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DateUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import androidx.appcompat.app.AlertDialog
import androidx.collection.LongSparseArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * Context is only assigned in onCreateViewHolder, so showPopupMenu, updateDocumentName,
 * showTitleEditor and filtering need at least one holder to have been created first.
 */
class DocumentsListAdapter(
    private val mActivity: FragmentActivity,
    private var documentList: List<Document>,
    private val documentPageMap: LongSparseArray<List<Page>>,
    private val documentTagMap: LongSparseArray<List<Tag>>,
    private val isGrid: Boolean,
    private val listener: FolderDocumentFuntionalListener<List<Document>>,
    private val itemMenuListener: ItemMenuListener?,
    val filterListener: Filter.FilterListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private lateinit var context : Context
    /**
     * The two view type codes returned by getItemViewType; onCreateViewHolder inflates the list or
     * grid binding according to which one it receives.
     */
    private val LIST_DOCUMENT = 1
    private val GRID_DOCUMENT = 3
    /**
     * Holds the most recently created holder; the fallback branch of onCreateViewHolder returns it
     * for an unknown view type.
     */
    private lateinit var signedDocumentListHolder: SignedDocumentListHolder

    private val docHelper: DocumentHelper by lazy { DocumentHelper }

    /**
     * Keyed by adapter position, not document id, so positions stay valid only while documentList
     * keeps its order.
     */
    private var mSelectedItemsIds = SparseBooleanArray()
    private var isActionMode = false
    /**
     * Set once, on the first filter pass, to the list shown at that moment; later searches run
     * against this snapshot rather than an already filtered documentList.
     */
    private var mFilteredList: List<Document>? = null
    /**
     * Pixel width of a thumbnail card, written by onCreateViewHolder before the holder is built so
     * that the holder's init block can size its card from it.
     */
    private var documentGridWidth = 0
    private var grid: Boolean = isGrid

    private var builder: AlertDialog.Builder? = null
    /**
     * Creates the dialog builder lazily and then reuses it, so each call to setMessage or
     * setPositiveButton overwrites the previous dialog's settings.
     */
    private fun getBuilder(): AlertDialog.Builder? {
        if (builder == null) {
            builder = AlertDialog.Builder(mActivity, 0)
        }
        return builder
    }


    /**
     * Reads the isSelected flag stored on each Document, not mSelectedItemsIds, so it reflects
     * whatever the caller has marked on the models.
     */
    fun hasSelectedLockedDocument(): Boolean {
        return documentList.any { it.isSelected && it.uILocked }
    }

    fun isGrid(): Boolean = isGrid

    /**
     * Replaces the list and redraws every row; mFilteredList is left as it is.
     */
    fun updateDocuments(updatedList : List<Document>){
        documentList = updatedList
        notifyDataSetChanged()
    }

    /**
     * Replacing the array drops every selected position, and the full redraw lets onBindViewHolder
     * restore the long-click listeners that were removed while in action mode.
     */
    fun exitActionMode(){
        isActionMode = false
        mSelectedItemsIds = SparseBooleanArray()
        notifyDataSetChanged()
    }

    /**
     * Unlike exitActionMode, this neither leaves action mode nor redraws rows, so the caller has
     * to refresh the views.
     */
    fun clearSelection(){
        mSelectedItemsIds = SparseBooleanArray()
    }

    /**
     * Marks every current index from 0 to size-1; entries for higher positions left over from an
     * earlier list are not removed.
     */
    fun selectAll() {
        isActionMode = true
        documentList.indices.forEach { mSelectedItemsIds.put(it, true) }
        notifyDataSetChanged()
    }

    fun updateSelection(position: Int) {
        isActionMode = true
        mSelectedItemsIds.put(position, true)
        notifyItemChanged(position)
    }

    /**
     * The more button's tag is set to document.uILocked in onBindViewHolder, so the cast to
     * Boolean depends on that binding having run first; the lock entry is then titled Unlock for
     * locked documents and Lock otherwise, while Select and Delete are hidden.
     */
    fun showPopupMenu(view: View, position: Int) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.document_list_menu, popupMenu.menu)
        popupMenu.menu.findItem(R.id.action_select).setVisible(false)
        val isLocked = view.tag as Boolean
        val lockItem = popupMenu.menu.findItem(R.id.action_lock)
        if (isLocked) {
            lockItem.title = context.resources.getString(R.string.unlock_document)
        } else {
            lockItem.title = context.resources.getString(R.string.lock_document)
        }
        popupMenu.menu.findItem(R.id.action_delete).setVisible(false)
        popupMenu.show()
        popupMenu.setOnMenuItemClickListener(DocumentMenuItemListener(this, position, view))

    }

    /**
     * SparseBooleanArray returns false for a missing key, so an unselected position becomes true
     * and a selected one is deleted. For example, with only position 2 selected, toggling 2
     * empties the array and ends action mode, while toggling 5 adds it and leaves action mode on.
     */
    fun toggleSelection(position: Int) {
        val selectionValue = mSelectedItemsIds[position]
        val isCheckedInt = !selectionValue
        if (!selectionValue) {
            mSelectedItemsIds.put(position, isCheckedInt)
        } else {
            mSelectedItemsIds.delete(position)
            if (mSelectedItemsIds.size() == 0) {
                isActionMode = false
            }
        }
        notifyItemChanged(position)
    }

    /**
     * An empty name only redraws the row. A non-empty name is saved only when no other document
     * already uses it: the in-memory model and the stored copy are both renamed, the modified date
     * is stamped and a sync record is queued before the update. A clash shows an error dialog
     * instead. The keyboard is hidden right away, before the background work ends.
     */
    fun updateDocumentName(newName: String, view: TextView, position: Int) {
        if (newName.isNotEmpty()) {
            val document = documentList[position]
            var isDocNameExists = false
            CoroutineScope(Dispatchers.IO).launch {
                // A document with id 0 is never looked up or saved, but the row is still redrawn
                // on the main thread.
                if (document._id != 0L) {
                    val existingDocList = docHelper.getDocumentsByName(newName)
                    if (existingDocList.isNullOrEmpty()) {
                        document.documentName = newName
                        docHelper.getDocumentById(document._id)?.let {
                            it.modifiedDate = Date()
                            it.documentName = newName
                            // Uses the same Date instance as modifiedDate, so the upload version
                            // and the modified time are equal.
                            it.uploadDocLocalVer = it.modifiedDate
                            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("DOCUMENT", it._id, 1001)
                            docHelper.updateDocument(it)
                        }
                    } else {
                        isDocNameExists = true
                    }
                }

                // isDocNameExists is written inside the IO block and read here in the same
                // coroutine, so the write always happens before the read.
                withContext(Dispatchers.Main) {
                    if(isDocNameExists){
                        getBuilder()?.setMessage(mActivity.resources.getString(R.string.document_exists_error_msg, newName))
                        getBuilder()?.setPositiveButton(R.string.ok, NotifyOnClickListener(this@DocumentsListAdapter, position))
                        getBuilder()?.create()?.show()
                    }else{
                        notifyItemChanged(position)
                    }
                }
            }
        } else {
            notifyItemChanged(position)
        }
        KeyBoardUtil.hideKeyboard(context, view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Lowercases the query with Locale.ROOT and trims characters up to and including
             * space; for example " Invoice " becomes "invoice" and matches a document named "March
             * Invoice". Every document is checked in order by name, then by tag name, then by page
             * OCR text when the subscription feature is enabled. A null query leaves
             * results.values unset.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                val filteredList = mutableListOf<Document>()
                if (mFilteredList == null) mFilteredList = documentList
                if (charSequence != null) {
                    val constraint = charSequence.toString().lowercase(Locale.ROOT)
                    val condition = constraint.trim { it <= ' ' }
                    if (!mFilteredList.isNullOrEmpty()) {
                        for (document in mFilteredList!!) {
                            val data = document.documentName.lowercase(Locale.ROOT)
                            if (data.contains(condition)) {
                                filteredList.add(document)
                            } else {
                                //for tag Filter
                                val tags = documentTagMap[document._id]!!
                                val tagIndexList = tags.mapIndexedNotNull { index, tag -> if (tag.tagName.lowercase(Locale.ROOT).contains(condition)) index else null }
                                // True only when at least one tag name contained the query and the
                                // document has not been added yet.
                                val isTagMatched = tagIndexList.any { !filteredList.contains(document) }
                                if (isTagMatched) {
                                    filteredList.add(document)
                                    continue
                                }
                                // For text Filter
                                if (SubscriptionManager.getInstance(context).searchThroughDocFeature != null && SubscriptionManager.getInstance(context).searchThroughDocFeature!!.featureEnabled) {
                                    // Like the tag lookup, this assumes documentPageMap has an
                                    // entry for every document id.
                                    val pages = documentPageMap[document._id]!!
                                    val pageIndexList = pages.mapIndexedNotNull { index, page -> if (page.textOcr.lowercase(Locale.ROOT).contains(condition)) index else null }
                                    val isTextMatches = pageIndexList.any { !filteredList.contains(document) }
                                    if (isTextMatches) {
                                        filteredList.add(document)
                                    }
                                }
                            }
                        }
                    }
                    results.values = filteredList
                }
                return results
            }

            /**
             * Swaps the shown list for the matched subset and reports the new count, so
             * getItemCount and every later position refer to the filtered list.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                documentList = filterResults.values as MutableList<Document>
                notifyDataSetChanged()
                filterListener?.onFilterComplete(documentList.size)
            }
        }
    }

    override fun getItemCount(): Int = documentList.size

    /**
     * Reads the mutable grid copy, whereas the holder's layout choice reads isGrid; the two start
     * out equal.
     */
    override fun getItemViewType(position: Int): Int =
        if (grid) GRID_DOCUMENT else LIST_DOCUMENT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SignedDocumentListHolder
        // The click passes the whole current list and the bound position, so the receiver can
        // resolve the tapped document itself.
        viewHolder.itemView.setOnClickListener { v -> listener.onItemImageClicked(documentList, v, position, v) }
        // Long press starts selection only outside action mode; inside action mode the listener is
        // cleared so a long press does nothing.
        if (!isActionMode) {
            viewHolder.itemView.setOnLongClickListener { v ->
                listener.onViewClicked(v, position)
                true
            }
        } else {
            viewHolder.itemView.setOnLongClickListener(null)
        }
        val document = documentList[position]
        val pages = documentPageMap[document._id]
        viewHolder.docTitle?.setText(document.documentName)
        viewHolder.ellipsizeEndTextView?.setText(document.documentName)

        // Stores the lock state on the button so that showPopupMenu can pick the Lock or Unlock
        // title.
        viewHolder.documentMoreBtn?.tag = document.uILocked
        viewHolder.docTitle?.setTextColor((ColorUtils.resolveThemeAttr(mActivity, R.attr.fontColorPrimary, R.color.fontColorPrimaryDefault)))
        viewHolder.ellipsizeEndTextView?.setTextColor((ColorUtils.resolveThemeAttr(mActivity, R.attr.fontColorPrimary, R.color.fontColorPrimaryDefault)))
        viewHolder.documentMoreBtn?.setOnClickListener(DispatchingClickListener(position, 0, this))
        viewHolder.docImageBackground?.setBackgroundColor((ColorUtils.resolveThemeAttr(context, R.attr.listViewBgColor, R.color.listViewBgColorDefault)))

        // Grid cards edit the title in place. A tap on the text view calls handleTitleClick, Done
        // on the keyboard goes to the editor action listener, and pressing back restores the text
        // view and calls updateDocumentName with an empty name, which only redraws the row.
        if (isGrid) {
            viewHolder.docTitle?.imeOptions = EditorInfo.IME_ACTION_DONE
            viewHolder.docTitle?.setRawInputType(InputType.TYPE_CLASS_TEXT)
            viewHolder.docTitle?.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            // The created time shown comes from the first page; without pages or a date the field
            // is cleared so a recycled card does not keep an earlier document's date.
            if(pages != null && pages.isNotEmpty() && pages[0].createdDate !=null){
                viewHolder.documentCreatedTime?.setText(DateUtils.formatRelativeDate(pages[0].createdDate!!, DocScanApplication.getContext()))
            }else{
                viewHolder.documentCreatedTime?.setText("")
            }
            viewHolder.ellipsizeEndTextView?.setOnClickListener { handleTitleClick(document, this, viewHolder, position) }
            viewHolder.docTitle?.setOnImeBack(object : EditTextImeBackListener {
                override fun onImeBackPressed(ctrl: CustomEditText) {
                    viewHolder.ellipsizeEndTextView?.text = viewHolder.docTitle?.getText().toString()
                    viewHolder.ellipsizeEndTextView?.visibility = View.VISIBLE
                    viewHolder.docTitle?.visibility = View.INVISIBLE
                    viewHolder.documentCreatedTime?.visibility = View.INVISIBLE
                    updateDocumentName("", ctrl, position)
                }
            })
            viewHolder.docTitle?.setOnEditorActionListener(DispatchingEditorActionListener(viewHolder, this, position, 0))
            viewHolder.docTitle?.onFocusChangeListener = FocusChangeListener(0, viewHolder, this)
        } else {
            if (pages != null && 0 < pages.size) {
                // Singular for exactly one page, so 1 gives "1 Page" and 3 gives "3 Pages"; with
                // no pages the label is removed from the layout.
                val pagesText = if (pages.size == 1) pages.size.toString() + " Page" else pages.size.toString() + " Pages"
                viewHolder.numOfPages?.visibility = View.VISIBLE
                viewHolder.numOfPages?.text = pagesText
            } else {
                viewHolder.numOfPages?.visibility = View.GONE
            }
        }

        viewHolder.docImage?.transitionName = document.documentName
        // A locked document hides its thumbnail and shows a lock icon that matches the black theme
        // or the default theme.
        if (document.uILocked) {
            viewHolder.lockedLayout?.visibility = View.VISIBLE
            if (ThemeUtils.isBlackThemeSelected(context)) {
                viewHolder.lockedImage?.setImageResource(R.drawable.ic_lock_big_dark)
            } else {
                viewHolder.lockedImage?.setImageResource(R.drawable.ic_lock_big)
            }
            viewHolder.docImage?.visibility = View.GONE

        } else {
            viewHolder.lockedLayout?.visibility = View.GONE
            viewHolder.docImage?.visibility = View.VISIBLE
        }

        // The overlay follows the document's isSelected flag, not mSelectedItemsIds.
        if (document.isSelected) {
            viewHolder.selectedLayout?.visibility = View.VISIBLE
            viewHolder.docSelectedImage?.setColorFilter(ColorUtils.getThemeSecondaryColor(mActivity))
        } else {
            viewHolder.selectedLayout?.visibility = View.GONE
        }

        if (pages != null && pages.isNotEmpty()) {
            viewHolder.documentsCount?.text = pages.size.toString()
            // Prefers tablePath when that file exists and otherwise uses previewPath; a non-empty
            // signed page image path overrides both.
            var bitmapPath: String? = if (File(pages[0].tablePath).exists()) pages[0].tablePath else pages[0].previewPath
            if (!TextUtils.isEmpty(pages[0].signedPageImgPath)) bitmapPath = pages[0].signedPageImgPath!!
            // The blank drawable is set first so that a recycled view does not show the previous
            // document's thumbnail while the new image loads.
            val d: Drawable? = context.getDrawable(R.drawable.ic_blank)
            viewHolder.docImage?.setImageDrawable(d)

            ImageCacheUtils.loadImage(bitmapPath, viewHolder.docImage!!, ImageView.ScaleType.CENTER_INSIDE)
        }
        // This replaces the DispatchingClickListener set earlier in this method, so taps on the
        // more button go through handleMoreClick.
        viewHolder.documentMoreBtn?.setOnClickListener { v -> handleMoreClick(document, this, position, v) }
    }

    /**
     * documentGridWidth must be computed before the holder is built because the holder's init
     * block sizes its card from it. For a grid, a usable width of 1080 px over 3 columns gives 360
     * px, and with a 16 px gap the card width is 360 - 32 = 328 px.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LIST_DOCUMENT) {
            // List rows take their card width from a fixed dimension minus the list gap on both
            // sides, not from the screen width.
            val widthPx = context.resources.getDimension(R.dimen.mini_tablet_width)
            documentGridWidth = (widthPx - 2 * context.resources.getDimension(R.dimen.horizontal_screen_gap_list)).toInt()
            signedDocumentListHolder = SignedDocumentListHolder(binding = DocumentListItemBinding.inflate(inflater, parent, false))
            signedDocumentListHolder
        } else if (viewType == GRID_DOCUMENT) {
            val columnCount = DisplayUtils.getColumnCount(context)
            var width = DisplayUtils.getUsableWidth(context)
            width /= columnCount
            val widthDp = width.toFloat()
            documentGridWidth = (widthDp - 2 * context.resources.getDimension(
                    R.dimen.horizontal_screen_gap_grid
                )).toInt()

            signedDocumentListHolder = SignedDocumentListHolder(binding1 = DocumentGridItemBinding.inflate(inflater, parent, false))
            signedDocumentListHolder
        } else {
            signedDocumentListHolder
        }
    }

    /**
     * Selects all text only if the field is not already selected, then swaps the text view for the
     * editable field, gives it focus and opens the keyboard.
     */
    fun showTitleEditor(editText: CustomEditText, endDotView: View) {
        if (!editText.isSelected) {
            editText.selectAll()
        }
        editText.visibility = View.VISIBLE
        endDotView.visibility = View.INVISIBLE
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        KeyBoardUtil.showKeyboard(context, editText)
    }

    /**
     * The root view comes from the grid binding when isGrid is true and from the list binding
     * otherwise, so the caller must pass the binding that matches the mode.
     */
    inner class SignedDocumentListHolder(binding: DocumentListItemBinding? = null, binding1 : DocumentGridItemBinding? = null ) : RecyclerView.ViewHolder(if (isGrid()) {
        binding1!!.root
    } else binding!!.root ) {
        var docImage: AppCompatImageView? = null
        var docTitle: CustomEditText? = null
        var ellipsizeEndTextView: CustomTextView? = null
        var selectedLayout: RelativeLayout? = null
        var lockedLayout: RelativeLayout? = null
        var documentMoreBtn: AppCompatImageButton? = null
        var docImageBackground: CardView? = null
        var documentsCount: CustomTextView? = null
        var docSelectedImage: AppCompatImageView? = null
        private var docPlaceholder: ImageView? = null
        var lockedImage: AppCompatImageView? = null
        var documentparentLayout: RelativeLayout? = null
        var numOfPages: CustomTextView? = null
        var documentCreatedTime : CustomTextView? = null

        init {
            if (isGrid()) {
                docImage = binding1!!.docGridImage
                docTitle = binding1.documentNameGrid
                documentCreatedTime = binding1.documentCreatedDateGrid
                ellipsizeEndTextView = binding1.ellipDocNameTextViewGrid
                selectedLayout = binding1.selectedDocumentGridLayout
                lockedLayout = binding1.lockedDocumentGridLayout
                documentMoreBtn = binding1.documentGridMoreBtn
                docImageBackground = binding1.documentGridCardView
                documentsCount = binding1.documentsCount
                docSelectedImage = binding1.selectedDocumentGridIcon
                lockedImage = binding1.docGridLockImage
                // The grid parent is as wide as the card plus the grid horizontal margin and wraps
                // its content in height.
                binding1.documentGridParentLayout.layoutParams = RelativeLayout.LayoutParams(
                    documentGridWidth + context.resources.getDimension(R.dimen.grid_horizontal_margin).toInt(),
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Card keeps the A4 page aspect ratio (2480 x 3508)
                binding1.documentGridCardView?.layoutParams = RelativeLayout.LayoutParams(
                    documentGridWidth,
                    documentGridWidth * 3508 / 2480
                )
                documentparentLayout = binding1.documentGridParentLayout
            } else {
                docImage = binding!!.docListImage!!
                docTitle = binding.documentNameList!!
                ellipsizeEndTextView = binding.ellipDocNameTextViewList!!
                selectedLayout = binding.selectedDocumentListLayout!!
                lockedLayout = binding.lockedDocumentListLayout!!
                documentMoreBtn = binding.documentListMoreBtn!!
                documentparentLayout = binding.documentListParentLayout
                numOfPages = binding.noOfPages
                docImageBackground = binding.documentListCardView
                docSelectedImage = binding.selectedDocumentListIcon
                lockedImage = binding.docListLockImage
                // Height is width * 3508 / 2480 in integer math, so a 300 px card gets a height of
                // 424 px; the card sits after the list gap and before the small item margin.
                val cardHolderLayoutParams = binding.documentListCardParent.layoutParams as RelativeLayout.LayoutParams
                cardHolderLayoutParams.width = documentGridWidth
                cardHolderLayoutParams.height = documentGridWidth * 3508 / 2480
                cardHolderLayoutParams.marginStart = context.resources.getDimension(R.dimen.horizontal_screen_gap_list).toInt()
                cardHolderLayoutParams.marginEnd = context.resources.getDimension(R.dimen.small_list_item_margin).toInt()
            }
        }
    }

    /**
     * selectedItemIds returns the live array, so callers see later toggles until exitActionMode or
     * clearSelection replaces it.
     */
    val selectedCount: Int
        get() = mSelectedItemsIds.size()

    val selectedItemIds: SparseBooleanArray
        get() = mSelectedItemsIds

    companion object {

        @JvmStatic
        fun handleMenuItemClick(adapter: DocumentsListAdapter, position: Int, view: View, item: MenuItem) {
            when (item.itemId) {
                R.id.action_share -> adapter.itemMenuListener?.onItemShared(position)
                R.id.action_select -> adapter.itemMenuListener?.onItemLongPressed(position)
                R.id.action_move -> adapter.itemMenuListener?.onItemMoved(position)
                R.id.action_lock -> adapter.itemMenuListener?.let {
                    view.tag as Boolean
                    it.onItemSelectionChanged(position, false)
                }
            }
        }

        @JvmStatic
        fun hideTitleEditor(holder: SignedDocumentListHolder, adapter: DocumentsListAdapter, uiLocked: Boolean) {
            if (!uiLocked) {
                holder.ellipsizeEndTextView?.visibility = View.VISIBLE
                holder.docTitle?.visibility = View.INVISIBLE
                holder.documentCreatedTime?.visibility = View.INVISIBLE
                KeyBoardUtil.hideKeyboard(adapter.context, holder.docTitle)
            }
        }

        @JvmStatic
        fun handleTitleClick(document: Document, adapter: DocumentsListAdapter, holder: SignedDocumentListHolder, position: Int) {
            if (document.uILocked) {
                adapter.itemMenuListener?.onRenameConfirmed(holder.docTitle!!, holder.ellipsizeEndTextView!!, position, false)
            } else {
                adapter.showTitleEditor(holder.docTitle!!, holder.ellipsizeEndTextView!!)
            }
        }

        @JvmStatic
        fun handleMoreClick(document: Document, adapter: DocumentsListAdapter, position: Int, view: View) {
            if (document.uILocked) {
                adapter.itemMenuListener?.onItemMenuShown(view, position, false)
            } else {
                adapter.showPopupMenu(view, position)
            }
        }
    }
}
