/*
 * Feeds a RecyclerView with a mixed list of folders and documents, drawing each with one of four
 * layouts chosen from the item kind and the adapter's grid flag. getItemViewType maps each item to
 * a type constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * the item to that holder's bind method. Holders fill in names, dates, lock and selection badges,
 * load previews through the shared loadPreviewImage, and attach click and long-click listeners
 * built from the adapter, the item and the holder. Grid holders can swap a name label for an
 * inline editor, and onRenameEditorAction checks the typed name before passing it to the rename
 * listener.
 */
package com.zoho.android.documentscanner.documentList

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.DispatchingLongClickListener
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.databinding.DocumentGridItemNewBinding
import com.zoho.android.documentscanner.databinding.DocumentListItemNewBinding
import com.zoho.android.documentscanner.databinding.FolderGridItemNewBinding
import com.zoho.android.documentscanner.databinding.FolderListItemNewBinding
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.shimmerdrawable.ShimmerDrawable
import com.zoho.android.documentscanner.utils.DateUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ClickDispatcher

/**
 * ListAdapter uses the diff callback to decide which rows change when a new list is submitted. The
 * click listener's JVM getter is renamed so it doesn't clash with the explicit
 * getDocumentFolderClickListener function below, and isGrid only sets the starting value of the
 * mutable grid flag.
 */
class NewDocumentListAdapter(
    @get:JvmName("documentFolderClickListenerValue")
    val documentFolderClickListener: DocumentFolderClickListener,
    private val documentFolderRenameListener: DocumentFolderRenameListener,
    private val isGrid: Boolean
) :
    ListAdapter<FolderDocument, RecyclerView.ViewHolder>(FolderDocumentDiffCallback()) {

    /**
     * The four constants must stay distinct, because onCreateViewHolder switches on the same
     * values that getItemViewType returns, and any value it doesn't match makes it throw.
     */
    private val LIST_FOLDER: Int = 0
    private val LIST_DOCUMENT: Int = 1
    private val GRID_FOLDER: Int = 2
    private val GRID_DOCUMENT: Int = 3
    /**
     * getItemViewType reads this on every call. It starts as isGrid and changes only through
     * setGrid.
     */
    private var grid: Boolean = isGrid


    /**
     * Example: a FolderItem gives GRID_FOLDER (2) when grid is true and LIST_FOLDER (0) when it is
     * false. The when is used as an expression with no else, so it must cover every FolderDocument
     * subclass to compile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FolderDocument.FolderItem -> if (grid) GRID_FOLDER else LIST_FOLDER
            is FolderDocument.DocumentItem -> if (grid) GRID_DOCUMENT else LIST_DOCUMENT
        }
    }

    /**
     * Returns the same object as the property, through a function whose JVM name differs from the
     * property's renamed getter.
     */
    fun getDocumentFolderClickListener(): DocumentFolderClickListener = documentFolderClickListener

    /**
     * Only stores the flag. getItemViewType uses the new value from its next call on.
     */
    fun setGrid(grid: Boolean) {
        this.grid = grid
    }

    /**
     * Picks the bind method by holder class. Each cast matches because the holder was created for
     * the view type that getItemViewType computed from the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderListViewHolder) {
            val folderItem = getItem(position) as FolderDocument.FolderItem
            val folder = folderItem.folder
            holder.bindListFolder(folder)
        } else if (holder is FolderGridViewHolder) {
            val folderItem = getItem(position) as FolderDocument.FolderItem
            val folder = folderItem.folder
            holder.bindGridFolder(folder)
        } else if (holder is DocumentListViewHolder) {
            val documentItem = getItem(position) as FolderDocument.DocumentItem
            val document = documentItem.document
            holder.bindListDocument(document)
        } else if (holder is DocumentGridViewHolder) {
            val documentItem = getItem(position) as FolderDocument.DocumentItem
            val document = documentItem.document
            holder.bindGridDocument(document)
        }
    }

    /**
     * Each binding is inflated with attachToParent false, which leaves RecyclerView to add the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LIST_FOLDER -> {
                val folderListItemBinding = FolderListItemNewBinding.inflate(inflater, parent, false)
                FolderListViewHolder(folderListItemBinding)
            }

            LIST_DOCUMENT -> {
                val documentListItemBinding =
                    DocumentListItemNewBinding.inflate(inflater, parent, false)
                DocumentListViewHolder(documentListItemBinding)
            }

            GRID_FOLDER -> {
                val folderGridItemBinding =
                    FolderGridItemNewBinding.inflate(inflater, parent, false)
                FolderGridViewHolder(folderGridItemBinding)
            }

            GRID_DOCUMENT -> {
                val documentGridItemBinding =
                    DocumentGridItemNewBinding.inflate(inflater, parent, false)
                DocumentGridViewHolder(documentGridItemBinding)
            }

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    /**
     * The binding is public here. iconJob lets a rebind stop the icon lookup that an earlier bind
     * started.
     */
    inner class FolderListViewHolder(val binding: FolderListItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Job of the latest background child lookup for this holder. It is null before the first
         * bind.
         */
        private var iconJob: Job? = null

        fun bindListFolder(folder: Folder) {
            binding.folderNameList.text = folder.folderName
            binding.folderCreatedDateList.text = DateUtils.formatRelativeDate(
                folder.createdDate,
                itemView.context
            )

            // Cancelling the previous lookup and blanking the image keep a recycled row from
            // showing, or later receiving, the icon of the folder it held before.
            iconJob?.cancel()
            binding.folderImageList.setImageDrawable(null)
            // The two child queries run on the IO dispatcher, and only the drawable update
            // switches back to the main thread, where views may be touched.
            iconJob = CoroutineScope(Dispatchers.IO).launch {
                val childDocuments = DocumentHelper.getDocumentsInFolder(folder._id)
                val childFolders = FolderHelper.getSubFolders(folder._id)

                withContext(Dispatchers.Main) {
                    // Gives four icons: locked or unlocked, crossed with empty or filled. A folder
                    // counts as empty only when both the document and the subfolder results are
                    // null or empty. For example, 0 documents and 2 subfolders still give the
                    // filled icon.
                    if (folder.uILocked) {
                        if (childDocuments.isNullOrEmpty()) {
                            if (childFolders.isNullOrEmpty()) {
                                binding.folderImageList.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.folder_empty_locked
                                    )
                                )
                            } else {
                                binding.folderImageList.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.folder_fill_locked
                                    )
                                )
                            }
                        } else {
                            binding.folderImageList.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.folder_fill_locked
                                )
                            )
                        }
                    } else {
                        if (childDocuments.isNullOrEmpty()) {
                            if (childFolders.isNullOrEmpty()) {
                                binding.folderImageList.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.folder_empty
                                    )
                                )
                            } else {
                                binding.folderImageList.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.folder_fill
                                    )
                                )
                            }
                        } else {
                            binding.folderImageList.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.folder_fill
                                )
                            )
                        }
                    }
                }


            }
            // Visibility is set in both branches because a recycled row keeps whatever visibility
            // its previous folder left.
            if (folder.isSelected) {
                binding.folderSelectList.visibility = ViewGroup.VISIBLE
            } else {
                binding.folderSelectList.visibility = ViewGroup.GONE
            }

            // The row click listener gets the adapter, the folder and this holder, plus an integer
            // that differs at each call site in this adapter.
            itemView.setOnClickListener(
                ClickDispatcher(
                    this@NewDocumentListAdapter,
                    folder,
                    this,
                    8
                )
            ) // Whole row click

            // Long-click listener takes the folder first, then the adapter and holder, with its
            // own integer argument.
            itemView.setOnLongClickListener(
                DispatchingLongClickListener(
                    folder,
                    this@NewDocumentListAdapter,
                    this,
                    6
                )
            )
        }
    }

    inner class DocumentListViewHolder(private val binding: DocumentListItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every badge is set explicitly to VISIBLE or GONE, so no state carries over from a
         * document this recycled row showed earlier.
         */
        fun bindListDocument(document: Document) {
            binding.docNameList.text = document.documentName
            binding.docCreatedDateList.text = DateUtils.formatRelativeDate(
                document.createdDate,
                itemView.context
            )
            if (document.uILocked) {
                binding.docLockList.visibility = ViewGroup.VISIBLE
            } else {
                binding.docLockList.visibility = ViewGroup.GONE
            }
            if (document.isSelected) {
                binding.docSelectList.visibility = ViewGroup.VISIBLE
            } else {
                binding.docSelectList.visibility = ViewGroup.GONE
            }
            // Uses the first page's preview path and falls back to its original path. The result
            // is null when pageList is null or empty, and loadPreviewImage then shows only the
            // shimmer drawable.
            val previewUrl =
                document.pageList?.firstOrNull()?.let { it.previewPath ?: it.originalPath }
            // The image is loaded into the row's thumbnail, keyed to the file's modification time
            // when the path exists.
            loadPreviewImage(previewUrl, itemView, binding.docImageList)

            // Whole row click
            itemView.setOnClickListener(
                ClickDispatcher(
                    this@NewDocumentListAdapter,
                    document,
                    this,
                    7
                )
            )

            // Whole row long click
            itemView.setOnLongClickListener(
                DispatchingLongClickListener(
                    document,
                    this@NewDocumentListAdapter,
                    this,
                    4
                )
            )
        }
    }

    inner class FolderGridViewHolder(private val binding: FolderGridItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the folder's header, badges, up to four newest children as preview slots, and a
         * "+N" counter for the rest.
         */
        fun bindGridFolder(folder: Folder) {
            binding.folderNameGrid.text = folder.folderName
            binding.folderCreatedDateGrid.text =
                DateUtils.formatRelativeDate(folder.createdDate, itemView.context)
            if (folder.uILocked) {
                binding.folderLockGrid.visibility = ViewGroup.VISIBLE
            } else {
                binding.folderLockGrid.visibility = ViewGroup.GONE
            }
            if (folder.isSelected) {
                binding.folderSelectGrid.visibility = ViewGroup.VISIBLE
            } else {
                binding.folderSelectGrid.visibility = ViewGroup.GONE
            }

            // Combine and Sort Contents by Modified Date (ready for preview)
            val innerItems = mutableListOf<FolderDocument>().apply {
                // Subfolders are added before documents. Kotlin's sort is stable, so a folder and
                // a document with equal modified dates keep that order after sorting.
                folder.childFoldersList?.forEach { add(FolderDocument.FolderItem(it)) }
                folder.childDocumentsList?.forEach { add(FolderDocument.DocumentItem(it)) }
            }
            // Newest first, so the preview slots show the most recently modified children.
            innerItems.sortByDescending {
                when (it) {
                    is FolderDocument.FolderItem -> it.folder.modifiedDate
                    is FolderDocument.DocumentItem -> it.document.modifiedDate
                }
            }

            // All eight slot views are hidden first, so a recycled card with fewer children than
            // its previous folder keeps no stale slots.
            binding.innerFolderGrid1.visibility = ViewGroup.GONE
            binding.innerDocGrid1.visibility = ViewGroup.GONE
            binding.innerFolderGrid2.visibility = ViewGroup.GONE
            binding.innerDocGrid2.visibility = ViewGroup.GONE
            binding.innerFolderGrid3.visibility = ViewGroup.GONE
            binding.innerDocGrid3.visibility = ViewGroup.GONE
            binding.innerFolderGrid4.visibility = ViewGroup.GONE
            binding.innerDocGrid4.visibility = ViewGroup.GONE

            // take(4) limits filling to four slots, and index n fills slot n + 1. Each slot shows
            // either its folder view or its document view, never both.
            for ((index, item) in innerItems.take(4).withIndex()) {
                when (index) {
                    // In slot 1, a folder shows the folder tile with its own lock badge, and a
                    // document shows the document tile, its lock badge and a preview image.
                    0 -> {
                        when (item) {
                            is FolderDocument.FolderItem -> {
                                binding.innerFolderGrid1.visibility = ViewGroup.VISIBLE
                                if (item.folder.uILocked) {
                                    binding.innerFolderLockGrid1.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerFolderLockGrid1.visibility = ViewGroup.GONE
                                }
                            }

                            is FolderDocument.DocumentItem -> {
                                binding.innerDocGrid1.visibility = ViewGroup.VISIBLE
                                if (item.document.uILocked) {
                                    binding.innerDocLockGrid1.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerDocLockGrid1.visibility = ViewGroup.GONE
                                }
                                // Same first-page preview rule as the list rows: previewPath, else
                                // originalPath, else null.
                                val previewUrl =
                                    item.document.pageList?.firstOrNull()
                                        ?.let { it.previewPath ?: it.originalPath }
                                loadPreviewImage(previewUrl, itemView, binding.innerDocImageGrid1)
                            }
                        }
                    }

                    // Slot 2 follows the same rules as slot 1, using the second set of views.
                    1 -> {
                        when (item) {
                            is FolderDocument.FolderItem -> {
                                binding.innerFolderGrid2.visibility = ViewGroup.VISIBLE
                                if (item.folder.uILocked) {
                                    binding.innerFolderLockGrid2.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerFolderLockGrid2.visibility = ViewGroup.GONE
                                }
                            }

                            is FolderDocument.DocumentItem -> {
                                binding.innerDocGrid2.visibility = ViewGroup.VISIBLE
                                if (item.document.uILocked) {
                                    binding.innerDocLockGrid2.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerDocLockGrid2.visibility = ViewGroup.GONE
                                }
                                val previewUrl =
                                    item.document.pageList?.firstOrNull()
                                        ?.let { it.previewPath ?: it.originalPath }
                                loadPreviewImage(previewUrl, itemView, binding.innerDocImageGrid2)
                            }
                        }
                    }

                    // Slot 3 follows the same rules, using the third set of views.
                    2 -> {
                        when (item) {
                            is FolderDocument.FolderItem -> {
                                binding.innerFolderGrid3.visibility = ViewGroup.VISIBLE
                                if (item.folder.uILocked) {
                                    binding.innerFolderLockGrid3.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerFolderLockGrid3.visibility = ViewGroup.GONE
                                }
                            }

                            is FolderDocument.DocumentItem -> {
                                binding.innerDocGrid3.visibility = ViewGroup.VISIBLE
                                if (item.document.uILocked) {
                                    binding.innerDocLockGrid3.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerDocLockGrid3.visibility = ViewGroup.GONE
                                }
                                val previewUrl =
                                    item.document.pageList?.firstOrNull()
                                        ?.let { it.previewPath ?: it.originalPath }
                                loadPreviewImage(previewUrl, itemView, binding.innerDocImageGrid3)
                            }
                        }
                    }

                    // Slot 4 follows the same rules, using the fourth set of views.
                    3 -> {
                        when (item) {
                            is FolderDocument.FolderItem -> {
                                binding.innerFolderGrid4.visibility = ViewGroup.VISIBLE
                                if (item.folder.uILocked) {
                                    binding.innerFolderLockGrid4.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerFolderLockGrid4.visibility = ViewGroup.GONE
                                }
                            }

                            is FolderDocument.DocumentItem -> {
                                binding.innerDocGrid4.visibility = ViewGroup.VISIBLE
                                if (item.document.uILocked) {
                                    binding.innerDocLockGrid4.visibility = ViewGroup.VISIBLE
                                } else {
                                    binding.innerDocLockGrid4.visibility = ViewGroup.GONE
                                }
                                val previewUrl =
                                    item.document.pageList?.firstOrNull()
                                        ?.let { it.previewPath ?: it.originalPath }
                                loadPreviewImage(previewUrl, itemView, binding.innerDocImageGrid4)
                            }
                        }
                    }
                }
            }

            // Example: 6 children fill four slots and show "+2". Exactly 4 children hide the
            // counter, and so does an empty folder.
            if (innerItems.size > 4) {
                binding.childCount.visibility = ViewGroup.VISIBLE // Show count if more than 4 items
                binding.childCount.text = "+${(innerItems.size - 4)}"
            } else {
                binding.childCount.visibility = ViewGroup.GONE
            }

            // Folder name click
            binding.folderNameGrid.setOnClickListener(
                FolderClickListener(
                    folder,
                    this@NewDocumentListAdapter,
                    this
                )
            )

            // Whole card click
            itemView.setOnClickListener(
                FolderClickListener(
                    this@NewDocumentListAdapter,
                    folder,
                    this
                )
            )

            // Whole card long click
            itemView.setOnLongClickListener(
                DispatchingLongClickListener(
                    folder,
                    this@NewDocumentListAdapter,
                    this,
                    5
                )
            )
        }

        // Start Rename Folder in Grid View
        fun startEditingFolder(
            folder: Folder,
            adapter: NewDocumentListAdapter,
            holder: FolderGridViewHolder
        ) {
            // A folder whose uILocked is true is not renamed. The call returns without showing the
            // editor.
            if (!folder.uILocked) {
                val context = holder.itemView.context
                val item = FolderDocument.FolderItem(folder)
                val textView = holder.binding.folderNameGrid
                val editText = holder.binding.folderNameEditTextGrid
                startEditingDocumentOrFolderName(context, item, adapter, editText, textView)
            }
        }

    }

    inner class DocumentGridViewHolder(private val binding: DocumentGridItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Unlike the list row, the grid card also shows the page count as text.
         */
        fun bindGridDocument(document: Document) {
            binding.docNameGrid.text = document.documentName
            binding.docCreatedDateGrid.text =
                DateUtils.formatRelativeDate(document.createdDate, itemView.context)
            binding.docCount.text = document.pageCount.toString()
            if (document.uILocked) {
                binding.docLockGrid.visibility = ViewGroup.VISIBLE
            } else {
                binding.docLockGrid.visibility = ViewGroup.GONE
            }
            if (document.isSelected) {
                binding.docSelectGrid.visibility = ViewGroup.VISIBLE
            } else {
                binding.docSelectGrid.visibility = ViewGroup.GONE
            }
            val previewUrl =
                document.pageList?.firstOrNull()?.let { it.previewPath ?: it.originalPath }
            loadPreviewImage(previewUrl, itemView, binding.docImageGrid)

            // Document name click
            binding.docNameGrid.setOnClickListener(
                DocumentClickListener(
                    document,
                    this@NewDocumentListAdapter,
                    this
                )
            )

            // Whole card click
            itemView.setOnClickListener(
                DocumentClickListener(
                    this@NewDocumentListAdapter,
                    document,
                    this
                )
            )

            // Whole card long click
            itemView.setOnLongClickListener(
                DispatchingLongClickListener(
                    document,
                    this@NewDocumentListAdapter,
                    this,
                    3
                )
            )
        }

        // Start Rename Document in Grid View
        fun startEditingDocument(
            document: Document,
            adapter: NewDocumentListAdapter,
            holder: DocumentGridViewHolder
        ) {
            // A document whose uILocked is true is not renamed. The call returns without opening
            // the editor.
            if (!document.uILocked) {
                val context = holder.itemView.context
                val item = FolderDocument.DocumentItem(document)
                val textView = holder.binding.docNameGrid
                val editText = holder.binding.docNameEditTextGrid
                startEditingDocumentOrFolderName(context, item, adapter, editText, textView)
            }
        }

    }

    // Start Folder or Document Rename
    private fun startEditingDocumentOrFolderName(
        context: Context,
        item: FolderDocument,
        adapter: NewDocumentListAdapter,
        editText: CustomEditText,
        textView: CustomTextView,
    ) {
        // Swaps the label for the editor in the same place. The label comes back only through the
        // IME back handler or a valid submission in onRenameEditorAction.
        textView.visibility = ViewGroup.GONE
        editText.visibility = ViewGroup.VISIBLE
        if (item is FolderDocument.DocumentItem) {
            editText.setText(item.document.documentName)
            // Selects the whole current name, so that typing replaces it. The selection end equals
            // the length of the text just set.
            editText.setSelection(0, item.document.documentName.length)
        } else if (item is FolderDocument.FolderItem) {
            editText.setText(item.folder.folderName)
            editText.setSelection(0, item.folder.folderName.length)
        }
        // Posting defers focusing and showing the keyboard to a later pass of the view's message
        // queue, after the visibility change above.
        editText.post(EditTextPostRunnable(editText, EditTextPostRunnable.SHOW_KEYBOARD))
        // Both listeners are replaced on every edit start, so they always refer to the item and
        // views of the latest call.
        editText.setOnEditorActionListener { _, actionId, event ->
            onRenameEditorAction(
                editText,
                context,
                textView,
                adapter,
                item,
                actionId,
                event
            )
        }
        // Pressing back while editing cancels the rename. The label is shown again with its old
        // text, and the rename listener is not called.
        editText.setOnImeBack(object : EditTextImeBackListener {
            override fun onImeBackPressed(view: CustomEditText) {
                textView.visibility = ViewGroup.VISIBLE
                editText.visibility = ViewGroup.GONE
                editText.post(EditTextPostRunnable(editText, EditTextPostRunnable.HIDE_KEYBOARD))
            }
        })
    }

    /**
     * Runs one keyboard action when posted to the edit text: either open editing or close it.
     */
    private class EditTextPostRunnable(
        private val editText: CustomEditText,
        private val keyboardAction: Int
    ) : Runnable {
        companion object {
            /**
             * The only two values run() acts on.
             */
            const val SHOW_KEYBOARD: Int = 1
            const val HIDE_KEYBOARD: Int = 0
        }

        /**
         * Showing makes the cursor visible, then takes focus, then opens the keyboard. Hiding runs
         * in reverse: keyboard first, then cursor, then focus. Any other keyboardAction does
         * nothing.
         */
        override fun run() {
            if (keyboardAction == SHOW_KEYBOARD) {
                makeCursorVisible()
                requestFocus()
                openKeyBoard()
            } else if (keyboardAction == HIDE_KEYBOARD) {
                closeKeyBoard()
                makeCursorInvisible()
                clearFocus()
            }
        }

        private fun makeCursorVisible() {
            if (!editText.isCursorVisible) {
                editText.isCursorVisible = true
            }
        }

        private fun makeCursorInvisible() {
            if (editText.isCursorVisible) {
                editText.isCursorVisible = false
            }
        }

        private fun requestFocus() {
            editText.requestFocus()
        }

        private fun clearFocus() {
            editText.clearFocus()
        }

        private fun openKeyBoard() {
            val imm =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED asks the input method to open even though no explicit touch on the field
            // triggered it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }

        private fun closeKeyBoard() {
            val imm =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding is addressed by the edit text's window token. Flag 0 means no conditions are
            // put on the hide.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    // Folder or Document Rename Listener
    fun onRenameEditorAction(
        editText: CustomEditText,
        context: Context,
        textView: CustomTextView,
        adapter: NewDocumentListAdapter,
        item: FolderDocument,
        actionId: Int, event: KeyEvent?
    ): Boolean {
        // Acts on the Done action or on any key event carrying Enter. Everything else returns
        // false, so the editor's default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            // A blank or whitespace-only name is rejected with a toast. Returning true consumes
            // the action and leaves the editor open for correction.
            if (TextUtils.isEmpty(editText.text.toString().trim())) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_enter_valid_name),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            }

            // The same trimmed text is checked here, shown in the label and passed to the
            // listener, so all three agree.
            val regexValidate = editText.text.toString().trim()
            val p = FileUtils.getFileNameValidateRegex()
            // containsMatchIn rejects the name when the pattern matches anywhere in it, not only
            // when it matches the whole name.
            val m = p.containsMatchIn(regexValidate)
            if (m) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_invalid_folder_name),
                    Toast.LENGTH_SHORT
                ).show()
                return true
            }

            // From here on the name has passed both checks, so the editor closes.
            editText.visibility = ViewGroup.GONE //Hide edittext to display textview
            textView.visibility = ViewGroup.VISIBLE

            // The label is updated here before the listener runs, so the new name shows without
            // waiting for a new list.
            textView.text =
                editText.text.toString().trim()
            editText.post(EditTextPostRunnable(editText, EditTextPostRunnable.HIDE_KEYBOARD))
            // The listener gets the original item and the trimmed text. For example, "  Bills " is
            // passed as "Bills", for documents as well as folders.
            adapter.documentFolderRenameListener.onFolderRenamed(
                item,
                editText.text.toString().trim())
            return true
        }
        // Not a submit action, so the editor keeps its normal behaviour.
        return false
    }

    // Load Preview Image
    companion object {
        /**
         * Shared by list and grid holders to fill a thumbnail from a local file path, with a
         * shimmer drawable standing in until, or instead of, the image.
         */
        fun loadPreviewImage(
            previewUrl: String?,
            itemView: View,
            imageView: AppCompatImageView
        ) {
            // The placeholder tint depends only on the app's dark-theme flag at call time.
            val bgProgress = if (ThemeUtils.isAppDarkTheme) "#494B4D" else "#EBF1F6"
            val imageDrawable = itemView.context.getDrawable(R.drawable.dummy_drawable)
            if (imageDrawable != null) {
                // SRC_ATOP tints the drawable's drawn pixels with the theme colour and keeps its
                // transparent areas. This step is skipped when the drawable resource returns null.
                imageDrawable.setColorFilter(
                    Color.parseColor(bgProgress),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            val shimmerDrawable = ShimmerDrawable(imageDrawable)
            // Clearing cancels any earlier Glide request on this image view, so a recycled view
            // can't be filled by a load started for another item.
            Glide.with(itemView.context).clear(imageView)
            imageView.setImageDrawable(shimmerDrawable)
            // Disk caching is off. The same shimmer is used while loading, on error, and as the
            // fallback when the path is null.
            val glideRequest = Glide.with(itemView.context).load(previewUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(shimmerDrawable).error(shimmerDrawable).fallback(shimmerDrawable)

            // Signing the request with the file's last-modified time gives an image rewritten at
            // the same path a new cache key, so it is reloaded rather than served from memory.
            // Missing files keep the default key and end in the error drawable.
            if (!previewUrl.isNullOrEmpty() && File(previewUrl).exists()) {
                val file = File(previewUrl)
                glideRequest.signature(ObjectKey(file.lastModified())) // Use file's last-modified time as signature
            }

            // Starts the load. The shimmer set just above stays on screen until Glide delivers a
            // result.
            glideRequest.into(imageView)
        }
    }
}
