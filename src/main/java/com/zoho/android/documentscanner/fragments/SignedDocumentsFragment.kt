/*
 * Shows the signed documents read from the database in a grid or list, and lets the user open,
 * search, delete, lock, unlock, zip and share them. onViewCreated loads the documents on an IO
 * coroutine, then setupRecyclerView builds a DocumentsListAdapter over that same mutable list, so
 * every change the fragment makes to signedDocumentList must be followed by an adapter notify
 * call. Selection lives in two places at once: each Document.isSelected flag and the adapter's
 * position-keyed selection. selectItemAt and onDestroyActionMode keep the two in step. Lock,
 * unlock, rename and locked deletes first start AppLockActivity for a result, and onActivityResult
 * finishes the action by request code.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Filter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.StandaloneActionMode
import androidx.appcompat.widget.SearchView
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.utils.DocScannerConstants
import java.util.Date
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocumentsListAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.databinding.FragmentSignedDocsBinding
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.AllFragInterface
import com.zoho.android.documentscanner.interfaces.ItemMenuListener
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.GridCenterDecoration
import com.zoho.android.documentscanner.utils.ItemOffsetDecoration
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.TabletLandscapeItemDecoration
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZipFileUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.lang.reflect.Field

class SignedDocumentsFragment : BaseFragment(), ItemMenuListener, Filter.FilterListener {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mBinding: FragmentSignedDocsBinding
    /**
     * True for grid and false for list. It is reloaded from AppPreferences in onViewCreated and
     * setupRecyclerView, and onConfigurationChanged only rebuilds the layout when it is true.
     */
    var isGrid: Boolean = true
    /**
     * Non-null while selection mode is active. While it is set, tapping a row toggles its
     * selection instead of opening it. onDestroyActionMode sets it back to null.
     */
    private var mActionMode: ActionMode? = null
    var clickedImageView: View? = null
    /**
     * IDs taken from the adapter selection just before zip export or share; showZipCreationAlert
     * hands them to ZipFileUtils.
     */
    var selectedSignedDocumentsToZip = ArrayList<Long>()
    /**
     * When true, an OK unlock result opens the multi-document share sheet instead of the layout
     * listener; it is reset as soon as it is read.
     */
    private var isMutlipleDocShareSelected = false
    /**
     * Lazily built with mActivity!!, so the first use must happen while the fragment is attached.
     */
    val zipUtils by lazy { ZipFileUtils(mActivity!!) }
    /**
     * Tag cache keyed by document _id and shared with the adapter; onActivityResult drops the
     * entry of a deleted document.
     */
    val documentTagMap by lazy { LongSparseArray<List<Tag>>() }
    /**
     * Page cache keyed by document _id and shared with the adapter; it is purged the same way as
     * documentTagMap.
     */
    val documentPageMap by lazy { LongSparseArray<List<Page>>() }
    /**
     * Row index of the last tap, rename or item-menu action, with -1 for none. Edit results are
     * only applied when it is above -1, and the lock action resets it to -1.
     */
    var clickedPosition: Int = -1
    /**
     * Holds the "Select"/"Deselect" state that decides what the select_all action does next.
     */
    private val appPref by lazy {
        AppPreferences(mActivity!!)
    }
    var isExportAsZipSelected = false
    var searchView: SearchView? = null
    private var mAllFragInterface: AllFragInterface? = null
    var signedDocumentListAdapter: DocumentsListAdapter? = null
    /**
     * Assigned on an IO thread in onViewCreated. The adapter keeps this same list object, so the
     * tag-change refresh replaces its contents in place instead of assigning a new list.
     */
    lateinit var signedDocumentList: MutableList<Document>
    private var contextMenu: Any? = null
    /**
     * View captured from the rename or item-menu callback before the passcode screen opens, so it
     * can be reached after the result comes back.
     */
    var itemview: View? = null
        private set
    var ellipsizeTextView: View? = null
        private set
    private var mMenu: Menu? = null
    private var themeId: Int = 0
    /**
     * Set by onItemMenuShown and left true until resetActionClicked is called.
     */
    var isActionClicked = false
        private set
    /**
     * Set by onRenameConfirmed and left true until resetRenameClicked is called.
     */
    var isRenameClicked = false
        private set
    /**
     * A single share-sheet instance is reused; showMultipleDocumentShareSheet replaces its
     * arguments before each show.
     */
    private val fileShareSheet: FileQualityShareSheet by lazy {
        FileQualityShareSheet()
    }
    /**
     * Set from the tapped row just before openDocumentEdit, which reads its _id.
     */
    lateinit var documentToBeEdited: Document
    /**
     * Seeded with every loaded document. updateUILockState rebuilds it with only the documents
     * whose lock display changes.
     */
    val uiFilteredList by lazy { ArrayList<Document>() }
    /**
     * Snapshot of the documents a lock or unlock applies to. onPrepareActionMode rebuilds it from
     * the isSelected flags, and onItemSelectionChanged sets it to a single document.
     */
    val selectedItems by lazy { ArrayList<Document>() }

    /**
     * Only a grid with an existing adapter is rebuilt here. The column count is recomputed for the
     * new configuration, and the spacing decoration is swapped for one that suits the orientation.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isGrid && signedDocumentListAdapter != null) {
            mBinding.rvSignedDocs.layoutManager = GridLayoutManager(
                activity,
                DisplayUtils.getColumnCount(mActivity!!)
            )
            // Every decoration is removed first, because one is added again on each configuration
            // change and they would otherwise stack.
            while (mBinding.rvSignedDocs.itemDecorationCount > 0) mBinding.rvSignedDocs.removeItemDecorationAt(0)
            if (DisplayUtils.isTablet(mActivity!!) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Tablet landscape spacing is 1.5 times item_gallery_size, so a 100 px dimension
                // gives 150 px. Unlike setupRecyclerView, this branch leaves the current padding
                // unchanged.
                val spacing =
                    (resources.getDimension(R.dimen.item_gallery_size).toInt() * 1.5f).toInt()
                mBinding.rvSignedDocs.addItemDecoration(TabletLandscapeItemDecoration(spacing))
            } else {
                val spacing = resources.getDimension(R.dimen.item_gallery_size).toInt()
                mBinding.rvSignedDocs.addItemDecoration(ItemOffsetDecoration(spacing))
                // Zeroes the horizontal padding that the tablet-landscape setup may have added,
                // and keeps the top and bottom padding.
                mBinding.rvSignedDocs.setPadding(
                    0,
                    mBinding.rvSignedDocs.paddingTop,
                    0,
                    mBinding.rvSignedDocs.paddingBottom
                )
            }

            // Setting the adapter again makes the new layout manager bind its rows.
            mBinding.rvSignedDocs.adapter = signedDocumentListAdapter
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // AllFragInterface.
        mAllFragInterface = activity as AllFragInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSignedDocsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = R.style.AppTheme
        setHasOptionsMenu(true)
        // Reads the grid preference before the query, although setupRecyclerView reads it again
        // before building the layout.
        isGrid = AppPreferences(requireActivity().baseContext).getGridPreference()
        // The query runs off the main thread, and setupRecyclerView runs only after switching back
        // to Main. Until then, signedDocumentList is uninitialised.
        CoroutineScope(Dispatchers.IO).launch {
            signedDocumentList = DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().querySignedDocuments().toMutableList()
            if (signedDocumentList.size == 0) {
                withContext(Dispatchers.Main) {
                    // Skips all UI work if the fragment was detached while the query ran.
                    if (!isAdded) return@withContext
                    mBinding.emptySignedDocLayout.visibility = View.VISIBLE
                    setupRecyclerView()
                }
            } else {
                // uiFilteredList is seeded here only when there is at least one signed document.
                uiFilteredList.addAll(signedDocumentList)
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext
                    mBinding.emptySignedDocLayout.visibility = View.GONE
                    setupRecyclerView()
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds a new adapter over signedDocumentList itself, not a copy, together with the shared
     * page and tag caches and the current grid flag. It then picks a layout manager and spacing
     * for the grid or list mode.
     */
    fun setupRecyclerView() {
        isGrid = AppPreferences(requireActivity().baseContext).getGridPreference()
        signedDocumentListAdapter =
            DocumentsListAdapter(
                mActivity!!,
                signedDocumentList,
                documentPageMap,
                documentTagMap,
                isGrid,
                object : FolderDocumentFuntionalListener<List<Document>>() {
                    // A tap opens the document, or toggles it while selecting.
                    override fun onItemImageClicked(item: Any?, v: View, type: Int, imageView: View) {
                        // The type argument is used as the row index into signedDocumentList.
                        if (mActionMode == null) {
                            clickedPosition = type
                            clickedImageView = imageView
                            documentToBeEdited = signedDocumentList[clickedPosition]
                            openDocumentEdit()
                        } else {
                            // Flips the document's own isSelected flag first; selectItemAt then
                            // toggles the adapter selection, so the two stay in step.
                            toggleDocumentSelection(type)
                            selectItemAt(type)
                        }
                    }

                    // A long press toggles the document's selection.
                    override fun onViewClicked(view: View, viewType: Int) {
                        // Same pair of calls as a tap in selection mode. The first long press also
                        // starts the action mode through selectItemAt.
                        toggleDocumentSelection(viewType)
                        selectItemAt(viewType)
                    }
                }, this, this
            )
        if (mBinding.rvSignedDocs != null) {
            // invalidateItemDecorations only asks the decorations already attached to lay out
            // again; it does not remove them.
            if (mBinding.rvSignedDocs.itemDecorationCount > 0) {
                mBinding.rvSignedDocs.invalidateItemDecorations()
            }
            if (isGrid) {
                mBinding.rvSignedDocs.layoutManager =
                    GridLayoutManager(activity, DisplayUtils.getColumnCount(mActivity!!))
                if (DisplayUtils.isTablet(mActivity!!) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Tablet landscape spacing is 1.8 times item_gallery_size. With 100 px that
                    // gives 180 px, and half of it, 90 px, is used as left and right padding.
                    val spacing = (resources.getDimension(R.dimen.item_gallery_size).toInt() * 1.8f).toInt()
                    val itemDecoration = GridCenterDecoration(spacing)
                    mBinding.rvSignedDocs.addItemDecoration(itemDecoration)
                    val horizontalPadding = spacing / 2
                    mBinding.rvSignedDocs.setPadding(
                        horizontalPadding,
                        mBinding.rvSignedDocs.paddingTop,
                        horizontalPadding,
                        mBinding.rvSignedDocs.paddingBottom
                    )
                } else {
                    val spacing = resources.getDimension(R.dimen.item_gallery_size).toInt()
                    mBinding.rvSignedDocs.addItemDecoration(ItemOffsetDecoration(spacing))
                    mBinding.rvSignedDocs.setPadding(
                        0,
                        mBinding.rvSignedDocs.paddingTop,
                        0,
                        mBinding.rvSignedDocs.paddingBottom
                    )
                }
            } else {
                mBinding.rvSignedDocs.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                // List mode uses a vertical divider. The !! throws if the divider drawable cannot
                // be loaded.
                val dividerItemDecoration =
                    DividerItemDecoration(activity, RecyclerView.VERTICAL)
                val verticalDrawable =
                    requireActivity().getDrawable(R.drawable.app_item_decorator_grey)
                dividerItemDecoration.setDrawable(verticalDrawable!!)
                mBinding.rvSignedDocs.addItemDecoration(dividerItemDecoration)
            }
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
            // full relayout.
            mBinding.rvSignedDocs.setHasFixedSize(true)
            mBinding.rvSignedDocs.adapter = signedDocumentListAdapter
        }
    }

    /**
     * Opens the editor for documentToBeEdited by its _id. The REQUEST_CODE_DOCUMENT_CHANGES result
     * is matched against clickedPosition in onActivityResult.
     */
    fun openDocumentEdit() {
        val intent = Intent(mActivity, NewDocumentEditActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("DocumentID", documentToBeEdited._id)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES)
        val currentActivity = mActivity!!
        // On API 34 and up, the transition goes through ActivityTransitions; older versions use
        // the deprecated overridePendingTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeFragmentActivityTransition(currentActivity)
        } else {
            @Suppress("DEPRECATION")
            currentActivity.overridePendingTransition(
                 R.anim.anim_neutral_transition_prev,
                    R.anim.anim_neutral_transition_next
            )
        }
    }

    /**
     * Keeps the rename views and row, then asks for the passcode. An OK REQUEST_CODE_UNLOCK_FILES
     * result attaches a global layout listener that receives this fragment.
     */
    override fun onRenameConfirmed(itemView: CustomEditText, ellipsizeTextView: CustomTextView, clickedPosition: Int, isGridSelected: Boolean) {
        this.itemview = itemView
        this.ellipsizeTextView = ellipsizeTextView
        isRenameClicked = true
        this.clickedPosition = clickedPosition
        launchAppLockForRename()
    }

    fun launchAppLockForRename() {
        val intent = Intent(mActivity, AppLockActivity::class.java)
        intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Tells AppLockActivity whether a passcode lock is currently enabled.
        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, AppLockPreferences.getInstance(mActivity!!).isPassCodeLock)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES)
    }

    override fun onResume() {
        super.onResume()
        // Once onViewCreated has run, themeId is R.style.AppTheme, so onThemeChanged runs only
        // when the stored id differs. themeId is then updated, so the refresh does not repeat.
        val previousThemeId = themeId
        ThemeUtils.validateTheme(activity as AppCompatActivity)
        if (previousThemeId != R.style.AppTheme) {
            ThemeUtils.validateTheme(activity as AppCompatActivity)
            themeId = R.style.AppTheme
            onThemeChanged()
        }
    }

    fun onThemeChanged() {
        // Colours are read again from the current theme attributes, with the resource colours as
        // fallbacks. notifyDataSetChanged then rebinds every row with the new colours.
        mBinding.root.setBackgroundColor(ColorUtils.resolveThemeAttr(mActivity!!, R.attr.appBackgroundColor, R.color.app_background))
        mBinding.noSignedDocumentTv.setTextColor(ColorUtils.resolveThemeAttr(mActivity!!, R.attr.titleColor, R.color.grid_filename))
        signedDocumentListAdapter?.notifyDataSetChanged()
    }

    /**
     * Toggles the adapter selection at the position and starts the support action mode when the
     * first item becomes selected. It then retitles the bar and refreshes its menu.
     */
    fun selectItemAt(position: Int) {
        signedDocumentListAdapter?.toggleSelection(position)
        val count = signedDocumentListAdapter?.selectedCount
        // count!! throws if there is no adapter yet. A count of 0 with no mode open starts
        // nothing.
        if (count!! > 0 && mActionMode == null) {
            mActionMode =
                (mActivity as AppCompatActivity).startSupportActionMode(actionModeCallbacks)
        }
        if (mActionMode != null) {
            val themeSecondaryColor = ColorUtils.getThemeSecondaryColor(mActivity!!)
            // Tint the action mode bar; its context view is only reachable by reflection
            try {
                val standaloneActionMode = mActionMode as StandaloneActionMode
                val mContextViewField: Field =
                    StandaloneActionMode::class.java.getDeclaredField("mContextView")
                mContextViewField.setAccessible(true)
                val mContextView = mContextViewField.get(standaloneActionMode) as View
                mContextView.background = ColorDrawable(themeSecondaryColor)
            } catch (e: Throwable) {
            }
            // For example, three selected rows give the title "3 selected".
            mActionMode!!.title = signedDocumentListAdapter?.selectedCount.toString() + " selected"
            // invalidate makes the action mode call onPrepareActionMode again, which updates which
            // actions are visible and the lock title.
            mActionMode!!.invalidate()
        }
    }

    /**
     * Follows the same passcode path as rename, but marks isActionClicked instead of
     * isRenameClicked.
     */
    override fun onItemMenuShown(itemView: View, clickedPosition: Int, isExpand: Boolean) {
        this.itemview = itemView
        isActionClicked = true
        this.clickedPosition = clickedPosition
        launchAppLockForRename()
    }

    fun toggleDocumentSelection(position: Int) {
        // Positions outside the list are ignored.
        if (signedDocumentList.size > position) {
            val documentToBeDeleted = signedDocumentList[position]
            documentToBeDeleted.isSelected = !documentToBeDeleted.isSelected
            // The same object is removed and put back at the same index, so the list order and
            // size are unchanged.
            signedDocumentList.removeAt(position)
            signedDocumentList.add(position, documentToBeDeleted)
        }
    }

    /**
     * Drives the selection action bar. Its menu reflects the current selection, and closing the
     * bar clears every selection flag.
     */
    private val actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode!!.menuInflater.inflate(R.menu.selection_mode_menu, menu)
            contextMenu = Unit
            // The select_all item starts with the "select all" title each time the mode opens.
            menu!!.findItem(R.id.select_all).title = getString(R.string.action_select_all)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // A missing adapter counts as -1, which is handled the same as having nothing
            // selected.
            if ((signedDocumentListAdapter?.selectedCount ?: -1) > 0) {
                menu!!.findItem(R.id.book_mark_documents).isVisible = true
                menu.findItem(R.id.deselect_all).isVisible = false
                menu.findItem(R.id.action_lock_items).isVisible = true
                menu.findItem(R.id.export_as_zip).isVisible = true
                menu.findItem(R.id.action_share_documents).isVisible = true
                selectedItems.clear()
                if (signedDocumentList.size > 0) {
                    // selectedItems comes from the isSelected flags, not from the adapter's
                    // selected positions.
                    selectedItems.addAll(signedDocumentList.filter { it.isSelected })
                }
                // The lock item reads Lock when none of the selection is locked, Unlock when all
                // of it is, and is hidden for a mix. For example, three selected with one locked
                // gives 1 and 2, neither equal to 3, so the item is hidden. An empty selectedItems
                // gives 0 and 0, which equals size 0, so the item reads Lock.
                val lockedDocumentCount = selectedItems.count { it.locked }
                val unlockedDocumentCount = selectedItems.size - lockedDocumentCount
                if (unlockedDocumentCount == selectedItems.size) {
                    menu.findItem(R.id.action_lock_items).title =
                        mActivity?.getString(R.string.title_lock)
                } else if (lockedDocumentCount == selectedItems.size) {
                    menu.findItem(R.id.action_lock_items).title =
                        mActivity?.getString(R.string.title_unlock)
                } else {
                    menu.findItem(R.id.action_lock_items).isVisible = false
                }

            } else {
                menu!!.findItem(R.id.book_mark_documents).isVisible = false
                menu.findItem(R.id.deselect_all).isVisible = false
                menu.findItem(R.id.action_lock_items).isVisible = false
                menu.findItem(R.id.export_as_zip).isVisible = false
                menu.findItem(R.id.action_share_documents).isVisible = false
            }
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            // Handle item selection
            when (item?.itemId) {
                // This item starts the delete flow. If any selected document is locked, the
                // passcode comes first, and an OK REQUEST_CODE_DELETE_LOCKED_FILES result shows
                // the same confirmation dialog.
                R.id.book_mark_documents -> {
                    val isAnyLockedDocumentsSelected =
                        signedDocumentListAdapter?.hasSelectedLockedDocument() ?: false
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.DELETE_ACTION)
                    if (isAnyLockedDocumentsSelected) {
                        val intent = Intent(mActivity, AppLockActivity::class.java)
                        intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        intent.putExtra(
                            AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED,
                            isPassCodeLockEnabled()
                        )
                        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DELETE_LOCKED_FILES)
                    } else {
                        showDeleteConfirmationDialog()
                    }
                    return false
                }
                R.id.select_all -> {
                    // The stored preference, not the item title, decides between select and
                    // deselect. onDestroyActionMode resets it to "Select".
                    if (appPref.getSelectionPreference() == "Select") {
                        Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.SELECT_ALL)
                        item!!.title = getString(R.string.action_deselect_all)
                        appPref.setSelectionPreference("Deselect")
                        // The adapter selection is cleared first, so the per-row toggle in
                        // selectItemAt always ends selected. With 5 documents, the title ends as
                        // "5 selected".
                        signedDocumentListAdapter?.clearSelection()
                        for (i in signedDocumentList.indices) {
                            signedDocumentList[i].isSelected = true
                            selectItemAt(i)
                        }
                    } else {
                        Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.DESELCT_ALL)
                        item!!.title = getString(R.string.action_select_all)
                        appPref.setSelectionPreference("Select")
                        // Deselecting clears the adapter and the flags but keeps the action bar
                        // open, showing the new count with the items-selected text.
                        signedDocumentListAdapter?.exitActionMode()
                        for (i in signedDocumentList.indices)
                            signedDocumentList[i].isSelected = false
                        if (mActionMode != null) {
                            mActionMode!!.title = "${signedDocumentListAdapter?.selectedCount} ${
                                resources.getString(R.string.action_items_selected)
                            }"
                            return false
                        }
                    }
                    return false
                }
                R.id.action_lock_items -> {
                    // The lock direction is chosen by comparing the item's current title with the
                    // title_lock string set in onPrepareActionMode.
                    val title = item!!.title
                    // Clears the remembered row so a later edit result is not applied to a stale
                    // position.
                    clickedPosition = -1
                    if (title == mActivity?.getString(R.string.title_lock)) {
                        updateLockForSelectedItems(true)
                    } else {
                        updateLockForSelectedItems(false)
                    }
                    return false
                }
                R.id.export_as_zip -> {
                    // The IDs are captured before the storage permission check, because the
                    // callback may run later.
                    selectedSignedDocumentsToZip = getSelectedDocumentIds()
                    checkStoragePermission { canShow -> if (canShow) showZipCreationAlert() }
                    return false
                }
                R.id.action_share_documents -> {
                    selectedSignedDocumentsToZip = getSelectedDocumentIds()
                    checkStoragePermission { canShow -> if (canShow) showMultipleDocumentShareSheet() }
                    return false
                }
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Resets the select_all state so the next selection mode starts with "select all".
            appPref.setSelectionPreference("Select")
            for (i in signedDocumentList.indices) {
                if (signedDocumentList[i].isSelected) {
                    signedDocumentList[i].isSelected = false
                }
            }
            signedDocumentListAdapter?.exitActionMode()
            if (mActionMode != null) {
                // Dropping the reference lets the next selection start a new action mode.
                mActionMode = null
            }
        }
    }

    fun isLockSessionExpired(): Boolean {
        // Both lock checks read the AppLockPreferences singleton; mActivity!! and requireActivity
        // each throw if the fragment is detached.
        return AppLockPreferences.getInstance(mActivity!!).isLockSessionExpired
    }

    fun isPassCodeLockEnabled(): Boolean {
        return AppLockPreferences.getInstance(requireActivity()).isPassCodeLock
    }

    fun resetRenameClicked() {
        isRenameClicked = false
    }

    fun setDocFolderLockDb(isLock: Boolean) {
        // Copies selectedItems before the coroutine starts, so a rebuild of selectedItems on the
        // main thread does not change the batch being written. Each document is stored with the
        // current Date and the new lock flag. The in-memory Document.locked values and the adapter
        // are not touched here.
        val documentsToUpdate = ArrayList<Document>(selectedItems)
        CoroutineScope(Dispatchers.IO).launch {
            for (document in documentsToUpdate) {
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.setDocumentLocked(document._id, Date(), isLock)
            }
        }
    }

    /**
     * Puts the filter icon back to its default and tells the host that selection mode is off.
     */
    fun resetSearchState() {
        if (mMenu != null) {
            val folderItemFilter = mMenu!!.findItem(R.id.action_filter)
            if (folderItemFilter != null) {
                folderItemFilter.icon = mActivity?.getDrawable(R.drawable.ic_filter)
            }
        }
        mAllFragInterface?.setSelectionMode(false)
    }

    fun updateUILockState() {
        // Handler() uses the Looper of the calling thread, and the work runs 200 ms later.
        Handler().postDelayed({
            uiFilteredList.clear()
            if (isPassCodeLockEnabled()) {
                // With a passcode set, this collects the locked documents whose uILocked differs
                // from the session-expired state and copies that state into them. For example,
                // with an expired session, a locked document showing uILocked false is collected
                // and set to true.
                uiFilteredList.addAll(signedDocumentList.filter { it.locked && it.uILocked != isLockSessionExpired() })
                uiFilteredList.forEachIndexed { index, document ->
                    document.uILocked = isLockSessionExpired()
                }
            } else {
                // Without a passcode, every document shown as locked loses both its locked and
                // uILocked flags.
                uiFilteredList.addAll(signedDocumentList.filter { it.uILocked })
                uiFilteredList.forEachIndexed { index, document ->
                    document.locked = false
                    document.uILocked = false
                }
            }
            // Rows are rebound only when at least one document changed.
            if (uiFilteredList.isNotEmpty()) {
                signedDocumentListAdapter?.notifyDataSetChanged()
            }
        }, 200)
    }

    fun showDeleteConfirmationDialog() {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogRoundCorner)
        // setCancelable(false) means the dialog can only be closed with Delete or Cancel, not with
        // back or an outside tap.
        alertDialog.setMessage(resources.getString(R.string.dialog_deleteselecteditems))
            .setCancelable(false)
            .setPositiveButton(
                resources.getString(R.string.delete)
            ) { dialog, _ -> deleteSelectedDocuments(dialog) }
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        val alert = alertDialog.create()
        alert.show()
    }

    /**
     * For each position marked true in the adapter selection, this marks the document trashed,
     * removes it from the list, notifies the adapter and writes it through documentHelper on an IO
     * coroutine.
     */
    private fun deleteSelectedDocuments(dialog: DialogInterface) {
        dialog.cancel()
        val checkedItemIds: SparseBooleanArray? = signedDocumentListAdapter?.selectedItemIds
        val trashedDocuments = ArrayList<Document>()
        if (checkedItemIds != null) {
            // Walk backwards so removals keep the remaining keys valid
            for (i in checkedItemIds.size() - 1 downTo 0) {
                if (checkedItemIds.valueAt(i)) {
                    mActionMode?.finish()
                    val key = checkedItemIds.keyAt(i)
                    // For example, with keys 1 and 4 selected, 4 is removed first, so index 1
                    // still points at the intended document.
                    signedDocumentList[key].trashed = true
                    trashedDocuments.add(signedDocumentList[key])
                    signedDocumentList.removeAt(key)
                    signedDocumentListAdapter?.notifyItemRemoved(key)
                    // Holding the document in a local val makes each coroutine write the document
                    // removed in this pass.
                    val trashedDocument = trashedDocuments.last()
                    CoroutineScope(Dispatchers.IO).launch {
                        documentHelper.updateDocument(trashedDocument)
                    }
                }
            }
        }
    }

    /**
     * Maps the adapter's selected positions to document _ids in ascending key order. The positions
     * must still match signedDocumentList, so call it before rows are removed or selection is
     * cleared.
     */
    fun getSelectedDocumentIds(): ArrayList<Long> {
        val checkedItemIds: SparseBooleanArray? = signedDocumentListAdapter?.selectedItemIds
        val selectedIds = ArrayList<Long>()
        if (checkedItemIds != null) {
            for (i in 0 until checkedItemIds.size()) {
                if (checkedItemIds.valueAt(i)) {
                    val key = checkedItemIds.keyAt(i)
                    selectedIds.add(signedDocumentList[key]._id)
                }
            }
        }
        return selectedIds
    }

    fun resetActionClicked() {
        isActionClicked = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK returns early, before super.onActivityResult is reached.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {

            DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD -> {
                // Setting a new passcode always locks the current selectedItems, whichever action
                // started the passcode setup.
                setDocFolderLockDb(true)
            }
            DocScannerConstants.REQUEST_CODE_DELETE_LOCKED_FILES -> {
                showDeleteConfirmationDialog()
            }
            DocScannerConstants.REQUEST_CODE_UNLOCK_FILES -> {
                if (isMutlipleDocShareSelected) {
                    isMutlipleDocShareSelected = false
                    showMultipleDocumentShareSheet()
                } else {
                    // Otherwise this is the rename or item-menu path: the listener gets the
                    // RecyclerView and this fragment once the next layout pass happens.
                    val vto: ViewTreeObserver = mBinding.rvSignedDocs.viewTreeObserver
                    vto.addOnGlobalLayoutListener(
                        SignedDocumentsGlobalLayoutListener(
                            (mBinding.rvSignedDocs),
                            this
                        )
                    )
                }
            }
            DocScannerConstants.REQUEST_CODE_REMOVE_LOCK -> {
                // The passcode was confirmed, so the selected documents are unlocked in the
                // database.
                setDocFolderLockDb(false)
            }
            DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES -> {
                if (data?.extras != null) {
                    val tagChanged = data.getBooleanExtra("tagChanged", false)
                    if(tagChanged){
                        val selectedItems: MutableList<Document> = ArrayList<Document>()
                        // The reload runs asynchronously. On Main it replaces the list contents in
                        // place, and the code below does not wait for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            val refreshedDocuments = DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().querySignedDocuments().toMutableList()
                            withContext(Dispatchers.Main) {
                                signedDocumentList.clear()
                                signedDocumentList.addAll(refreshedDocuments)
                                signedDocumentListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // "isDocumentDeleted" carries the _id of a document deleted in the editor, and
                    // 0 means none was deleted.
                    val returnedDocId =
                        data.getLongExtra("isDocumentDeleted", 0L)
                    val isLockedDocument =
                        data.getBooleanExtra("isDocumentLocked", false)
                    if (clickedPosition > -1) {
                        if (returnedDocId != 0L) {
                            if (documentPageMap.containsKey(returnedDocId)) {
                                documentPageMap.remove(returnedDocId)
                            }
                            if (documentTagMap.containsKey(returnedDocId)) {
                                documentTagMap.remove(returnedDocId)
                            }
                        }
                        // The row is removed only if the document at clickedPosition still has the
                        // returned id. For example, returned id 42 against a row with _id 42
                        // removes that row and shows the empty layout if it was the last one.
                        if (returnedDocId != 0L && signedDocumentList[clickedPosition]._id == returnedDocId) {
                            signedDocumentList.removeAt(clickedPosition)
                            if (signedDocumentList.size == 0) mBinding.emptySignedDocLayout.visibility =
                                View.VISIBLE
                            signedDocumentListAdapter?.notifyDataSetChanged()
                        } else {
                            // Otherwise the row's lock flag is synced with the editor result, and
                            // an expired lock session also refreshes how locked rows are shown.
                            if (signedDocumentList[clickedPosition].locked != isLockedDocument) {
                                signedDocumentList[clickedPosition].locked = isLockedDocument
                            }
                            if(isLockedDocument && isLockSessionExpired()) {
                                updateUILockState()
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Without a passcode, the user is sent to set one first, and that result locks the selection.
     * With a passcode, locking is written right away, while unlocking needs the passcode to be
     * entered (REQUEST_CODE_REMOVE_LOCK).
     */
    fun updateLockForSelectedItems(isLock: Boolean) {
        if (isLock) {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.LOCK_ACTION)
        } else {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.UNLOCK_ACTION)
        }
        if (!isPassCodeLockEnabled()) {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            intent.putExtra(
                "isCalledFromDocEditActivity",
                true
            )
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
        } else {
            if (isLock) {
                setDocFolderLockDb(isLock)
            } else {
                val intent = Intent(mActivity, AppLockActivity::class.java)
                intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, true)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
                intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, isPassCodeLockEnabled())
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
            }
        }
    }

    fun showMultipleDocumentShareSheet() {
        // runBlocking blocks the calling thread until the filter on the IO dispatcher returns.
        val resultendDocuments: List<Document>? = runBlocking(Dispatchers.IO) {
            signedDocumentList.filter { it.isSelected }
        }
        fileShareSheet.computeDocumentSizes(resultendDocuments)

        // only_table is true when every selected document has documentType "table". Three of three
        // gives true, two of three gives false, and an empty selection gives 0 equal to 0, which
        // is true.
        val onlyTableDocumentCount =
            (resultendDocuments?.filter { it.documentType == "table" } as MutableList<Document>?)?.size
        var isOnlyTableDocument = false
        if (resultendDocuments?.size == onlyTableDocumentCount) {
            isOnlyTableDocument = true
        }
        val args = Bundle().apply {
            putBoolean(
                "only_table",
                isOnlyTableDocument
            )
            // The IDs come from the adapter selection. They must be read before clearSelection
            // runs at the end of this method.
            putLongArray("IMAGE_LIST", getSelectedDocumentIds().toTypedArray().toLongArray())
            putBoolean("isSelectedMultipleDocuments", true)
        }
        fileShareSheet.arguments = args
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(fileShareSheet, "MultipleDocumentShareSheet")
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state.
        transaction.commitAllowingStateLoss()
        clearSelection()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_signed_doc, menu)
        // The cast to SearchManager throws if mActivity is null.
        val searchManager = mActivity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem?.actionView as SearchView
        this.searchView = searchView
        this.searchView?.setQueryHint(getString(R.string.search_documents_folder))
        val searchTextView = this.searchView?.findViewById<EditText>(R.id.search_src_text)
        searchTextView?.setTextColor(ColorUtils.resolveThemeAttr(requireContext(), R.attr.titleColor, Color.BLACK))
        searchTextView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        this.searchView?.maxWidth = android.R.attr.width
        this.searchView?.setSearchableInfo(searchManager.getSearchableInfo(mActivity!!.componentName))
        mMenu = menu
        // Search is shown only after the list has loaded and holds at least one document.
        menu.findItem(R.id.action_search).isVisible =
            ::signedDocumentList.isInitialized && signedDocumentList.size > 0
        // Submitting and typing both filter the adapter on the trimmed text, with this fragment
        // receiving onFilterComplete. Submitting also hides the keyboard, and returning false
        // keeps the SearchView's default handling.
        this.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                signedDocumentListAdapter?.filter?.filter(s.trim(), this@SignedDocumentsFragment)
                KeyBoardUtil.hideKeyboard(mActivity!!, searchView)
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                signedDocumentListAdapter?.filter?.filter(s.trim(), this@SignedDocumentsFragment)
                return false
            }
        })
        // When an expanded SearchView loses focus, a focusable one just clears focus and hides the
        // keyboard. Otherwise it is collapsed and the search state is reset.
        this.searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!this.searchView!!.isIconified) {
                    if (this.searchView?.isFocusable!!) {
                        this.searchView!!.clearFocus()
                        KeyBoardUtil.hideKeyboard(mActivity!!, this.searchView)
                    } else {
                        run {
                            this.searchView?.onActionViewCollapsed()
                            resetSearchState()
                        }
                    }
                }
            }
        }
        this.searchView?.setOnSearchClickListener { mAllFragInterface?.notifyOptionsMenuCreated() }
        // Returning false lets the SearchView close as it normally would.
        this.searchView?.setOnCloseListener { false }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onFilterComplete(count: Int) {
        // A filter count of zero shows the empty layout in place of the list.
        if (count < 1) {
            mBinding.emptySignedDocLayout.visibility = View.VISIBLE
            mBinding.rvSignedDocs.visibility = View.GONE
        } else {
            mBinding.emptySignedDocLayout.visibility = View.GONE
            mBinding.rvSignedDocs.visibility = View.VISIBLE
        }
    }

    override fun onItemRemoved(position: Int) {
    }

    /**
     * Removes the row at once and offers undo. Undo puts the same object back at the same
     * position, and only a dismissed snackbar marks it trashed and saves it.
     */
    override fun onItemChecked(position: Int, isTrash: Boolean) {
        if (signedDocumentList.size > position) {
            val documentToBeDeleted: Document = signedDocumentList[position]
            val layout =
                mBinding.rvSignedDocs
            showSnackBarForDelete(
                layout,
                object : SnackBarListener {
                    // Undo puts the row back where it was; only a dismissed snackbar trashes it.
                    override fun onSnackBarAction() {
                        signedDocumentList.add(position, documentToBeDeleted)
                        signedDocumentListAdapter?.notifyItemInserted(position)
                        mBinding.emptySignedDocLayout.visibility = View.GONE
                    }

                    override fun onSnackBarDismissed() {
                        documentToBeDeleted.trashed = true
                        CoroutineScope(Dispatchers.IO).launch { documentHelper.updateDocument(documentToBeDeleted) }
                    }
                }
            )
            // The snackbar is set up before the removal, and undo reinserts at the original
            // position, so that position must still be valid when undo runs.
            signedDocumentList.removeAt(position)
            if (signedDocumentList.size == 0) mBinding.emptySignedDocLayout.visibility =
                View.VISIBLE
            signedDocumentListAdapter?.notifyItemRemoved(position)
        }
    }

    override fun onItemSelectionChanged(position: Int, isSelected: Boolean) {
        // Without an enabled lock feature, trying to lock an unlocked document opens the
        // subscription screen instead. Already locked documents skip this check.
        val lockFeature: Feature? = SubscriptionManager.getInstance(mActivity!!).getLockFeature()
        if (lockFeature == null || !SubscriptionManager.getInstance(mActivity!!).getLockFeature()!!.featureEnabled) {
            if (!signedDocumentList[position].locked) {
                openSubscriptionActivity(1, "action_lock")
                return
            }
        }
        // Tapping a locked document expires the lock session and refreshes the display of locked
        // rows.
        if (signedDocumentList[position].locked) {
            AppLockPreferences.getInstance(mActivity!!).isLockSessionExpired = true
            updateUILockState()
            return
        }
        // An unlocked document becomes the only entry in selectedItems and goes through the lock
        // flow.
        clickedPosition = position
        selectedItems.clear()
        selectedItems.add(signedDocumentList[position])
        updateLockForSelectedItems(true)
    }

    override fun onItemLongPressed(position: Int) {
    }

    override fun onItemMoved(position: Int) {
    }

    /**
     * Returns true only when an expanded SearchView was collapsed; otherwise it does nothing and
     * returns false.
     */
    fun closeSearchView(): Boolean {
        if (searchView != null && !searchView!!.isIconified) {
            resetSearchState()
            searchView?.onActionViewCollapsed()
            return true
        }
        return false
    }

    /**
     * Clears the flags and the adapter selection. Finishing the mode then also runs
     * onDestroyActionMode.
     */
    fun clearSelection() {
        for (i in signedDocumentList.indices) {
            signedDocumentList[i].isSelected = false
        }
        signedDocumentListAdapter?.exitActionMode()
        mActionMode?.finish()
    }

    fun showZipCreationAlert() {
        // Builds a zip from the IDs captured when export was chosen, and the listener is given
        // this fragment.
        zipUtils.prepareZipFile(selectedSignedDocumentsToZip, ZipCreationAlertListener(this))
    }

    companion object {
        /** Storage is managed through the storage plan, as the document list's storage alert does. */
        @JvmStatic
        fun onManageStorageClicked(fragment: SignedDocumentsFragment) {
            fragment.openSubscriptionActivity(1, "/storage")
        }
    }
}
