/*
 * Shows one scrolling list, in list or grid layout, with the folders first and the documents after
 * them. Adapter positions below folderList.size are folder rows, and every later position maps to
 * documentList[position - folderList.size]. A folder row is filled in two passes: its name and
 * state are set on bind, and then a background coroutine loads its subfolders, documents and first
 * pages before bindFolder draws up to four preview tiles. Inline renaming swaps a row's ellipsized
 * name for a CustomEditText. startEditing records which field is open, and the click,
 * editor-action, back-key and focus handlers in the companion either commit that edit or restore
 * the row. Selection state is kept by adapter position in mSelectedItemsIds and selectedOrder.
 */
package com.zoho.android.documentscanner.adapters

import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.DragEvent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.databinding.DocumentGridItemBinding
import com.zoho.android.documentscanner.databinding.DocumentListItemBinding
import com.zoho.android.documentscanner.databinding.FolderGridItemBinding
import com.zoho.android.documentscanner.databinding.FolderListItemBinding
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.interfaces.ItemMenuListener
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.shimmerdrawable.ShimmerDrawable
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DateUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * documentPageMap is keyed by document _id, and the first Page in each list supplies that
 * document's thumbnail, date and page count. itemMenuListener may be null; every call through it
 * uses a safe call, so menu and rename actions on locked items then do nothing.
 */
class FolderDocumentListAdapter(
    var context: Context,
    private val no_result_layout: RelativeLayout,
    var folderList: List<Folder>,
    documentList: List<Document>,
    private var searchDocumentList: List<Document>,
    private var documentPageMap: LongSparseArray<List<Page>>,
    private var documentTagMap: LongSparseArray<*>,
    val isGrid: Boolean,
    val folderId: Long?,
    private val documentListener: FolderDocumentFuntionalListener<List<Document>>,
    private val folderListener: FolderDocumentFuntionalListener<List<Folder>>,
    private val itemMenuListener: ItemMenuListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only updateFoldersAndDocuments and updateDocuments replace this list. Position arithmetic,
     * selectedDocuments and every companion handler read whichever list is current at that moment.
     */
    var documentList: List<Document> = documentList
        private set

    /**
     * The four view types come from two choices made in getItemViewType: is the row a folder or a
     * document, and is the grid layout on.
     */
    private var LIST_FOLDER = 0
    private val LIST_DOCUMENT = 1
    private val GRID_FOLDER = 2
    private val GRID_DOCUMENT = 3
    /**
     * Copied once from isGrid. This class never reassigns it, so the layout mode is fixed for the
     * life of each adapter instance.
     */
    private var grid = isGrid

    /**
     * Width in pixels of one grid cell or list card. onCreateViewHolder sets it before it builds a
     * holder, and the holder's init block reads it, so this ordering must be kept. Example: a
     * screen width of 1080, 2 columns, an item margin of 8 and a scale of 0.95 give ((540 - 16) *
     * 0.95).toInt() = 497.
     */
    private var documentGridWidth = 0
    /**
     * Hold the most recently created holder of each kind. onCreateViewHolder returns
     * folderListHolder for any view type it does not recognise.
     */
    private lateinit var documentListHolder: DocumentListHolder
    private lateinit var folderListHolder: FolderListHolder
    /**
     * Set to the row view when ACTION_DRAG_STARTED reaches a document row, and cleared again on
     * ACTION_DRAG_ENDED.
     */
    var dragView: View? = null
    private var filterJob: Job? = null

    /**
     * Flag to indicate whether items are being selected
     */
    var isActionMode = false
    /**
     * Records whether the field being edited belongs to a folder (true) or a document (false).
     * onItemRenamed uses it when a tap on another row commits that edit.
     */
    private var isClickedOnFolder = false
    /**
     * True while an inline rename is open. startEditing sets it; the editor-action, back-key,
     * focus-loss and reset paths clear it. The title click handlers use it to choose between
     * committing the open edit and starting a new one.
     */
    private var isKeyBoardShown = false
    /**
     * Both flags are set by the document touch and long-click listeners, and reset once
     * zoomOutDocumentAnimation finishes.
     */
    var mIsLongPressOccured = false
    var mIsPointerUpBeforeAnimEnd = false
    /**
     * The CustomEditText of the rename that is open. For a folder, previousClickedPosition is an
     * adapter position; for a document, it is an index into documentList, because the caller has
     * already subtracted folderList.size.
     */
    private var previousClickedView: View? = null
    /**
     * Raw screen coordinates of the last ACTION_DOWN on a document row.
     */
    var touchX = 0
    var touchY = 0

    private var folderListDuplicate: List<Folder> = ArrayList()
    private var docListDuplicate: List<Document> = ArrayList()
    /**
     * Filled from documentList the first time a view holder is created with documents present.
     * addDocumentToOriginal inserts new entries at the front.
     */
    private var originalDocuments: MutableList<Document> = ArrayList()

    /**
     * dropFoldPosition is the adapter position of the folder row a drag is over, and -1 when it is
     * over none. dragDocPosition is the documentList index of the row that saw the drag start, and
     * -1 when no drag is active.
     */
    var dropFoldPosition = -1
    var dragDocPosition = -1
    private var previousClickedPosition = -1

    /**
     * Both fields are keyed by adapter position and change together in toggleSelection. The array
     * answers whether a position is selected, and the list keeps the order in which positions were
     * selected.
     */
    private var mSelectedItemsIds = SparseBooleanArray()
    private var selectedOrder = ArrayList<Int>()

    val documentHelper = DocumentHelper
    private val job = Job()
    val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Inserting at index 0 keeps the newest document first.
     */
    fun addDocumentToOriginal(document: Document) {
        originalDocuments.add(0, document)
    }

    /**
     * Runs the X and Y scale changes together on one animator lasting duration milliseconds.
     * AnimatorListenerAdapter.onAnimationEnd also runs after a cancel, so the listener fires
     * whether or not the animation completes. With the zero duration that zoomOutDocumentAnimation
     * passes, the view jumps to the end scale and the listener still runs.
     */
    fun zoomAnimation(
        view: View,
        scaleXFrom: Float,
        scaleXTo: Float,
        scaleYFrom: Float,
        scaleYTo: Float,
        listener: ZNAnimationListener,
        duration: Int
    ) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view, PropertyValuesHolder.ofFloat(View.SCALE_X, scaleXFrom, scaleXTo),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleYFrom, scaleYTo)
        )
        animator.duration = duration.toLong()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                listener.onAnimationFinished()
            }
        })
        animator.start()
    }

    /*If Folder Items are more then 5 it will be show 4 images with count using this function */
    private fun bindFolder(
        holder: FolderListHolder, documentnameList: ArrayList<Any>?,
        documentType: ArrayList<String>?, locks: ArrayList<Boolean>?
    ) {
        // This is called after an asynchronous load, so it re-reads holder.adapterPosition rather
        // than trusting the position given at bind time. It then checks that the holder still
        // points into folderList before indexing it.
        if (folderList.size > 0 && holder.adapterPosition >= 0 && holder.adapterPosition < folderList.size) {
            val adapterPosition = holder.adapterPosition
            // Installs the long-press and drag listeners using the position read here, so each
            // rebind refreshes the position those closures captured.
            holder.setListeners(folderListener, adapterPosition)
            holder.getFolderTitle()?.setText(folderList[adapterPosition].folderName)
            if (holder.getFolderCreateTime() != null) {
                holder.getFolderCreateTime()!!
                    .text = DateUtils.formatRelativeDate(folderList[adapterPosition].createdDate, DocScanApplication.appContext)
            }
            if (holder.getEllipTextView() != null) {
                holder.getEllipTextView()?.text = folderList[adapterPosition].folderName
            }
            if (holder.getEllipTextView() != null) {
                holder.getEllipTextView()!!.setTextColor(
                    ColorUtils.resolveThemeAttr(context, R.attr.color_primary, R.color.color_primary)
                )
            }

            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.setTextColor(
                    ColorUtils.resolveThemeAttr(
                        context, R.attr.color_primary, R.color.color_primary
                    )
                )

            }

            // The title field starts out unable to take focus, so a tap reaches the row instead of
            // opening the keyboard; startEditing turns focus back on when a rename begins.
            // IME_ACTION_DONE sets the keyboard's action key that onFolderEditorAction listens
            // for.
            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.isFocusable = false
            }
            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.isFocusableInTouchMode = false
            }
            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            }
            // The lock state is stored as a Boolean tag. showItemMenu casts view.tag to Boolean to
            // choose between the "unlock" and "lock" titles, so the tag must be set before the
            // button can be clicked.
            if (holder.getFolderMoreBtn() != null) {
                holder.getFolderMoreBtn()!!.tag = folderList[adapterPosition].uILocked
            }

            // Despite its name, onFolderLongClick is the more-button handler. It does nothing in
            // action mode, and otherwise opens either the listener's menu (locked folder) or the
            // popup menu.
            if (holder.getFolderMoreBtn() != null) {
                holder.getFolderMoreBtn()!!.setOnClickListener { v: View ->
                    onFolderLongClick(this, adapterPosition, holder, v)
                }
            }

            if (getItemViewType(adapterPosition) == GRID_FOLDER) {
                if (holder.getFolderNotchImageView() != null) {
                    holder.getFolderNotchImageView()!!.setColorFilter(
                        ColorUtils.resolveThemeAttr(
                            context, R.attr.color_secondary, R.color.color_secondary
                        )
                    )
                }

                // A recycled holder may still show the previews of an earlier folder with more
                // items. Every tile, lock overlay and count label is therefore hidden first, and
                // the loop below shows only the ones this folder fills.
                if (holder.getFolderGridImageView1() != null) {
                    holder.getFolderGridImageView1()!!.visibility = View.INVISIBLE
                }
                if (holder.getFolderGridImageView2() != null) {
                    holder.getFolderGridImageView2()!!.visibility = View.INVISIBLE
                }
                if (holder.getFolderGridImageView3() != null) {
                    holder.getFolderGridImageView3()!!.visibility = View.INVISIBLE
                }
                if (holder.getFolderGridImageView4() != null) {
                    holder.getFolderGridImageView4()!!.visibility = View.INVISIBLE
                }

                if (holder.getLockedGridImageView1Layout() != null) {
                    holder.getLockedGridImageView1Layout()!!.visibility = View.INVISIBLE
                }

                if (holder.getLockedGridImageView2Layout() != null) {
                    holder.getLockedGridImageView2Layout()!!.visibility = View.INVISIBLE
                }

                if (holder.getLockedGridImageView3Layout() != null) {
                    holder.getLockedGridImageView3Layout()!!.visibility = View.INVISIBLE
                }

                if (holder.getLockedGridImageView4Layout() != null) {
                    holder.getLockedGridImageView4Layout()!!.visibility = View.INVISIBLE
                }


                if (holder.getFolderImagesCountTextView() != null) {
                    holder.getFolderImagesCountTextView()!!.visibility = View.INVISIBLE
                }

                // The three lists are parallel, because onBindViewHolder appends to all of them in
                // the same step. A folder that is UI-locked shows no previews at all, even when it
                // has content.
                if (documentnameList != null && documentnameList.size > 0 && documentType != null && locks != null && !folderList[adapterPosition].uILocked) {
                    var i = 0
                    val size = documentnameList.size
                    while (i < size) {
                        val document = documentnameList[i]
                        val type = documentType[i]
                        val documentisLocked = locks[i]
                        // Indexes 0 to 3 fill the four tiles, index 4 shows the overflow count,
                        // and the loop stops there. Example: 7 items fill four tiles and the label
                        // reads "+" + (7 - 4) = "+3"; with exactly 5 items it reads "+1".
                        if (i > 4) {
                            break
                        }
                        when (i) {
                            0 -> {
                                bindPreview(
                                    holder.getLockedGridImageView1Layout()!!,
                                    holder.getLockedGridImageView1()!!,
                                    holder.getFolderGridImageView1()!!,
                                    document,
                                    type,
                                    documentisLocked
                                )
                            }

                            1 -> {
                                bindPreview(
                                    holder.getLockedGridImageView2Layout()!!,
                                    holder.getLockedGridImageView2()!!,
                                    holder.getFolderGridImageView2()!!,
                                    document,
                                    type,
                                    documentisLocked
                                )
                            }

                            2 -> {
                                bindPreview(
                                    holder.getLockedGridImageView3Layout()!!,
                                    holder.getLockedGridImageView3()!!,
                                    holder.getFolderGridImageView3()!!,
                                    document,
                                    type,
                                    documentisLocked
                                )
                            }

                            3 -> {
                                bindPreview(
                                    holder.getLockedGridImageView4Layout()!!,
                                    holder.getLockedGridImageView4()!!,
                                    holder.getFolderGridImageView4()!!,
                                    document,
                                    type,
                                    documentisLocked
                                )
                            }

                            4 -> {
                                holder.getFolderImagesCountTextView()?.visibility = View.VISIBLE
                                holder.getFolderImagesCountTextView()?.text =
                                    "+" + (documentnameList.size - 4)
                            }
                        }
                        i++
                    }
                }
                // A back-key release while the keyboard is open closes the rename without saving.
                // The ellipsized label shows whatever text was typed until the next rebind
                // restores the stored name.
                if (holder.getFolderTitle() != null) {
                    holder.getFolderTitle()!!.setOnImeBack(object : CustomEditText.OnImeBack {
                        override fun onImeBack(ctrl: CustomEditText?, keyCode: Int, event: KeyEvent?) {
                            if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && isKeyBoardShown) {
                                isKeyBoardShown = false
                                if (holder.getEllipTextView() != null) {
                                    holder.getEllipTextView()!!.text =
                                        holder.getFolderTitle()?.text.toString()
                                }
                                if (holder.getEllipTextView() != null) {
                                    holder.getEllipTextView()!!.visibility = View.VISIBLE
                                }
                                if (holder.getFolderTitle() != null) {
                                    holder.getFolderTitle()!!.visibility = View.INVISIBLE
                                }
                                KeyBoardUtil.hide(context, holder.getFolderTitle())
                            }
                        }
                    })
                }
                // In the grid, a tap on the name goes to handleFolderClick, which commits another
                // row's open edit or starts renaming this one. In the list layout, the same tap
                // only forwards to the folder listener.
                if (holder.getEllipTextView() != null) {
                    holder.getEllipTextView()!!.setOnClickListener {
                        handleFolderClick(this, adapterPosition, holder)
                    }
                }
                if (holder.getFolderTitle() != null) {
                    // Returns false, so the editor action is reported as not consumed.
                    holder.getFolderTitle()!!.setOnEditorActionListener { textView: TextView, i: Int, keyEvent: KeyEvent? ->
                        onFolderEditorAction(holder, this, textView, i, keyEvent)
                        false
                    }
                }
                if (holder.getFolderTitle() != null) {
                    holder.getFolderTitle()!!
                        .setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                            onFolderFocusChanged(this, holder, hasFocus)
                        }
                }
            } else {
                if (holder.getDateField() != null) {
                    holder.getDateField()!!
                        .text = DateUtils.formatRelativeDate(folderList[adapterPosition].createdDate, DocScanApplication.appContext)
                }
                // The list background uses list_folder_bg1 when the folder has preview content and
                // list_folder_bg2 when it is empty.
                if (documentnameList != null && documentnameList.size > 0) {
                    if (holder.getFolderBackground() != null) {
                        holder.getFolderBackground()!!.background = ContextCompat.getDrawable(
                            context, R.drawable.list_folder_bg1
                        )
                    }
                } else {
                    if (holder.getFolderBackground() != null) {
                        holder.getFolderBackground()!!.background = ContextCompat.getDrawable(
                            context, R.drawable.list_folder_bg2
                        )
                    }
                }
                if (holder.getEllipTextView() != null) {
                    holder.getEllipTextView()!!.setOnClickListener {
                        onFolderEditClick(it, holder, this)
                    }
                }
            }
            // onFolderViewClick first checks whether this row's rename is open (name label
            // INVISIBLE). If it is, the click cancels the edit; otherwise it opens the folder
            // through the listener.
            holder.itemView.setOnClickListener {
                onFolderViewClick(it, holder, this)
            }
            // The list layout picks the lock icon by whether the folder has preview content. The
            // grid only shows or hides the overlay.
            if (folderList[adapterPosition].uILocked) {
                if (holder.getLockedLayout() != null) {
                    holder.getLockedLayout()!!.visibility = View.VISIBLE
                }
                if (getItemViewType(adapterPosition) == LIST_FOLDER) {
                    if (documentnameList != null && documentnameList.size > 0) {
                        if (holder.getFolderLockedImage() != null) {
                            holder.getFolderLockedImage()!!.setImageResource(R.drawable.locked_folder_unselected)
                        }
                    } else {
                        if (holder.getFolderLockedImage() != null) {
                            holder.getFolderLockedImage()!!.setImageResource(R.drawable.locked_folder)
                        }
                    }
                }
            } else {
                if (holder.getLockedLayout() != null) {
                    holder.getLockedLayout()!!.visibility = View.GONE
                }
            }
            // The overlay follows the folder model's own isSelected flag, not mSelectedItemsIds.
            if (folderList[adapterPosition].isSelected) {
                if (holder.getSelectedLayout() != null) {
                    holder.getSelectedLayout()!!.visibility = View.VISIBLE
                }
                if (holder.getFolderSelectedImage() != null) {
                    holder.getFolderSelectedImage()!!.setColorFilter(
                        ColorUtils.getThemeSecondaryColor(context)
                    )
                }
            } else {
                if (holder.getSelectedLayout() != null) {
                    holder.getSelectedLayout()!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Marks documents as UI-locked when they or their folder are locked and their state differs from [isLocked]
     */
    private fun updateDocumentLocks(documents: List<Document>, isLocked: Boolean, folders: List<Folder>?) {
        // The value stored is the lock-session flag, and only for items whose current state
        // differs from isLocked. The caller passes that same flag as isLocked, so a changed item
        // ends up equal to it. Example: a locked document with uILocked false and an expired
        // session becomes true. A document whose folderId matches a folder in the list counts as
        // locked if either the folder or the document is locked.
        for (document in documents) {
            var folder: Folder? = null
            if (folders != null) {
                folder = folders.firstOrNull { it._id == document.folderId }
            }
            if (folder != null) {
                if ((folder.locked || document.locked) && document.uILocked != isLocked) {
                    document.uILocked = isAppLockEnabled()
                }
                continue
            }
            if (document.locked && document.uILocked != isLocked) {
                document.uILocked = isAppLockEnabled()
            }
        }
    }

    /**
     * Marks locked folders as UI-locked when their state differs from [isLocked]
     */
    private fun updateFolderLocks(folders: List<Folder>?, isLocked: Boolean): List<Folder>? {
        // The any() pass only decides whether the loop needs to run. The folders are changed in
        // place and the same list is returned; null input gives null.
        if (folders != null) {
            if (folders.any { it.locked && it.uILocked != isLocked }) {
                for (folder in folders) {
                    if (folder.locked && folder.uILocked != isLocked) {
                        folder.uILocked = isAppLockEnabled()
                    }
                }
            }
            return folders
        }
        return null
    }

    /**
     * Does nothing in action mode, so a rename cannot start while items are being selected. The
     * edit field takes the label's place with its text selected, and the recorded view, position
     * and folder flag let the title click handlers commit this edit when another row is tapped.
     */
    fun startEditing(
        it: CustomEditText, ellipse_view: View, previousClickedPosition: Int, isClickedOnFolder: Boolean) {
        if (isActionMode) return
        it.visibility = View.VISIBLE
        ellipse_view.visibility = View.INVISIBLE
        if (!it.isSelected) {
            it.selectAll()
        }
        it.isFocusable = true
        it.isFocusableInTouchMode = true
        it.requestFocus()
        previousClickedView = it
        this.previousClickedPosition = previousClickedPosition
        this.isClickedOnFolder = isClickedOnFolder
        isKeyBoardShown = true
        KeyBoardUtil.show(context, it)
    }

    /**
     * Count of selected items
     *
     * @return The selected items count
     */
    val selectedCount: Int
        get() = mSelectedItemsIds.size()

    /**
     * Follows selectedOrder, so documents come back in the order they were selected. Folder
     * positions turn negative after the subtraction and are skipped. Example: with 3 folders and
     * selectedOrder [5, 1, 3], the document indexes are 2, -2 and 0, giving documentList[2] and
     * documentList[0], each only if its isSelected is true.
     */
    val selectedDocuments: ArrayList<Document>
        /**
         * Get the selected items - documents only
         *
         * @return collection of selected Document objects
         */
        get() {
            val selectedDocuments = ArrayList<Document>()
            for (item in selectedOrder) {
                val docPos = item - folderList.size
                if (docPos >= 0 && docPos < documentList.size && documentList[docPos].isSelected) {
                    selectedDocuments.add(documentList[docPos])
                }
            }
            return selectedDocuments
        }

    val selectedItemsIds: SparseBooleanArray
        /**
         * Returns all the currently selected items
         *
         * @return SparseBooleanArray of the currently selected items
         */
        get() = mSelectedItemsIds

    /**
     * Reports whether the app-lock session has expired, not whether app lock is turned on. The
     * lock helpers store this value in uILocked, and bindPreview checks it before showing a lock
     * overlay.
     */
    fun isAppLockEnabled(): Boolean {
        return AppLockPreferences.getInstance(context).isLockSessionExpired
    }

    /**
     * Indicates if the item at position position is selected
     *
     * @param position Position of the item to check
     * @return true if the item is selected, false otherwise
     */
    fun isItemSelected(position: Int): Boolean {
        // SparseBooleanArray returns false for missing keys, so the indexOfKey check only makes
        // the "present and true" rule explicit.
        return mSelectedItemsIds.indexOfKey(position) >= 0 && mSelectedItemsIds[position]
    }

    /**
     * Replaces every list and map with the references passed in, then rebinds all rows. Each
     * folder row therefore starts a new preview load.
     */
    fun updateFoldersAndDocuments(
        allfolderList: ArrayList<Folder>,
        allDocList: ArrayList<Document>,
        searchDocList: List<Document>,
        docPageMap: LongSparseArray<List<Page>>,
        docTagMap: LongSparseArray<*>
    ) {
        this.folderList = allfolderList
        this.documentList = allDocList
        this.documentPageMap = docPageMap
        this.documentTagMap = docTagMap
        this.searchDocumentList = searchDocList

        notifyDataSetChanged()
    }

    fun updateDocuments(
        allDocList: ArrayList<Document>,
        searchDocList: List<Document>,
        docPageMap: LongSparseArray<List<Page>>,
        docTagMap: LongSparseArray<*>
    ) {
        // Same as updateFoldersAndDocuments, except that folderList and therefore the
        // folder/document boundary stay as they are.
        this.documentList = allDocList
        this.documentPageMap = docPageMap
        this.documentTagMap = docTagMap
        this.searchDocumentList = searchDocList

        notifyDataSetChanged()
    }

    /**
     * Closes the rename without committing. notifyItemChanged then rebinds the row, which restores
     * the stored name over the text that was just copied into the label.
     */
    fun resetFolderEditor(holder: FolderListHolder, it: CustomEditText?) {
        isKeyBoardShown = false
        if (holder.getEllipTextView() != null) holder.getEllipTextView()!!
            .text = holder.getFolderTitle()?.text.toString()
        if (holder.getEllipTextView() != null) holder.getEllipTextView()!!.visibility = View.VISIBLE
        if (holder.getFolderTitle() != null) holder.getFolderTitle()!!.visibility = View.INVISIBLE
        KeyBoardUtil.hide(context, it)
        notifyItemChanged(holder.adapterPosition)
    }

    /**
     * Folders and documents share one index space; documents begin at folderList.size.
     */
    override fun getItemCount(): Int {
        return folderList.size + documentList.size
    }

    /**
     * Example: with 2 folders, positions 0 and 1 are folder types and position 2 is the first
     * document type; grid decides between the list and grid variant of each.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < folderList.size) if (grid) GRID_FOLDER else LIST_FOLDER else if (grid) GRID_DOCUMENT else LIST_DOCUMENT
    }

    /**
     * Leaves action mode and rebinds every row. clearSelectionOrder below resets the same
     * collections without either of those steps.
     */
    fun clearSelection() {
        isActionMode = false
        mSelectedItemsIds = SparseBooleanArray()
        selectedOrder.clear()
        notifyDataSetChanged()
    }

    fun clearSelectionOrder() {
        selectedOrder.clear()
        mSelectedItemsIds = SparseBooleanArray()
    }

    fun clearKeyboardState() {
        isKeyBoardShown = false
    }

    fun bindPreview(
        relative: RelativeLayout, img_view: AppCompatImageView, imgview: AppCompatImageView,
        document: Any, type: String, Islock: Boolean
    ) {
        // A tile shows the lock overlay only when the item is locked and the lock session has
        // expired; the overlay image depends on whether the black theme is selected.
        if (Islock && isAppLockEnabled()) {
            relative.visibility = View.VISIBLE
            img_view.visibility = View.VISIBLE
            val color = ColorUtils.resolveThemeAttr(context, R.attr.file_item_background_color, R.color.background)
            relative.background = ColorDrawable(color)
            imgview.visibility = View.GONE
            if (ThemeUtils.isBlackThemeSelected(context)) {
                img_view.setImageResource(R.drawable.locked_folder_unselected_dark)
                return
            }
            img_view.setImageResource(R.drawable.locked_preview_light)
            return
        }
        relative.visibility = View.GONE
        imgview.visibility = View.VISIBLE
        // The type strings must match the tags added in onBindViewHolder: "document" entries are
        // Page objects and "subfolder" entries are Folder objects. For any other type the tile is
        // made visible but nothing is loaded into it.
        if ("document" == type) {
            val page = document as Page
            val imagepath = if (page.tablePath.isNullOrEmpty() && !File(page.tablePath.orEmpty()).exists()) page.previewPath
                else page.tablePath
            val imagePath = if (!TextUtils.isEmpty(page.signedPageImgPath)) page.signedPageImgPath!! else page.previewPath
            // The placeholder tint is one fixed colour in the dark theme and another otherwise.
            // Glide shows the shimmering placeholder until previewPath has loaded.
            val color =
                if (ThemeUtils.isAppDarkTheme) Color.parseColor("#494B4D") else Color.parseColor("#EBF1F6")
            val drawableText = context.getDrawable(R.drawable.pdf_placeholder_icon)
            drawableText?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            val shimmerDrawable = ShimmerDrawable(drawableText)
            Glide.with(context).load(page.previewPath).placeholder(shimmerDrawable).into(imgview)
            imgview.setBackgroundColor(ColorUtils.resolveThemeAttr(context, R.attr.file_item_background_color, R.color.background))
            return
        }
        if ("subfolder" == type) {
            val subfolder = document as Folder
            imgview.setImageResource(R.drawable.folder_one_icon)
        }
    }

    /**
     * onDocumentClick passes isRootDoc true and onFolderLongClick passes false. Select is shown
     * inside a folder (folderId not null) or, for documents, when any folders exist; Move is
     * hidden for documents. view.tag must be the Boolean lock flag set at bind time, or the cast
     * fails.
     */
    fun showItemMenu(view: View, position: Int, isRootDoc: Boolean) {
        val context = context
        val menu = PopupMenu(context, view)
        menu.menuInflater.inflate(R.menu.item_menu_folder, menu.menu)
        menu.menu.findItem(R.id.select).isVisible = (folderId != null) || isRootDoc && folderList.size > 0
        menu.menu.findItem(R.id.move).isVisible = !isRootDoc
        val isLocked = view.tag as Boolean
        if (isLocked) {
            menu.menu.findItem(R.id.lock).title = this.context.resources.getString(R.string.unlock)
        } else {
            menu.menu.findItem(R.id.lock).title = this.context.resources.getString(R.string.document_options_lock)
        }
        menu.show()
        menu.setOnMenuItemClickListener { item: MenuItem ->
            onPopupMenuItemClick(menu, this, position, isRootDoc, view, item)
            true
        }
    }

    /**
     * Selecting appends the position to selectedOrder once. Deselecting removes the position
     * value, not an index, and leaves action mode when nothing remains selected. Only the row's
     * rebind follows; the models' isSelected flags are not changed here.
     */
    fun toggleSelection(position: Int) {
        val isSelected = mSelectedItemsIds.get(position)
        if (!isSelected) {
            if (selectedOrder.none { it == position }) {
                selectedOrder.add(position)
            }
            mSelectedItemsIds.put(position, true)
        } else {
            if (selectedOrder.any { it == position }) {
                selectedOrder.remove(position)
            }
            mSelectedItemsIds.delete(position)
            if (mSelectedItemsIds.size() == 0) {
                isActionMode = false
            }
        }
        notifyItemChanged(position)
    }

    /**
     * position indexes documentList, so the row is rebound at folderList.size + position. An empty
     * or unchanged name goes down the second branch, which only hides the keyboard and redraws the
     * row.
     */
    fun onDocumentRenamed(name: String, view: TextView, position: Int) {
        if (name.length > 0 && documentList[position].documentName != name) {
            documentListener.onDocumentNameChanged(documentList[position], name, folderList.size + position)
        } else {
            KeyBoardUtil.hide(context, view)
            notifyItemChanged(folderList.size + position)
        }
        isKeyBoardShown = false
    }

    /**
     * A change is reported only when the name is not empty and differs from the stored one. Folder
     * positions index folderList; document positions index documentList and are shifted by
     * folderList.size before they reach the listener.
     */
    fun onItemRenamed(position: Int, view: View, name: String, isFolder: Boolean) {
        if (name.length > 0 && (isFolder && folderList[position].folderName != name
                    || !isFolder && documentList[position].documentName != name)
        ) {
            if (isFolder) {
                folderListener.onFolderNameChanged(folderList[position], name, position)
            } else {
                documentListener.onDocumentNameChanged(documentList[position], name, folderList.size + position)
            }
        } else {
            KeyBoardUtil.hide(context, view)
            notifyItemChanged(folderList.size + position)
        }
        isKeyBoardShown = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Document rows are bound at once; folder rows take the asynchronous path in the else
        // branch.
        if (holder.itemViewType != LIST_FOLDER && holder.itemViewType != GRID_FOLDER) {
            if (holder.itemViewType == LIST_DOCUMENT || holder.itemViewType == GRID_DOCUMENT) {
                val holder1 = holder as DocumentListHolder
                val docPos = position - folderList.size
                // Returns early when the position falls outside documentList or the holder is no
                // longer attached to a position.
                if (docPos < 0 || docPos >= documentList.size || holder1.adapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                // Called on every bind because it depends on isActionMode at that moment: in
                // action mode the long-press listener is removed.
                holder1.setListeners(documentListener, this)
                val document = documentList[docPos]
                // LongSparseArray returns null for a document with no entry, and the page-based
                // branches below handle that as "no pages".
                val pageList = documentPageMap[document._id]
                holder1.getDocTitle()?.setText(document.documentName)
                if (pageList != null && pageList.isNotEmpty() && pageList[0].createdDate != null) {
                    if (holder1.getDocumentCreatedDate() != null) {
                        holder1.getDocumentCreatedDate()!!
                            .text = DateUtils.formatRelativeDate(pageList[0].createdDate, DocScanApplication.appContext)
                    }
                } else {
                    if (holder1.getDocumentCreatedDate() != null) {
                        holder1.getDocumentCreatedDate()!!.text = ""
                    }
                }
                if (holder1.getEllipDocText() != null) {
                    holder1.getEllipDocText()!!.text = document.documentName
                }
                // As with folders, the title starts without focus and waits for startEditing; the
                // more button's tag holds the lock flag that showItemMenu reads.
                if (holder1.getDocTitle() != null) {
                    holder1.getDocTitle()!!.isFocusable = false
                }
                if (holder1.getDocTitle() != null) {
                    holder1.getDocTitle()!!.isFocusableInTouchMode = false
                }
                if (holder1.getDocTitle() != null) {
                    holder1.getDocTitle()!!.imeOptions = EditorInfo.IME_ACTION_DONE
                }
                if (holder1.getDocTitle() != null) {
                    holder1.getDocTitle()!!.setRawInputType(InputType.TYPE_CLASS_TEXT)
                }
                if (holder1.getDocTitle() != null) {
                    holder1.getDocTitle()!!.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                }
                if (holder1.getDocumentMoreBtn() != null) {
                    holder1.getDocumentMoreBtn()!!.tag = (document.uILocked)
                }
                if (holder1.getDocImage() != null) {
                    holder1.getDocImage()!!.transitionName = document.documentName
                }
                // The first page's previewPath becomes the thumbnail and the page count is shown.
                // A document with no pages gets a tinted shimmer placeholder instead.
                if (pageList != null && pageList.isNotEmpty()) {
                    if (holder1.getDocumentsCount() != null) {
                        holder1.getDocumentsCount()!!.text = pageList.size.toString()
                    }
                    val imagepath = pageList[0].previewPath
                    ImageCacheUtils.loadImage(imagepath, holder1.getDocImage()!!, ImageView.ScaleType.FIT_CENTER, null)
                } else {
                    val color =
                        if (ThemeUtils.isAppDarkTheme) Color.parseColor("#494B4D") else Color.parseColor("#EBF1F6")
                    val drawableText = context.getDrawable(R.drawable.pdf_placeholder_icon)
                    drawableText?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    val shimmerDrawable = ShimmerDrawable(drawableText)
                    if (holder1.getDocImage() != null)
                        holder1.getDocImage()!!.setImageDrawable(shimmerDrawable)
                }
                if (holder1.getDocImage() != null) {
                    holder1.getDocImage()!!.setBackgroundColor(ColorUtils.resolveThemeAttr(context, R.attr.file_item_background_color, R.color.background))
                }
                // A locked document hides its thumbnail behind the lock overlay, whose image
                // depends on whether the black theme is selected.
                if (document.uILocked) {
                    if (holder1.getLockedLayout() != null) {
                        holder1.getLockedLayout()!!.visibility = View.VISIBLE
                    }
                    if (ThemeUtils.isBlackThemeSelected(context)) {
                        if (holder1.getDocumentLockedImage() != null) {
                            holder1.getDocumentLockedImage()!!
                                .setImageResource(R.drawable.locked_folder_unselected_dark)
                        }
                    } else {
                        if (holder1.getDocumentLockedImage() != null) {
                            holder1.getDocumentLockedImage()!!
                                .setImageResource(R.drawable.locked_preview_light)
                        }
                    }
                    if (holder1.getDocImage() != null) {
                        holder1.getDocImage()!!.visibility = View.GONE
                    }
                } else {
                    if (holder1.getLockedLayout() != null) {
                        holder1.getLockedLayout()!!.visibility = View.GONE
                    }
                    if (holder1.getDocImage() != null) {
                        holder1.getDocImage()!!.visibility = View.VISIBLE
                    }
                }
                // The overlay follows the document model's isSelected flag, as folder rows do.
                if (document.isSelected) {
                    if (holder1.getSelectedLayout() != null) {
                        holder1.getSelectedLayout()!!.visibility = View.VISIBLE
                    }
                    if (holder1.getDocSelectedImage() != null) {
                        holder1.getDocSelectedImage()!!
                            .setColorFilter(ColorUtils.getThemeSecondaryColor(context))
                    }
                } else {
                    if (holder1.getSelectedLayout() != null) {
                        holder1.getSelectedLayout()!!.visibility = View.GONE
                    }
                }
                if (holder1.getDocumentMoreBtn() != null) {
                    holder1.getDocumentMoreBtn()!!.setOnClickListener { v: View ->
                        onDocumentClick(v, holder1, this, document)
                    }
                }
                // Only grid rows allow inline renaming. List rows show the first page's date in
                // numOfPages.
                if (getItemViewType(holder1.adapterPosition) == GRID_DOCUMENT) {
                    if (holder1.getEllipDocText() != null) {
                        holder1.getEllipDocText()!!.setOnClickListener {
                            onDocumentTitleClick(this, holder1, document)
                        }
                    }
                    if (holder1.getDocTitle() != null) {
                        val maxLength = FileUtils.getFileNameCharLimit()
                        holder1.getDocTitle()!!.filters =
                            arrayOf<InputFilter>(object : InputFilter {
                                // Keeps the document name within the allowed file name length
                                override fun filter(
                                    source: CharSequence,
                                    start: Int,
                                    end: Int,
                                    dest: Spanned,
                                    dstart: Int,
                                    dend: Int
                                ): CharSequence? {
                                    // keep is the number of characters still allowed after the
                                    // replaced span is taken out. Example: maxLength 10, 8
                                    // existing characters, typing "xyz" with nothing selected
                                    // gives keep = 10 - 8 = 2, so "xy" is inserted. Returning null
                                    // accepts the input unchanged, and "" rejects it.
                                    val keep = maxLength - (dest.length - (dend - dstart))
                                    if (keep <= 0) {
                                        return ""
                                    }
                                    return if (keep >= end - start) null else source.subSequence(start, start + keep)
                                }
                            })
                    }
                    if (holder1.getDocTitle() != null) {
                        holder1.getDocTitle()!!.setOnImeBack(object : CustomEditText.OnImeBack {
                            override fun onImeBack(ctrl: CustomEditText?, keyCode: Int, event: KeyEvent?) {
                                if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && isKeyBoardShown) {
                                    isKeyBoardShown = false
                                    if (holder1.getEllipDocText() != null) {
                                        holder1.getEllipDocText()?.visibility = View.VISIBLE
                                    }
                                    if (holder1.getDocTitle() != null) {
                                        holder1.getDocTitle()?.visibility = View.INVISIBLE
                                    }
                                    KeyBoardUtil.hide(context, holder1.getDocTitle())
                                }
                            }
                        })
                    }
                    // Whatever onDocumentEditorAction returns becomes this listener's result; true
                    // consumes the action and keeps the edit open.
                    if (holder1.getDocTitle() != null) {
                        holder1.getDocTitle()!!.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                            onDocumentEditorAction(holder1, this, docPos, v, actionId, event)
                        }
                    }
                    if (holder1.getDocTitle() != null) {
                        holder1.getDocTitle()!!
                            .setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                                onDocumentFocusChanged(this, holder1, hasFocus)
                            }
                    }
                } else if (pageList != null && pageList.isNotEmpty() && pageList[0].createdDate != null) {
                    if (holder1.getNumOfPages() != null) {
                        holder1.getNumOfPages()!!
                            .text = DateUtils.formatRelativeDate(
                            pageList[0].createdDate, DocScanApplication.appContext
                        )
                    }
                }
                // onDocumentImageClick ignores a click on an unlocked row whose thumbnail is not
                // visible.
                holder1.itemView.setOnClickListener { v: View ->
                    onDocumentImageClick(v, holder1, this, document)
                }
                // These two lines call the title and label without a null check, so both layouts
                // must provide those views.
                holder1.getDocTitle()!!.setTextColor(
                    ColorUtils.resolveThemeAttr(context, R.attr.color_primary, R.color.color_primary)
                )
                holder1.getEllipDocText()!!.setTextColor(
                    ColorUtils.resolveThemeAttr(context, R.attr.color_primary, R.color.color_primary)
                )
            }
        } else {
            val holder2 = holder as FolderListHolder
            if (position < folderList.size && position >= 0) {
                // The folder id is read before launching so the coroutine uses this bind's folder
                // even if folderList is replaced in the meantime.
                val folder_id = folderList[position]._id
                // Loads the folder's contents off the main thread before binding the folder preview
                CoroutineScope(Dispatchers.IO).launch {
                    // The lock flag is read once so that subfolders and documents are marked
                    // against the same session state.
                    val appLockEnabled = isAppLockEnabled()
                    val subFolders = updateFolderLocks(FolderHelper.getSubFolders(folder_id), appLockEnabled)
                    val documents = documentHelper.getDocumentsInFolder(folder_id).orEmpty()
                    updateDocumentLocks(documents, appLockEnabled, subFolders)
                    val previewItems = ArrayList<Any>()
                    val itemTypes = ArrayList<String>()
                    val itemLocks = ArrayList<Boolean>()
                    // Subfolders are added before documents, so they take the first preview tiles.
                    subFolders?.forEach { subFolder ->
                        previewItems.add(subFolder)
                        itemTypes.add("subfolder")
                        itemLocks.add(subFolder.uILocked)
                    }
                    for (document in documents) {
                        // A document adds a preview only when its page query returns at least one
                        // page. The "+N" count in bindFolder therefore counts subfolders plus
                        // documents that have pages.
                        val pages = PageHelper.getPagesByFolderId(document._id)?.filterNotNull().orEmpty()
                        if (pages.isNotEmpty()) {
                            previewItems.add(pages[0])
                            itemTypes.add("document")
                            itemLocks.add(document.uILocked)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        // While the data loaded, the holder may have been recycled for another
                        // row; the result is applied only if the holder still sits at the position
                        // it was bound for.
                        if (holder2.adapterPosition == position) {
                            bindFolder(holder2, previewItems, itemTypes, itemLocks)
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter's context is replaced with the RecyclerView's context on every call, and later
     * resource and theme lookups use it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        // originalDocuments is seeded only once, at the first creation that finds documents
        // present.
        if (documentList.size > 0 && originalDocuments.size == 0) {
            originalDocuments.addAll(documentList)
        }
        if (viewType == LIST_FOLDER) {
            val binding = FolderListItemBinding.inflate(inflater, parent, false)
            folderListHolder = FolderListHolder(binding, gridLayout = false)
            return folderListHolder
        }
        var gridScale = 0.95f
        if (viewType == GRID_FOLDER) {
            val inflater1 = LayoutInflater.from(parent.context)
            val screenWidth = DisplayUtils.getScreenWidth(context)
            val itemMargin = context.resources.getDimension(R.dimen.grid_item_margin).toInt()
            // A tablet in portrait always gets 3 columns; anything else uses the helper's count.
            // Tablets also scale the cell to 0.77 of its space instead of 0.95.
            val columns = if (isTabletLayout(context) && context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) 3
                else DisplayUtils.getGridColumnCount(context)
            if (isTabletLayout(context)) {
                gridScale = 0.77f
            }
            documentGridWidth = ((screenWidth / columns - itemMargin * 2) * gridScale).toInt()
            val binding = FolderGridItemBinding.inflate(inflater1, parent, false)
            folderListHolder = FolderListHolder(gridBinding = binding, gridLayout = true)
            return folderListHolder
        }
        if (viewType == LIST_DOCUMENT) {
            inflater.inflate(R.layout.document_list_item, parent, false)
            // A list card is as wide as the card dimension minus the start margin taken twice.
            documentGridWidth = (context.resources.getDimension(R.dimen.list_document_card_width)
                    - context.resources.getDimension(R.dimen.list_document_margin_start) * 2).toInt()
            val binding = DocumentListItemBinding.inflate(inflater, parent, false)
            documentListHolder = DocumentListHolder(binding, gridLayout = false)
            return documentListHolder
        }
        if (viewType == GRID_DOCUMENT) {
            val inflater1 = LayoutInflater.from(parent.context)
            val screenWidth = DisplayUtils.getScreenWidth(context)
            val itemMargin = context.resources.getDimension(R.dimen.grid_item_margin).toInt()
            // Unlike folder cells, document grid cells always take the helper's column count.
            val columns = DisplayUtils.getGridColumnCount(context)
            if (isTabletLayout(context)) {
                gridScale = 0.77f
            }
            documentGridWidth = ((screenWidth / columns - itemMargin * 2) * gridScale).toInt()
            val binding = DocumentGridItemBinding.inflate(inflater1, parent, false)
            documentListHolder = DocumentListHolder(gridBinding = binding, gridLayout = true)
            return documentListHolder
        }
        return folderListHolder
    }

    /**
     * The root view comes from whichever binding gridLayout selects, and that binding must not be
     * null. The two layouts fill different subsets of the view fields, so bindFolder checks each
     * getter for null.
     */
    inner class FolderListHolder(binding: FolderListItemBinding? = null, gridBinding: FolderGridItemBinding? = null, gridLayout: Boolean) : RecyclerView.ViewHolder(
        if (gridLayout) gridBinding!!.root else binding!!.root) {
        private var folderNotchImageView: AppCompatImageView? = null
        private var folder_list_parent_layout: RelativeLayout? = null
        private var folderTitle: CustomEditText? = null
        private var folderCreateTime: CustomTextView? = null
        private var ellip_text_view: CustomTextView? = null
        private var selectedLayout: RelativeLayout? = null
        private var lockedLayout: RelativeLayout? = null
        private var folderMoreBtn: AppCompatImageButton? = null
        private var foldergridBackground: RelativeLayout? = null

        private var folderGridImageView1: AppCompatImageView? = null
        private var folderGridImageView2: AppCompatImageView? = null
        private var folderGridImageView3: AppCompatImageView? = null
        private var folderGridImageView4: AppCompatImageView? = null

        private var lockedGridImageView1Layout: RelativeLayout? = null
        private var lockedGridImageView2Layout: RelativeLayout? = null
        private var lockedGridImageView3Layout: RelativeLayout? = null
        private var lockedGridImageView4Layout: RelativeLayout? = null

        private var lockedGridImageView1: AppCompatImageView? = null
        private var lockedGridImageView2: AppCompatImageView? = null
        private var lockedGridImageView3: AppCompatImageView? = null
        private var lockedGridImageView4: AppCompatImageView? = null
        private var folderImagesCountTextView: CustomTextView? = null
        private var folderLockedImage: AppCompatImageView? = null
        private var folderSelectedImage: AppCompatImageView? = null

        private var numOfDocs: CustomTextView? = null
        private var dateField: CustomTextView? = null

        init {
            if (gridLayout) {
                if (gridBinding != null) {
                    this.folder_list_parent_layout = gridBinding.folderGridParentLayout
                    this.folderTitle = gridBinding.folderNameGrid
                    this.folderCreateTime = gridBinding.folderCreatedDateGrid
                    this.ellip_text_view = gridBinding.ellipTextViewGrid
                    this.selectedLayout = gridBinding.selectedFolderGridLayout
                    this.lockedLayout = gridBinding.lockedFolderGridLayout
                    this.folderMoreBtn = gridBinding.folderMoreBtnGrid
                    foldergridBackground = gridBinding.rlFolderBg
                    folderGridImageView1 = gridBinding.folderImage1
                    folderGridImageView2 = gridBinding.folderImage2
                    folderGridImageView3 = gridBinding.folderImage3
                    folderGridImageView4 = gridBinding.folderImage4
                    lockedGridImageView1Layout = gridBinding.lockedFolderImage1Layout
                    lockedGridImageView2Layout = gridBinding.lockedFolderImage2Layout
                    lockedGridImageView3Layout = gridBinding.lockedFolderImage3Layout
                    lockedGridImageView4Layout = gridBinding.lockedFolderImage4Layout
                    this.lockedGridImageView1 = gridBinding.lockedFolderImage1
                    this.lockedGridImageView2 = gridBinding.lockedFolderImage2
                    this.lockedGridImageView3 = gridBinding.lockedFolderImage3
                    this.lockedGridImageView4 = gridBinding.lockedFolderImage4
                    folderImagesCountTextView = gridBinding.folderImagesCount
                    folderLockedImage = gridBinding.folderLockGridImage
                    folderSelectedImage = gridBinding.selectedFolderGridIcon
                    // The tile area keeps the A4 ratio. Example: a width of 497 gives 497 * 3508 /
                    // 2480 = 703.
                    val height = documentGridWidth * A4_PAPER_HEIGHT / A4_PAPER_WIDTH
                    gridBinding.folderGridParentLayout.layoutParams = RelativeLayout.LayoutParams(documentGridWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    gridBinding.rlFolderBg.layoutParams = RelativeLayout.LayoutParams(documentGridWidth, height)
                    // Each preview tile is half the area minus three paddings; outer edges get two
                    // paddings and inner edges one, so the gap between two tiles equals the outer
                    // margin. Example: padding 4 and width 497 give 248 - 12 = 236 wide, with tile
                    // 1 margins of 8 at start and top and 4 at end and bottom. Each tile's own
                    // params object is changed and then shared with its lock overlay.
                    var imageViewLayoutParams = folderGridImageView1?.layoutParams as RelativeLayout.LayoutParams
                    imageViewLayoutParams.width = (documentGridWidth / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.height = (height / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.marginStart = ((context.resources.getDimension(R.dimen.grid_folder_image_padding) * 2)).toInt()
                    imageViewLayoutParams.topMargin = ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 2).toInt()
                    imageViewLayoutParams.marginEnd = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    imageViewLayoutParams.bottomMargin = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    lockedGridImageView1Layout?.layoutParams = imageViewLayoutParams
                    imageViewLayoutParams = folderGridImageView2?.layoutParams as RelativeLayout.LayoutParams
                    imageViewLayoutParams.width = (documentGridWidth / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.height = (height / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.marginStart = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    imageViewLayoutParams.topMargin = (context.resources.getDimension(R.dimen.grid_folder_image_padding) * 2).toInt()
                    imageViewLayoutParams.marginEnd = ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 2).toInt()
                    imageViewLayoutParams.bottomMargin = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    lockedGridImageView2Layout?.layoutParams = imageViewLayoutParams
                    imageViewLayoutParams = folderGridImageView3?.layoutParams as RelativeLayout.LayoutParams
                    imageViewLayoutParams.width = (documentGridWidth / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.height = (height / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.marginStart = ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 2).toInt()
                    imageViewLayoutParams.topMargin = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    imageViewLayoutParams.marginEnd = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    imageViewLayoutParams.bottomMargin = ((context.resources.getDimension(R.dimen.grid_folder_image_padding) * 2)).toInt()
                    lockedGridImageView3Layout?.layoutParams = imageViewLayoutParams
                    imageViewLayoutParams = folderGridImageView4?.layoutParams as RelativeLayout.LayoutParams
                    imageViewLayoutParams.width = (documentGridWidth / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.height = (height / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    imageViewLayoutParams.marginStart = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    imageViewLayoutParams.topMargin = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    imageViewLayoutParams.marginEnd = (context.resources.getDimension(R.dimen.grid_folder_image_padding) * 2).toInt()
                    imageViewLayoutParams.bottomMargin = ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 2).toInt()
                    lockedGridImageView4Layout?.layoutParams = imageViewLayoutParams
                    // The count label gets the fourth tile's size and margins, so the "+N" label
                    // sits over that tile. Its params object is changed in place and not assigned
                    // again.
                    val relativeLayoutParams = folderImagesCountTextView?.layoutParams as RelativeLayout.LayoutParams
                    relativeLayoutParams.width = (documentGridWidth / 2 - (context.resources.getDimension(R.dimen.grid_folder_image_padding) * 3)).toInt()
                    relativeLayoutParams.height = (height / 2 - ((context.resources.getDimension(R.dimen.grid_folder_image_padding)) * 3)).toInt()
                    relativeLayoutParams.marginStart = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    relativeLayoutParams.topMargin = (context.resources.getDimension(R.dimen.grid_folder_image_padding)).toInt()
                    relativeLayoutParams.marginEnd = ((context.resources.getDimension(R.dimen.grid_folder_image_padding) * 2)).toInt()
                    relativeLayoutParams.bottomMargin = ((context.resources.getDimension(R.dimen.grid_folder_image_padding) * 2)).toInt()
                }
            } else if (binding != null) {
                this.folder_list_parent_layout = binding.folderListParentLayout
                this.folderTitle = binding.folderNameList
                this.ellip_text_view = binding.ellipTextViewList
                this.folderSelectedImage = binding.selectedFolderListIcon
                this.foldergridBackground = binding.rlFolderListBg
                this.selectedLayout = binding.selectedFolderListLayout
                this.lockedLayout = binding.lockedFolderListLayout
                this.folderMoreBtn = binding.folderMoreBtnList
                numOfDocs = binding.noOfDocs
                dateField = binding.dateField
                folderLockedImage = binding.folderLockListImage
            }
        }

        /**
         * The long press turns action mode on before informing the listener, and passes the
         * position captured at the last bind. Returning true from the drag listener keeps this
         * view receiving drag events.
         */
        fun setListeners(folderListener: FolderDocumentFuntionalListener<List<Folder>>, adapterPosition: Int) {
            itemView.setOnLongClickListener { view: View ->
                isActionMode = true
                folderListener.onItemImageClicked(folderList, view, adapterPosition, view)
                true
            }
            // Remembers the folder a dragged document is currently over
            itemView.setOnDragListener { _: View, event: DragEvent ->
                when (event.action) {
                    DragEvent.ACTION_DRAG_ENTERED -> dropFoldPosition = adapterPosition
                    DragEvent.ACTION_DRAG_EXITED -> dropFoldPosition = -1
                }
                true
            }
        }

        fun getFolderNotchImageView(): AppCompatImageView? {
            return folderNotchImageView
        }

        fun getLockedGridImageView4Layout(): RelativeLayout? {
            return lockedGridImageView4Layout
        }

        fun getFolderCreateTime(): CustomTextView? {
            return folderCreateTime
        }

        fun getSelectedLayout(): RelativeLayout? {
            return selectedLayout
        }

        fun getLockedLayout(): RelativeLayout? {
            return lockedLayout
        }

        fun getDateField(): CustomTextView? {
            return dateField
        }

        fun getFolderTitle(): CustomEditText? {
            return folderTitle
        }

        fun getEllipTextView(): CustomTextView? {
            return ellip_text_view
        }

        fun getFolderSelectedImage(): AppCompatImageView? {
            return folderSelectedImage
        }

        fun getFolderGridImageView1(): AppCompatImageView? {
            return folderGridImageView1
        }

        fun getFolderGridImageView2(): AppCompatImageView? {
            return folderGridImageView2
        }

        fun getFolderGridImageView3(): AppCompatImageView? {
            return folderGridImageView3
        }

        fun getFolderGridImageView4(): AppCompatImageView? {
            return folderGridImageView4
        }

        fun getLockedGridImageView1Layout(): RelativeLayout? {
            return lockedGridImageView1Layout
        }

        fun getLockedGridImageView2Layout(): RelativeLayout? {
            return lockedGridImageView2Layout
        }

        fun getLockedGridImageView3Layout(): RelativeLayout? {
            return lockedGridImageView3Layout
        }

        fun getLockedGridImageView1(): AppCompatImageView? {
            return lockedGridImageView1
        }

        fun getLockedGridImageView2(): AppCompatImageView? {
            return lockedGridImageView2
        }

        fun getLockedGridImageView3(): AppCompatImageView? {
            return lockedGridImageView3
        }

        fun getLockedGridImageView4(): AppCompatImageView? {
            return lockedGridImageView4
        }

        fun getFolderImagesCountTextView(): CustomTextView? {
            return folderImagesCountTextView
        }

        fun getFolderLockedImage(): AppCompatImageView? {
            return folderLockedImage
        }

        fun getFolderBackground(): RelativeLayout? { return  foldergridBackground}
        fun getFolderMoreBtn(): AppCompatImageButton? {
            return folderMoreBtn
        }

    }

    inner class DocumentListHolder(binding: DocumentListItemBinding? = null, gridBinding: DocumentGridItemBinding? = null, gridLayout: Boolean) : RecyclerView.ViewHolder(
          if (gridLayout) gridBinding!!.root else binding!!.root) {
        private var docImage: AppCompatImageView? = null
        /**
         * The JvmName gives the property getter its own JVM name, because the explicit
         * getDocTitle() function below would otherwise clash with it.
         */
        @get:JvmName("docTitleProperty")
        var docTitle: CustomEditText? = null
        private var documentCreatedDate: CustomTextView? = null
        private var ellip_doc_text: CustomTextView? = null
        private var selectedLayout: RelativeLayout? = null
        private var lockedLayout: RelativeLayout? = null
        private var documentMoreBtn: AppCompatImageButton? = null
        private var parentLayout: RelativeLayout? = null
        private var documentsCount: CustomTextView? = null
        private var docSelectedImage: AppCompatImageView? = null
        private var docImageBackground: CardView? = null
        private var documentLockedImage: AppCompatImageView? = null
        private var numOfPages: CustomTextView? = null

        fun getDocumentLockedImage(): AppCompatImageView? {
            return documentLockedImage
        }

        fun getLockedLayout(): RelativeLayout? {
            return lockedLayout
        }
        fun getSelectedLayout(): RelativeLayout? {
            return selectedLayout
        }
        fun getDocSelectedImage(): AppCompatImageView? {
            return docSelectedImage
        }
        fun getEllipDocText(): CustomTextView? {
            return ellip_doc_text
        }
        fun getDocTitle(): CustomEditText? {
            return docTitle
        }
        fun getDocImage(): AppCompatImageView? {
            return docImage
        }
        fun getDocumentMoreBtn(): AppCompatImageButton? {
            return documentMoreBtn
        }

        fun getDocumentsCount(): CustomTextView? {
            return documentsCount
        }

        fun getDocumentCreatedDate(): CustomTextView? {
            return documentCreatedDate
        }

        fun getNumOfPages(): CustomTextView? {
            return numOfPages
        }

        init {
            if (gridLayout) {
                if (gridBinding != null) {
                    this.docImage = gridBinding.docGridImage
                    this.docTitle = gridBinding.documentNameGrid
                    this.documentCreatedDate = gridBinding.documentCreatedDateGrid
                    this.ellip_doc_text = gridBinding.ellipDocNameTextViewGrid
                    this.selectedLayout = gridBinding.selectedDocumentGridLayout
                    this.lockedLayout = gridBinding.lockedDocumentGridLayout
                    this.documentMoreBtn = gridBinding.documentGridMoreBtn
                    this.parentLayout = gridBinding.documentGridParentLayout
                    this.documentsCount = gridBinding.documentsCount
                    this.docSelectedImage = gridBinding.selectedDocumentGridIcon
                    this.docImageBackground = gridBinding.documentGridCardView
                    this.documentLockedImage = gridBinding.docGridLockImage
                    // Grid cards are documentGridWidth wide, and their card view uses the A4
                    // height ratio.
                    gridBinding.documentGridParentLayout.layoutParams = RelativeLayout.LayoutParams(documentGridWidth, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    gridBinding.documentGridCardView?.layoutParams = RelativeLayout.LayoutParams(documentGridWidth, documentGridWidth * A4_PAPER_HEIGHT / A4_PAPER_WIDTH)
                }
            } else if (binding != null) {
                this.docImage = binding.docListImage
                this.docTitle = binding.documentNameList
                this.ellip_doc_text = binding.ellipDocNameTextViewList
                this.selectedLayout = binding.selectedDocumentListLayout
                this.lockedLayout = binding.lockedDocumentListLayout
                this.documentMoreBtn = binding.documentListMoreBtn
                this.parentLayout = binding.documentListParentLayout
                this.docSelectedImage = binding.selectedDocumentListIcon
                this.docImageBackground = binding.documentListCardView
                this.documentLockedImage = binding.docListLockImage
                this.numOfPages = binding.noOfPages
                // The list thumbnail card uses the same A4 ratio based on the list width computed
                // in onCreateViewHolder.
                val params = binding.documentListCardParent.layoutParams as RelativeLayout.LayoutParams
                params.width = documentGridWidth
                params.height = documentGridWidth * A4_PAPER_HEIGHT / A4_PAPER_WIDTH
                params.marginStart = context.resources.getDimension(R.dimen.list_document_margin_start).toInt()
                params.marginEnd = context.resources.getDimension(R.dimen.grid_file_item_gap).toInt()
                binding.documentListCardParent.layoutParams = params
            }
        }

        fun setListeners(docListener: FolderDocumentFuntionalListener<List<Document>>, documentListAdapter: FolderDocumentListAdapter) {
            // In action mode only the long-press listener is removed; touch and drag listeners
            // installed by an earlier bind stay on the view.
            if (!isActionMode) {
                // Tracks the touch point and whether the pointer went up during the long press animation
                itemView.setOnTouchListener { _: View, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        touchX = event.rawX.toInt()
                        touchY = event.rawY.toInt()
                    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        mIsPointerUpBeforeAnimEnd = true
                    }
                    // Returns false so that normal click and long-click handling still runs after
                    // the touch is recorded.
                    false
                }
                itemView.setOnLongClickListener { view: View ->
                    mIsLongPressOccured = true
                    mIsPointerUpBeforeAnimEnd = false
                    isActionMode = true
                    // The thumbnail, or the row itself when there is none, is passed as the view
                    // to animate from, and the position is turned into a documentList index.
                    docListener.onItemImageClicked(documentList, view, adapterPosition - folderList.size, docImage ?: view)
                    true
                }
                itemView.setOnDragListener { view: View, event: DragEvent ->
                    when (event.action) {
                        DragEvent.ACTION_DRAG_STARTED -> {
                            dragDocPosition = adapterPosition - folderList.size
                            dragView = view
                        }
                        // Every drag field returns to its idle value, and the whole list is
                        // rebound so that drag visuals are cleared.
                        DragEvent.ACTION_DRAG_ENDED -> {
                            dragDocPosition = -1
                            dropFoldPosition = -1
                            dragView = null
                            documentListAdapter.notifyDataSetChanged()
                        }
                    }
                    true
                }
            } else {
                itemView.setOnLongClickListener(null)
            }
        }

        /**
         * The zero duration puts the row back at scale 1.0 at once, and the listener then clears
         * both long-press flags on the adapter.
         */
        fun zoomOutDocumentAnimation(view: View, position: Int, adapter: FolderDocumentListAdapter) {
            zoomAnimation(view, DOC_SCALE_VALUE, 1.0f, DOC_SCALE_VALUE, 1.0f,
                object : ZNAnimationListener {
                    override fun onAnimationFinished() {
                        adapter.mIsLongPressOccured = false
                        adapter.mIsPointerUpBeforeAnimEnd = false
                    }
                }, 0)
        }
    }

    companion object {
        /**
         * The scale factor that zoomOutDocumentAnimation starts from.
         */
        const val DOC_SCALE_VALUE = 1.06f
        private val A4_PAPER_WIDTH = 2480 //We are calculating height from A4 paper (2480*3508)
        private val A4_PAPER_HEIGHT = 3508

        /**
         * Counts both the large and the extra-large screen-size buckets as a tablet layout.
         */
        fun isTabletLayout(context: Context): Boolean {
            return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }

        private fun handleFolderClick(
            adapter: FolderDocumentListAdapter,
            adapterPosition: Int,
            holder: FolderDocumentListAdapter.FolderListHolder
        ) {
            // While a rename is open, tapping another folder's name commits the open edit,
            // trimmed, through onItemRenamed with the recorded folder flag; tapping the same row
            // does nothing. With no edit open, an unlocked folder starts editing and a locked one
            // goes to onRenameConfirmed.
            if (adapter.isKeyBoardShown) {
                if (holder.adapterPosition != adapter.previousClickedPosition) {
                    val previousEditText = adapter.previousClickedView as? CustomEditText
                    val previousName = previousEditText?.text.toString().trim()
                    adapter.onItemRenamed(
                        adapter.previousClickedPosition,
                        adapter.previousClickedView!!,
                        previousName,
                        adapter.isClickedOnFolder
                    )
                }
            } else {
                if (!adapter.folderList[adapterPosition].uILocked) {
                    adapter.startEditing(
                        holder.getFolderTitle()!!,
                        holder.getEllipTextView()!!,
                        holder.adapterPosition,
                        true
                    )
                } else {
                    adapter.itemMenuListener?.onRenameConfirmed(
                        holder.getFolderTitle()!!,
                        holder.getEllipTextView()!!,
                        holder.adapterPosition,
                        true
                    )
                }
            }
        }

        private fun onFolderEditClick(
            it: View,
            holder: FolderDocumentListAdapter.FolderListHolder,
            adapter: FolderDocumentListAdapter
        ) {
            // Passes the title field, not the label that was clicked, as the view the listener
            // receives.
            adapter.folderListener.onItemImageClicked(
                adapter.folderList,
                holder.getFolderTitle()!!,
                holder.adapterPosition,
                it
            )
        }

        private fun onDocumentClick(
            v: View,
            holder: FolderDocumentListAdapter.DocumentListHolder,
            adapter: FolderDocumentListAdapter,
            document: Document
        ) {
            // More-button taps are ignored during selection. Document positions are passed as
            // documentList indexes, and true tells showItemMenu that the row is a document.
            if (adapter.isActionMode) {
                return
            }
            if (document.uILocked) {
                adapter.itemMenuListener?.onItemMenuShown(v, holder.adapterPosition - adapter.folderList.size, false)
            } else {
                adapter.showItemMenu(v, holder.adapterPosition - adapter.folderList.size, true)
            }
        }

        private fun onFolderViewClick(
            it: View,
            holder: FolderDocumentListAdapter.FolderListHolder,
            adapter: FolderDocumentListAdapter
        ) {
            val ellipTextView = holder.getEllipTextView()
            if (ellipTextView != null && ellipTextView.visibility == View.INVISIBLE) {
                adapter.resetFolderEditor(holder, holder.getFolderTitle())
                return
            }
            adapter.folderListener.onItemImageClicked(adapter.folderList, it, holder.adapterPosition, it)
        }

        @JvmStatic fun onFolderFocusChanged(
            adapter: FolderDocumentListAdapter,
            holder: FolderDocumentListAdapter.FolderListHolder,
            hasFocus: Boolean
        ) {
            // Losing focus closes the edit without committing it; only the editor action or a tap
            // on another row saves a name.
            if (!hasFocus) {
                adapter.isKeyBoardShown = false
                if (holder.getEllipTextView() != null) {
                    holder.getEllipTextView()!!.visibility = View.VISIBLE
                }
                if (holder.getFolderTitle() != null) {
                    holder.getFolderTitle()!!.visibility = View.INVISIBLE
                }
                KeyBoardUtil.hide(adapter.context, holder.getFolderTitle())
            }
        }

        private fun onFolderLongClick(
            adapter: FolderDocumentListAdapter,
            adapterPosition: Int,
            holder: FolderDocumentListAdapter.FolderListHolder,
            v: View
        ) {
            // Locked folders go to the listener's own menu; unlocked ones open the popup with
            // isRootDoc false.
            if (adapter.isActionMode) {
                return
            }

            if (adapter.folderList[adapterPosition].uILocked) {
                adapter.itemMenuListener?.onItemMenuShown(v, holder.adapterPosition, true)
            } else {
                adapter.showItemMenu(v, holder.adapterPosition, false)
            }
        }

        @JvmStatic fun onDocumentFocusChanged(
            adapter: FolderDocumentListAdapter,
            holder: FolderDocumentListAdapter.DocumentListHolder,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                adapter.isKeyBoardShown = false
                if (holder.getEllipDocText() != null) {
                    holder.getEllipDocText()!!.visibility = View.VISIBLE
                }
                if (holder.getDocTitle() != null) holder.getDocTitle()!!.visibility = View.INVISIBLE
                KeyBoardUtil.hide(adapter.context, holder.getDocTitle())
            }
        }

        private fun onFolderEditorAction(
            holder: FolderDocumentListAdapter.FolderListHolder,
            adapter: FolderDocumentListAdapter,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ) {
            // Only the Done action or an Enter key event continues; any other action returns
            // without handling.
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return
            }
            // The name is trimmed first, so "  Tax " is compared and saved as "Tax". Empty or
            // unchanged names only rebind the row. Either way the label comes back and the
            // keyboard is hidden.
            val editedName = holder.getFolderTitle()?.text.toString().trim()
            val pos = holder.adapterPosition
            if (editedName.length > 0 && adapter.folderList[pos].folderName != editedName) {
                adapter.folderListener.onFolderNameChanged(
                    adapter.folderList[pos],
                    editedName,
                    pos
                )
            } else {
                KeyBoardUtil.hide(adapter.context, v)
                adapter.notifyItemChanged(pos)
            }
            adapter.isKeyBoardShown = false
            if (holder.getEllipTextView() != null) {
                holder.getEllipTextView()!!
                    .text = holder.getFolderTitle()?.text.toString()
            }
            if (holder.getEllipTextView() != null) {
                holder.getEllipTextView()!!.visibility = View.VISIBLE
            }
            if (holder.getFolderTitle() != null) {
                holder.getFolderTitle()!!.visibility = View.INVISIBLE
            }
            KeyBoardUtil.hide(adapter.context, holder.getFolderTitle())
        }

        private fun onPopupMenuItemClick(
            menu: PopupMenu,
            adapter: FolderDocumentListAdapter,
            adapterPosition: Int,
            isRootDoc: Boolean,
            v: View,
            item: MenuItem
        ) {
            // The popup is dismissed before the listener is called. For the merge and lock
            // entries, !isRootDoc is true for folder rows and false for document rows, given how
            // showItemMenu is called.
            menu.dismiss()
            when (item.itemId) {
                R.id.move -> {
                    adapter.itemMenuListener?.onItemMoved(adapterPosition)
                }

                R.id.delete -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_ITEM_MORE_OPTION.MERGE_ACTION)
                    adapter.itemMenuListener?.onItemRemoved(adapterPosition)
                }

                R.id.select -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_ITEM_MORE_OPTION.LOCK_ACTION)
                    adapter.itemMenuListener?.onItemLongPressed(adapterPosition)
                }

                R.id.merge -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_ITEM_MORE_OPTION.MOVE_ACTION)
                    adapter.itemMenuListener?.onItemChecked(adapterPosition, !isRootDoc)
                }

                R.id.lock -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_ITEM_MORE_OPTION.DELETE_ACTION)
                    val itemMenuListener = adapter.itemMenuListener
                    if (itemMenuListener != null) {
                        v.tag as Boolean
                        itemMenuListener.onItemSelectionChanged(adapterPosition, !isRootDoc)
                    }
                }
            }
        }

        private fun onDocumentTitleClick(
            adapter: FolderDocumentListAdapter,
            holder: FolderDocumentListAdapter.DocumentListHolder,
            document: Document
        ) {
            if (adapter.isKeyBoardShown) {
                // The same commit-or-start rule as handleFolderClick, except that positions are
                // compared as documentList indexes and the previous text is only trimmed at the
                // end.
                if (holder.adapterPosition - adapter.folderList.size != adapter.previousClickedPosition) {
                    val previousEditText = adapter.previousClickedView as? CustomEditText
                    val previousName = previousEditText?.text.toString().trimEnd()
                    adapter.onItemRenamed(
                        adapter.previousClickedPosition,
                        adapter.previousClickedView!!,
                        previousName,
                        adapter.isClickedOnFolder
                    )
                }
            } else {
                if (!document.uILocked) {
                    adapter.startEditing(
                        holder.getDocTitle()!!,
                        holder.getEllipDocText()!!,
                        holder.adapterPosition - adapter.folderList.size,
                        false
                    )
                } else {
                    adapter.itemMenuListener?.onRenameConfirmed(holder.getDocTitle()!!, holder.getEllipDocText()!!, holder.adapterPosition - adapter.folderList.size, false)
                }
            }
        }

        fun onDocumentEditorAction(
            holder: FolderDocumentListAdapter.DocumentListHolder,
            adapter: FolderDocumentListAdapter,
            position: Int,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Returns false for anything other than Done or Enter, so other keys are left to the
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return false
            }
            val fileName: String = holder.getDocTitle()?.text.toString().trim()
            // An empty name resubmits the stored name, which onDocumentRenamed treats as
            // unchanged; it hides the keyboard and the row shows the old name.
            if (TextUtils.isEmpty(fileName)) {
                adapter.onDocumentRenamed(
                    adapter.documentList[position].documentName,
                    v,
                    holder.adapterPosition - adapter.folderList.size
                )
                if (holder.getEllipDocText() != null) {
                    holder.getEllipDocText()!!.text =
                        adapter.documentList[position].documentName
                }
                if (holder.getEllipDocText() != null) {
                    holder.getEllipDocText()!!.visibility = View.VISIBLE
                }
                if (holder.getDocTitle() != null) {
                    holder.getDocTitle()!!.visibility = View.INVISIBLE
                }
                KeyBoardUtil.hide(adapter.context, holder.getDocTitle())
                return false
            }
            // If the file-name regex finds no match, the name goes to onDocumentRenamed and the
            // edit closes. A match shows a toast and returns true, which consumes the action and
            // leaves the field open for correction.
            if (!FileUtils.getFileNameValidateRegex().containsMatchIn(fileName)) {
                adapter.onDocumentRenamed(
                    fileName,
                    v,
                    holder.adapterPosition - adapter.folderList.size
                )
                if (holder.getEllipDocText() != null) {
                    holder.getEllipDocText()!!
                        .text = holder.getDocTitle()?.text.toString()
                }
                if (holder.getEllipDocText() != null) {
                    holder.getEllipDocText()!!.visibility = View.VISIBLE
                }
                if (holder.getDocTitle() != null) {
                    holder.getDocTitle()!!.visibility = View.INVISIBLE
                }
                KeyBoardUtil.hide(adapter.context, holder.getDocTitle())
                return false
            }
            // The position argument was captured at bind time and indexes documentList, while the
            // rename calls above use the holder's current position.
            val context = adapter.context
            Toast.makeText(context, context.getString(R.string.name_with_special_characters), Toast.LENGTH_SHORT).show()
            return true
        }

        private fun onDocumentImageClick(
            v: View,
            holder: FolderDocumentListAdapter.DocumentListHolder,
            adapter: FolderDocumentListAdapter,
            document: Document
        ) {
            // Locked documents always reach the listener. An unlocked document needs a visible
            // thumbnail, which also serves as the view the listener animates from.
            if (!document.uILocked) {
                val docImage = holder.getDocImage()
                if (docImage == null || docImage.visibility != View.VISIBLE) {
                    return
                }
            }
            adapter.documentListener.onItemImageClicked(
                adapter.documentList,
                v,
                holder.adapterPosition - adapter.folderList.size,
                holder.getDocImage()!!
            )
        }
    }
}
