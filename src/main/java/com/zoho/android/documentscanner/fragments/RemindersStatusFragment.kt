/*
 * Shows the documents that carry reminders as a grid or a list and handles selecting, locking,
 * trashing, zip export and multi-document sharing for them. showReminderDocuments hands loading to
 * ReminderDocumentsLoader on an IO coroutine, and setReminderDocumentsAdapter binds
 * reminderDocuments, documentPageMap and documentTagMap to a DocumentsListAdapter. Actions that
 * need the app lock start AppLockActivity for a result. onActivityResult then continues the
 * pending action, chosen by request code and by flags such as isMutlipleDocShareSelected.
 * Selection is held both in each Document's isSelected flag and in the adapter, and the action
 * mode callbacks keep the two in step. clickedPosition ties a row to results that arrive later.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.StandaloneActionMode
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocumentsListAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.databinding.RemindersListLayoutBinding
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.ItemMenuListener
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.GridCenterDecoration
import com.zoho.android.documentscanner.utils.ItemOffsetDecoration
import com.zoho.android.documentscanner.utils.TabletLandscapeItemDecoration
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.ZipFileUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

import androidx.collection.LongSparseArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.runBlocking

/**
 * Row events arrive through ItemMenuListener, and Filter.FilterListener switches between the list
 * and the empty-state layout once a filter finishes.
 */
class RemindersStatusFragment : BaseFragment(), ItemMenuListener, Filter.FilterListener {
    lateinit var mBinding: RemindersListLayoutBinding
    private var isGrid: Boolean = true
    /**
     * Backing list handed to the adapter, so positions from the adapter index straight into it.
     * Most methods dereference it with !!, so it must be loaded before rows can be touched.
     */
    var reminderDocuments: MutableList<Document>? = null
    var documentListAdapter: DocumentsListAdapter? = null
    /**
     * Tags per document, keyed by the document's _id; setModifiedData drops a deleted document's
     * entry.
     */
    val documentTagMap: LongSparseArray<List<Tag>> by lazy { LongSparseArray() }
    /**
     * Pages per document, keyed by _id; setModifiedData writes a new first-page preview or a
     * reloaded page list here.
     */
    val documentPageMap: LongSparseArray<List<Page>> by lazy { LongSparseArray() }
    /**
     * -1 means no single row is targeted. refreshClickedItem and setModifiedData act only when it
     * is a real position, and multi-select lock actions reset it to -1.
     */
    var clickedPosition = -1
    /**
     * Read from the "remainderStatus" argument in onViewCreated, defaulting to 1.
     */
    var reminderStatus: Int = 1
    /**
     * Set whenever a document-edit result with extras comes back; only resetModified clears it.
     */
    var isModified: Boolean = false
        private set
    private var isReminderChanged = false
    private var isDocTagsChanged = false
    val zipUtils: ZipFileUtils by lazy {
        ZipFileUtils(requireActivity())
    }
    /**
     * Document ids captured from the current selection just before zip export or share, so the
     * pending action still has them after the permission or lock step.
     */
    var selectedDocumentsToZip: ArrayList<Long> = arrayListOf()
    private val appPref: AppPreferences by lazy {
        AppPreferences(requireContext())
    }

    /**
     * Must be assigned before openDocumentEditActivity runs; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentToBeEdited: Document
    /**
     * Scratch list rebuilt on every applyLockState call to hold the documents whose lock flags
     * change.
     */
    val uiFilteredList: ArrayList<Document> by lazy { arrayListOf() }
    /**
     * Documents that setDocFolderLockDb writes. It is filled either with one row from
     * onItemSelectionChanged or with every flagged row in onPrepareActionMode.
     */
    val selectedItems: ArrayList<Document> by lazy { arrayListOf() }

    /**
     * Holds the theme value recorded in onViewCreated; onResume compares against it to decide
     * whether to recolour.
     */
    private var themeId: Int = 0
    var clickedImageView: View? = null
    /**
     * Set once the action mode menu has been inflated.
     */
    private var contextMenu: Any? = null
    var ellipsizeTextView: View? = null
        private set
    var itemview: View? = null
        private set
    var isActionClicked = false
        private set
    var isRenameClicked = false
        private set
    var isExportAsZipSelected = false
        private set
    private var isHomeOrTaskButtonPressed = false
    /**
     * Set when Share is chosen and consumed by the REQUEST_CODE_UNLOCK_FILES result, which then
     * opens the share sheet instead of the row-lock path.
     */
    private var isMutlipleDocShareSelected = false
    /**
     * Null whenever no contextual action mode is showing; startActionMode creates it only once and
     * onDestroyActionMode clears it.
     */
    var mActionMode: ActionMode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sync listener is registered per view and unregistered in onDestroyView, so the pair
        // must stay in these two callbacks.
        registerSyncListener(syncListener)
        mBinding = RemindersListLayoutBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Records which row and view the menu belongs to, then asks for unlock. The
     * REQUEST_CODE_UNLOCK_FILES result attaches a ReSyncLockListener for the list.
     */
    override fun onItemMenuShown(view: View, item_pos_other: Int, flag: Boolean) {
        itemview = view
        isActionClicked = true
        clickedPosition = item_pos_other
        launchAppLockVerification()
    }

    /**
     * Keeps the edit field and its ellipsized label for the rename, then goes through the same
     * unlock request as the item menu.
     */
    override fun onRenameConfirmed(view: CustomEditText, ellips_view: CustomTextView, pos: Int, flag: Boolean) {
        itemview = view
        ellipsizeTextView = ellips_view
        isRenameClicked = true
        clickedPosition = pos
        launchAppLockVerification()
    }

    override fun onItemMoved(position: Int) {}

    override fun onItemLongPressed(position: Int) {}

    override fun onItemRemoved(position: Int) {}

    /**
     * Without an enabled lock feature, an unlocked document opens the subscription screen and
     * stops. A locked one falls through to the locked branch, so re-locking the view stays
     * available.
     */
    override fun onItemSelectionChanged(item_pos: Int, check: Boolean) {
        val subscriptionManager = SubscriptionManager.getInstance(mActivity!!)
        if (subscriptionManager.getLockFeature() == null || !subscriptionManager.getLockFeature()!!.featureEnabled) {
            if (!reminderDocuments!![item_pos].locked) {
                openSubscriptionActivity(1, "action_lock")
                return
            }
        }
        // A locked document is not unlocked here. Expiring the lock session and refreshing after a
        // delay makes applyLockState mark it uILocked again.
        if (reminderDocuments!![item_pos].locked) {
            AppLockPreferences.getInstance(mActivity!!).setLockSessionExpired(true)
            postDelayedRefresh()
            return
        }
        // A single row becomes the whole lock selection, replacing anything left in selectedItems.
        clickedPosition = item_pos
        selectedItems.clear()
        selectedItems.add(reminderDocuments!![item_pos])
        authenticateForLock(true)
    }

    /**
     * Positions at or past the list end are ignored. The row is removed from the list at once, and
     * the document is marked trashed and saved on IO only when the snackbar is dismissed without
     * Undo.
     */
    override fun onItemChecked(pos: Int, isChecked: Boolean) {
        if (reminderDocuments != null && pos < reminderDocuments!!.size) {
            val doc = reminderDocuments!![pos]
            val trashAction = object : SnackBarListener {
                // Undo puts the row back where it was; only a dismissed snackbar trashes it.
                override fun onSnackBarAction() {
                    // Undo reinserts the same object at its old index, which matches only while no
                    // other row has moved in the meantime.
                    reminderDocuments!!.add(pos, doc)
                    documentListAdapter?.notifyItemInserted(pos)
                    mBinding.noRemindersLayout.visibility = View.GONE
                }

                override fun onSnackBarDismissed() {
                    doc.trashed = true
                    CoroutineScope(Dispatchers.IO).launch { documentHelper.updateDocument(doc) }
                }
            }
            showSnackBarForDelete(mBinding.rvRemindersList, trashAction)
            reminderDocuments!!.removeAt(pos)
            // Removing the last row shows the empty-state layout.
            if (reminderDocuments!!.size == 0) mBinding.noRemindersLayout.visibility = View.VISIBLE
            this.documentListAdapter?.notifyItemRemoved(pos)
        }
    }

    /**
     * The theme is validated on every resume. onThemeChanged runs only when themeId differs from
     * the value stored here, and themeId is then updated so the recolouring happens once.
     */
    override fun onResume() {
        super.onResume()
        val holder = themeId
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)

        if (holder != 2132017167) {
            ThemeUtils.validateTheme(mActivity as AppCompatActivity)
            themeId = 2132017167
            onThemeChanged()
        }
    }

    /**
     * Recolours the background and empty-state text from theme attributes. In list mode it also
     * rebuilds the divider, because the divider's tint is resolved only when it is created.
     */
    fun onThemeChanged() {
        mBinding.root.setBackgroundColor(ColorUtils.resolveThemeAttr(mActivity!!, 2130968619, 2131099685))
        mBinding.tvNoReminders.setTextColor(ColorUtils.resolveThemeAttr(mActivity!!, 2130969639, 2131099727))
        if (!isGrid) {
            // Only one decoration is kept at index 0, so it is removed before a new divider is
            // added.
            if (mBinding.rvRemindersList.getItemDecorationCount() > 0)
                mBinding.rvRemindersList.removeItemDecorationAt(0)
            setupListDivider()
        }
        this.documentListAdapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The adapter is detached before the view is destroyed, and the sync listener added in
        // onCreateView is removed.
        if (mBinding.rvRemindersList != null) mBinding.rvRemindersList.setAdapter(null)

        unregisterSyncListener(syncListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = 2132017167
        // Arguments must be present: if they are null, the safe call yields null and !! throws.
        reminderStatus = arguments?.getInt("remainderStatus", 1)!!

        // The grid or list choice comes from preferences and is read again each time the adapter
        // is built.
        isGrid = AppPreferences(requireActivity().baseContext).getGridPreference()

        showReminderDocuments()
        super.onViewCreated(view, savedState)
    }

    fun showReminderDocuments() {
        // Loading runs on an IO coroutine, so the fragment may be detached by the time results are
        // bound; setReminderDocumentsAdapter checks for that.
        CoroutineScope(Dispatchers.IO).launch { ReminderDocumentsLoader(this@RemindersStatusFragment).execute() }
    }

    /**
     * "overdue" calls the Boolean overload with true and "upcoming" calls it with false, both on
     * IO. Any other string does nothing.
     */
    fun filterRemindersByTime(filterType: String) {
        if (filterType == "overdue") {
            CoroutineScope(Dispatchers.IO).launch { filterRemindersByTime(true) }
            return
        }
        if (filterType == "upcoming") {
            CoroutineScope(Dispatchers.IO).launch { filterRemindersByTime(false) }
        }
    }

    private val actionModeCallbacks: ActionMode.Callback =
        object : ActionMode.Callback {
            override fun onCreateActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                // The select-all item starts with the select title; appPref's selection preference
                // tracks which title it shows.
                mode!!.menuInflater.inflate(2131689480, menu)
                contextMenu = Unit
                menu!!.findItem(R.id.action_selectAll)
                    .setTitle(getString(2131952943))
                return true
            }

            override fun onPrepareActionMode(
                mode: ActionMode?,
                menu: Menu?
            ): Boolean {
                // The adapter must exist, because the selected count is dereferenced with !!. With
                // no selection every action item is hidden.
                val count: Int? = documentListAdapter?.selectedCount
                if (count!! > 0) {
                    menu!!.findItem(R.id.action_delete).isVisible = true
                    menu.findItem(R.id.action_unlockInSelect).isVisible = false
                    menu.findItem(R.id.action_lockInSelect).isVisible = true
                    menu.findItem(R.id.action_exportAsZip).isVisible = true
                    menu.findItem(R.id.action_share).isVisible = true
                    // selectedItems is rebuilt from the isSelected flags on each prepare, so it
                    // always mirrors the current selection.
                    selectedItems.clear() // Ensure the list is empty before adding new items.
                    if (reminderDocuments != null && reminderDocuments!!.size > 0) {
                        selectedItems.addAll(reminderDocuments!!.filter { it.isSelected })
                    }

                    // The lock item's title follows the locked count. With none locked it gets the
                    // title that onActionItemClicked treats as a lock request; with all locked it
                    // gets the other title, which means unlock. A mix hides the item: for example,
                    // 3 selected with 1 locked shows no lock item.
                    val lockCount = selectedItems.count { it.locked }

                    when {
                        lockCount == 0 -> {
                            menu.findItem(R.id.action_lockInSelect).title =
                                mActivity?.getString(2131952376)
                            return false
                        }
                        lockCount == selectedItems.size -> {
                            menu.findItem(R.id.action_lockInSelect).title =
                                mActivity?.getString(2131951736)
                            return false
                        }
                        else -> menu.findItem(R.id.action_lockInSelect).isVisible = false
                    }
                }
                else {
                    menu!!.findItem(R.id.action_delete).isVisible = false
                    menu.findItem(R.id.action_unlockInSelect).isVisible = false
                    menu.findItem(R.id.action_lockInSelect).isVisible = false
                    menu.findItem(R.id.action_exportAsZip).isVisible = false
                    menu.findItem(R.id.action_share).isVisible = false
                }
                return false
            }

            override fun onActionItemClicked(
                mode: ActionMode?,
                item: MenuItem?
            ): Boolean {
                // Handled items are delete, select-all, lock, zip export and share; any other id
                // falls through and returns false.
                val id: Int? = item?.itemId
                if (id == null || id != R.id.action_delete) {
                    if (id == null || id != R.id.action_selectAll) {
                        if (id != null && id == R.id.action_lockInSelect) {
                            // A multi-row lock has no single clicked row, so refreshClickedItem
                            // does nothing afterwards.
                            clickedPosition = -1
                            // Comparing the title decides the direction: the title set when no
                            // selected document is locked means lock, and anything else means
                            // unlock.
                            val holder = item!!.title == mActivity?.getString(2131952376)
                            if (holder) {
                                authenticateForLock(true)
                            } else {
                                authenticateForLock(false)
                            }
                            return false
                        }
                        if (id != null && id == R.id.action_exportAsZip) {
                            // Ids are captured before the permission check because its callback
                            // may run later.
                            selectedDocumentsToZip = selectedDocumentIds
                            checkStoragePermission {
                                isExportAsZipSelected = true
                                showZipCreationAlert()
                            }
                            return false
                        }
                        if (id != null && id == R.id.action_share) {
                            selectedDocumentsToZip = selectedDocumentIds
                            // Sharing waits for storage permission and then an unlock; the
                            // REQUEST_CODE_UNLOCK_FILES result sees the flag and opens the share
                            // sheet.
                            checkStoragePermission {
                                isMutlipleDocShareSelected = true
                                launchAppLockVerification()
                            }
                        }
                    } else if (appPref.getSelectionPreference() == "Select") {
                        // Select-all flips the preference to "Deselect" and flags every document.
                        // startActionMode is called per index so the action mode title and menu
                        // refresh.
                        Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.SELECT_ALL)
                        item!!.title = getString(2131952003)
                        appPref.setSelectionPreference("Deselect")
                        documentListAdapter?.selectAll()
                        val size = reminderDocuments!!.size
                        for (i in 0 until size) {
                            reminderDocuments!![i].isSelected = true
                            startActionMode(i)
                        }
                    } else {
                        // Deselect-all clears every flag and the adapter selection but keeps the
                        // action mode open, with its title showing the new count.
                        Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.DESELCT_ALL)
                        item!!.title = getString(2131952943)
                        appPref.setSelectionPreference("Select")
                        documentListAdapter?.clearSelection()
                        val size = reminderDocuments!!.size
                        for (i in 0 until size) {
                            reminderDocuments!![i].isSelected = false
                        }
                        if (mActionMode != null) {
                            val selectedCount: Int? = documentListAdapter?.selectedCount
                            val selectedLabel = resources.getString(2131952953)
                            mActionMode!!.title = "$selectedCount $selectedLabel"
                            return false
                        }
                    }
                    return false
                }

                // Deleting a selection that contains a locked document first needs
                // AppLockActivity. Its REQUEST_CODE_DELETE_LOCKED_FILES result reopens the delete
                // confirmation.
                val holder = documentListAdapter?.hasSelectedLockedDocument() ?: false
                Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.DELETE_ACTION)

                if (holder) {
                    val intent = Intent(mActivity, AppLockActivity::class.java)
                    intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
                    intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, isPassCodeLock())
                    startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DELETE_LOCKED_FILES)
                    return false
                }
                showDeleteConfirmation()
                return false
            }

            // Closing the action mode restores the "Select" preference, so the next action mode
            // starts with select-all, and clears both selection stores.
            override fun onDestroyActionMode(mode: ActionMode?) {
                appPref.setSelectionPreference("Select")
                val size = reminderDocuments!!.size
                for (index in 0 until size) {
                    if (reminderDocuments!!.get(index).isSelected) {
                        reminderDocuments!!.get(index).isSelected = false
                    }
                }
                documentListAdapter?.clearSelection()
                if (mActionMode != null) mActionMode = null
            }
        }

    private val syncListener =
        object : SyncUpdateListenerImpl() {
            // Sync updates are applied on IO only while the fragment is visible; updates arriving
            // while it is hidden are not applied here.
            override fun onSyncUpdated(sync: Sync) {
                if (isVisible) CoroutineScope(Dispatchers.IO).launch {
                    updateDataForSync(sync, this@RemindersStatusFragment)
                }
            }

            override fun onSyncModel(syncModel: String) = Unit
        }
    private val fileShareSheet: FileQualityShareSheet by lazy { FileQualityShareSheet() }

    /**
     * Returns without effect if the fragment is detached or the binding is not yet inflated. That
     * can happen because loading finishes on a coroutine that may outlive the view.
     */
    fun setReminderDocumentsAdapter() {
        if (!isAdded || activity == null || !this::mBinding.isInitialized) return

        this.isGrid = AppPreferences(requireActivity().baseContext).getGridPreference()
        // A new adapter is built on each call, sharing the page and tag maps by reference.
        documentListAdapter = DocumentsListAdapter(mActivity!!, reminderDocuments!!,
            documentPageMap, documentTagMap, isGrid,
            ReminderDocumentsListener(this), this, this)

        if (mBinding.rvRemindersList == null) return

        // Only one decoration is kept at index 0, so the old one is removed before the new one is
        // added.
        if (mBinding.rvRemindersList.itemDecorationCount > 0) mBinding.rvRemindersList.removeItemDecorationAt(0)

        if (isGrid) {
            mBinding.rvRemindersList.setLayoutManager(GridLayoutManager(activity, DisplayUtils.getColumnCount(mActivity!!)))
            val isTabletAndLandscape = DisplayUtils.isTablet(mActivity!!) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isTabletAndLandscape) {
                // Tablet landscape widens spacing by 1.8 and pads both sides by half of it. For
                // example, a 16 px dimension gives 28 px spacing (28.8 truncated) and 14 px side
                // padding.
                val centeredSpacing = (resources.getDimension(2131165480).toInt() * 1.8f).toInt()
                val gridCenterDecoration = GridCenterDecoration(centeredSpacing)
                mBinding.rvRemindersList.addItemDecoration(gridCenterDecoration)
                val sidePadding = centeredSpacing / 2
                mBinding.rvRemindersList.setPadding(
                    sidePadding,
                    mBinding.rvRemindersList.paddingTop,
                    sidePadding,
                    mBinding.rvRemindersList.paddingBottom
                )
            } else {
                // Elsewhere the raw spacing goes to ItemOffsetDecoration and side padding is reset
                // to 0, undoing any tablet padding from a previous build.
                val spacing = resources.getDimension(2131165480).toInt()
                val itemOffSetDecoration = ItemOffsetDecoration(spacing)
                mBinding.rvRemindersList.addItemDecoration(itemOffSetDecoration)
                mBinding.rvRemindersList.setPadding(
                    0,
                    mBinding.rvRemindersList.paddingTop,
                    0,
                    mBinding.rvRemindersList.paddingBottom
                )
            }
        }
        else {
            mBinding.rvRemindersList.setLayoutManager(LinearLayoutManager(activity))
            setupListDivider()
        }

        mBinding.rvRemindersList.setHasFixedSize(true)
        mBinding.rvRemindersList.setAdapter(documentListAdapter)
    }

    /**
     * The drawable must be a GradientDrawable or the cast throws. It is tinted with SRC_ATOP using
     * the resolved theme colour.
     */
    fun setupListDivider() {
        val divider = DividerItemDecoration(mActivity, RecyclerView.VERTICAL)
        val getDrawable: Drawable = mActivity!!.getDrawable(2131231548)!!
        val d = getDrawable as GradientDrawable
        val color: Int = ColorUtils.resolveThemeAttr(requireActivity(), 2130969031, 2131099888)
        d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        divider.setDrawable(getDrawable)
        mBinding.rvRemindersList.addItemDecoration(divider)
    }

    /**
     * Updates the adapter's selection for the position first. The action mode is created only on
     * the first selection, and later calls just retitle and invalidate it; invalidate triggers
     * onPrepareActionMode.
     */
    fun startActionMode(position: Int) {
        documentListAdapter?.updateSelection(position)
        val selectedCount: Int? = documentListAdapter?.selectedCount
        if (selectedCount!! > 0 && mActionMode == null) {
            mActionMode = (mActivity as AppCompatActivity).startSupportActionMode(actionModeCallbacks)
        }
        if (mActionMode != null) {
            val color = ColorUtils.resolveThemeAttr(mActivity!!, 2130968619, 2131099685)
            // The bar background is set through reflection on StandaloneActionMode's mContextView
            // field. Any failure, including a different ActionMode type, leaves the default
            // background.
            try {
                val standaloneActionMode = mActionMode as StandaloneActionMode
                val contextViewField = StandaloneActionMode::class.java.getDeclaredField("mContextView")
                contextViewField.isAccessible = true
                (contextViewField.get(standaloneActionMode) as View).background = ColorDrawable(color)
            } catch (e: Throwable) {
                // The action mode keeps its default background
            }
            mActionMode!!.title = "${documentListAdapter?.selectedCount} selected"
            mActionMode!!.invalidate()
        }
    }

    /**
     * Flips isSelected and puts the same object back at the same index, so the list keeps its
     * order. Positions past the end are ignored.
     */
    fun toggleDocumentSelection(position: Int) {
        if (reminderDocuments!!.size > position) {
            val document = reminderDocuments!![position]
            document.isSelected = !document.isSelected
            reminderDocuments!!.removeAt(position)
            reminderDocuments!!.add(position, document)
        }
    }

    /**
     * Requires documentToBeEdited. The REQUEST_CODE_DOCUMENT_CHANGES result goes to
     * setModifiedData.
     */
    fun openDocumentEditActivity() {
        val intent = Intent(mActivity, NewDocumentEditActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("DocumentID", documentToBeEdited._id)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES)
        // API 34 and later use overrideActivityTransition; older versions use
        // overridePendingTransition with the same animations.
        if (Build.VERSION.SDK_INT >= 34) {
            mActivity!!.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077)
        } else {
            mActivity!!.overridePendingTransition(2130772062, 2130772077)
        }
    }

    fun showZipCreationAlert() {
        // Works on selectedDocumentsToZip, which must be filled from selectedDocumentIds before
        // this runs.
        zipUtils.prepareZipFile(selectedDocumentsToZip, ZipCreationAlertListener(this))
    }

    /**
     * Clears flags and adapter selection. Finishing the action mode also runs onDestroyActionMode,
     * which clears them again and resets the preference.
     */
    fun clearSelection() {
        val select = reminderDocuments!!.size
        for (y in 0 until select) {
            reminderDocuments!![y].isSelected = false
        }
        documentListAdapter?.clearSelection()
        if (mActionMode != null) mActionMode?.finish()
    }

    /**
     * Turns the adapter's position map into document ids, keeping only true entries. For example,
     * {0:true, 2:false, 3:true} yields the ids of rows 0 and 3. Positions must still match
     * reminderDocuments.
     */
    val selectedDocumentIds: ArrayList<Long>
        get() {
            val selectedIndices: SparseBooleanArray? = documentListAdapter?.selectedItemIds
            val selectedIds = arrayListOf<Long>()
            if (selectedIndices != null) {
                for (i in 0 until selectedIndices.size()) {
                    if (selectedIndices.valueAt(i)) {
                        selectedIds.add(reminderDocuments!![selectedIndices.keyAt(i)]._id)
                    }
                }
            }
            return selectedIds
        }

    /**
     * Grid mode only: column count and spacing are recomputed for the new orientation. Tablet
     * landscape uses a factor of 1.5 here, so 16 px gives 24 px. Side padding is left as
     * setReminderDocumentsAdapter last set it. Setting the adapter again rebinds the rows.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this.isGrid && documentListAdapter != null) {
            mBinding.rvRemindersList.setLayoutManager(GridLayoutManager(activity, DisplayUtils.getColumnCount(mActivity!!)))
            if (mBinding.rvRemindersList.getItemDecorationCount() > 0) mBinding.rvRemindersList.removeItemDecorationAt(0)
            val isTabletAndLandscape = DisplayUtils.isTablet(mActivity!!) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isTabletAndLandscape) {
                val centeredSpacing = (getResources().getDimension(2131165480).toInt() * 1.5f).toInt()
                val tabletLandscapeItemDecoration = TabletLandscapeItemDecoration(centeredSpacing)
                mBinding.rvRemindersList.addItemDecoration(tabletLandscapeItemDecoration)
            } else {
                val spacing = getResources().getDimension(2131165480).toInt()
                val itemOffSetDecoration = ItemOffsetDecoration(spacing)
                mBinding.rvRemindersList.addItemDecoration(itemOffSetDecoration)
            }
            mBinding.rvRemindersList.setAdapter(documentListAdapter)
        }
    }

    fun showDeleteConfirmation() {
        // The dialog cannot be dismissed by tapping outside; only the positive button deletes.
        val builder = AlertDialog.Builder(requireContext(), 2132017515)
        builder.setMessage(getResources().getString(2131951995)).setCancelable(false)
            .setPositiveButton(getResources().getString(2131951985)) { dialog, _ -> deleteSelectedDocuments(dialog) }
            .setNegativeButton(getResources().getString(2131951828)) { dialog, _ -> dialog.cancel() }
        // create alert dialog and show it
        val alert = builder.create()
        alert.show()
    }

    /**
     * SparseBooleanArray keys are sorted ascending, so walking from the last index removes higher
     * positions first and lower positions stay valid. For example, with 1 and 4 selected, 4 is
     * removed before 1; going the other way would shift 4 to 3.
     */
    private fun deleteSelectedDocuments(dialogInterface: DialogInterface) {
        dialogInterface.cancel()
        val selectedItems: SparseBooleanArray? = documentListAdapter?.selectedItemIds
        val documents: ArrayList<Document> = arrayListOf()
        if (selectedItems != null) {
            for (i in selectedItems.size() - 1 downTo 0) {
                if (selectedItems.valueAt(i)) {
                    if (mActionMode != null) {
                        mActionMode?.finish()
                    }

                    val position = selectedItems.keyAt(i)
                    reminderDocuments!![position].trashed = true
                    documents.add(reminderDocuments!![position])
                    reminderDocuments!!.removeAt(position)
                    this.documentListAdapter?.notifyItemRemoved(position)
                }
            }
            // Trashed documents are persisted on IO in one batch after the list and adapter are
            // updated.
            CoroutineScope(Dispatchers.IO).launch { deleteSelectedDocuments(documents) }
        }
    }

    override fun onFilterComplete(count: Int) {
        // A result of zero rows hides the list and shows the empty-state layout; any other count
        // does the reverse.
        if (count < 1) {
            mBinding.rvRemindersList.visibility = View.GONE
            mBinding.noRemindersLayout.visibility = View.VISIBLE
        } else {
            mBinding.rvRemindersList.visibility = View.VISIBLE
            mBinding.noRemindersLayout.visibility = View.GONE
        }
    }

    /**
     * Clears the pending reminder-change flag and reloads the whole list.
     */
    fun updateReminderStatus() {
        isReminderChanged = false
        showReminderDocuments()
    }

    /**
     * The result arrives as REQUEST_CODE_UNLOCK_FILES, so any caller must set its own flags before
     * calling. The passcode-lock setting is passed to the lock screen.
     */
    fun launchAppLockVerification() {
        val intent = Intent(this.mActivity, AppLockActivity::class.java)
        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra(
            AppLockConstants.KEY_IS_PASSCODE_LOCK,
            AppLockPreferences.getInstance(mActivity!!).isPassCodeLock
        )
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES)
    }

    fun isLockSessionExpired(): Boolean {
        return AppLockPreferences.getInstance(mActivity!!).isLockSessionExpired
    }

    fun isPassCodeLock(): Boolean {
        return AppLockPreferences.getInstance(this.requireActivity()).isPassCodeLock
    }

    fun hasReminderDocuments(): Boolean = reminderDocuments != null && reminderDocuments!!.size > 0

    override fun onActivityResult(request: Int, result: Int, data: Intent?) {
        // Only RESULT_OK is handled; other results return before super is called.
        if (result != Activity.RESULT_OK) return
        when (request) {
            DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES -> {
                setModifiedData(data)
            }
            DocScannerConstants.REQUEST_CODE_UNLOCK_FILES -> {
                // The unlock result serves both the multi-share flow and single-row actions; the
                // flag is cleared before the share sheet opens so it fires once.
                if (isMutlipleDocShareSelected) {
                    isMutlipleDocShareSelected = false
                    showMultipleShareDocumentShareSheet()
                } else {
                    // ReSyncLockListener is attached as a global layout listener, so it runs after
                    // the list's next layout pass.
                    this.mBinding.rvRemindersList.viewTreeObserver.addOnGlobalLayoutListener(
                        ReSyncLockListener(this.mBinding.rvRemindersList, this)
                    )
                }
            }
            // A newly set password locks selectedItems, and removing the lock unlocks them, both
            // through setDocFolderLockDb.
            DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD -> {
                setDocFolderLockDb(true)
            }
            DocScannerConstants.REQUEST_CODE_REMOVE_LOCK -> {
                setDocFolderLockDb(false)
            }
            DocScannerConstants.REQUEST_CODE_DELETE_LOCKED_FILES -> {
                showDeleteConfirmation()
            }
        }
        super.onActivityResult(request, result, data)
    }

    fun postDelayedRefresh() {
        // The no-argument Handler posts to the calling thread's looper, so this must be called on
        // a thread with one, such as the main thread.
        Handler().postDelayed({ applyLockState() }, 200L)
    }

    /**
     * Without a passcode lock the user is first sent to set one up. With a passcode, locking is
     * applied at once, while unlocking needs verification and completes on
     * REQUEST_CODE_REMOVE_LOCK.
     */
    fun authenticateForLock(lock: Boolean) {
        if (lock) {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.LOCK_ACTION)
        } else Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.UNLOCK_ACTION)

        val holder = isPassCodeLock()

        if (!holder) {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            intent.putExtra("isCalledFromDocEditActivity", true)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
            return
        }

        if (lock) {
            setDocFolderLockDb(lock)
            return
        }

        val intent = Intent(mActivity, AppLockActivity::class.java)
        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra(
            AppLockConstants.KEY_IS_PASSCODE_LOCK,
            isPassCodeLock()
        )
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
    }

    /**
     * With a passcode, only locked documents whose uILocked differs from the session-expired flag
     * are changed. For example, with the session expired, a locked document showing uILocked=false
     * becomes true, and one already true is skipped. Without a passcode, any uILocked document has
     * both flags cleared. The adapter is refreshed only when something changed.
     */
    private fun applyLockState() {
        uiFilteredList.clear()
        if (isPassCodeLock()) {
            uiFilteredList.addAll(reminderDocuments!!.filter { it.locked && it.uILocked != isLockSessionExpired() })
            uiFilteredList.forEachIndexed { index, doc ->
                doc.uILocked = isLockSessionExpired()
            }
        }
        else {
            uiFilteredList.addAll(reminderDocuments!!.filter { it.uILocked })
            uiFilteredList.forEachIndexed { index, doc ->
                doc.locked = false
                doc.uILocked = false
            }
        }
        if (uiFilteredList.isNotEmpty())
            this.documentListAdapter?.notifyDataSetChanged()
    }

    fun searchDocuments(searchText: String) {
        // Filtering goes through the adapter's Filter; the empty-state toggle is handled in
        // onFilterComplete.
        this.documentListAdapter?.filter?.filter(searchText)
    }

    fun resetActionClicked() {
        isActionClicked = false
    }

    /**
     * Blocks the calling thread while SelectedDocumentsLoader runs on IO. only_table is true when
     * every loaded document has type "table", and also when the list is null or empty, since both
     * sizes then match.
     */
    fun showMultipleShareDocumentShareSheet() {
        val selectedDocumentList: List<Document>? =
            runBlocking(Dispatchers.IO) { SelectedDocumentsLoader(this@RemindersStatusFragment).execute() }
        fileShareSheet.computeDocumentSizes(selectedDocumentList)

        val isOnlyTableList = selectedDocumentList?.filter { document -> document.documentType == "table" }
        val bundle = Bundle()
        bundle.putBoolean(
            "only_table",
            selectedDocumentList?.size == isOnlyTableList?.size
        )
        // Ids are read from the adapter selection here, so clearSelection must stay after this
        // line.
        bundle.putLongArray("IMAGE_LIST", selectedDocumentIds.toTypedArray().toLongArray())
        bundle.putBoolean("isSelectedMultipleDocuments", true)
        fileShareSheet.setArguments(bundle)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(fileShareSheet, "MultipleDocumentShareSheet")
        // commitAllowingStateLoss is used because this runs from onActivityResult, possibly after
        // state was saved, when a plain commit would throw IllegalStateException.
        transaction.commitAllowingStateLoss()
        clearSelection()
    }

    fun refreshClickedItem(b: Boolean) {
        if (clickedPosition != -1 && b)
            this.documentListAdapter?.notifyItemChanged(clickedPosition)
    }

    override fun onPause() {
        super.onPause()
        if (!isHomeOrTaskButtonPressed) isHomeOrTaskButtonPressed = false
    }

    fun resetRenameClicked() {
        isRenameClicked = false
    }

    fun resetModified() {
        isModified = false
    }

    fun setDocFolderLockDb(lock: Boolean) {
        // A copy is taken before the coroutine starts, so later clears of selectedItems do not
        // change which documents are written.
        val documentsToUpdate = ArrayList<Document>(selectedItems)
        CoroutineScope(Dispatchers.IO).launch {
            for (document in documentsToUpdate) {
                // Only documents whose state actually changes are written.
                if (document.locked != lock) {
                    document.locked = lock
                    documentHelper.updateDocument(document)
                }
            }
            // Finishing the action mode and refreshing rows must happen on the main thread, after
            // all writes are done.
            withContext(Dispatchers.Main) {
                mActionMode?.finish()
                documentListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Results without extras change nothing. Otherwise the steps below apply in order, and a
     * deleted row or a changed reminder ends the method early.
     */
    fun setModifiedData(data: Intent?) {
        if (data == null || data.extras == null) return

        isModified = true
        // A tag change reloads tags on IO into a fresh list through getTagWithDocId.
        if (data.getBooleanExtra("tagChanged", false)) {
            isDocTagsChanged = true
            val newDocTags = arrayListOf<List<Tag>>()
            CoroutineScope(Dispatchers.IO).launch { getTagWithDocId(newDocTags) }
        }
        isReminderChanged = data.getBooleanExtra("reminderChanged", false)
        val isDocumentDeleted = data.getLongExtra("isDocumentDeleted", 0L)
        val previewImage = data.getStringExtra("isReordered") ?: ""
        val title = data.getStringExtra("savedTitle") ?: ""
        val isReorderingDone = data.getBooleanExtra("isPageDeleted", false)
        val isDocumentLocked = data.getBooleanExtra("isDocumentLocked", false)
        if (clickedPosition > -1) {
            // A deleted id is always dropped from both maps. The row is removed only when the
            // clicked row has that id; otherwise processing continues with the remaining extras.
            if (isDocumentDeleted != 0L) {
                if (documentPageMap.containsKey(isDocumentDeleted)) documentPageMap.remove(isDocumentDeleted)
                if (documentTagMap.containsKey(isDocumentDeleted)) documentTagMap.remove(isDocumentDeleted)
                if (reminderDocuments!![clickedPosition]._id == isDocumentDeleted) {
                    reminderDocuments!!.removeAt(clickedPosition)
                    if (reminderDocuments!!.size == 0) mBinding.noRemindersLayout.visibility = View.VISIBLE
                    documentListAdapter?.notifyDataSetChanged()
                    return
                }
            }
            if (reminderDocuments!![clickedPosition].locked != isDocumentLocked) {
                reminderDocuments!![clickedPosition].locked = isDocumentLocked
            }
            // A reminder change may move the document in or out of this list, so the whole list is
            // reloaded instead of patching one row.
            if (isReminderChanged) {
                showReminderDocuments()
                return
            }
            if (title.isNotEmpty()) {
                if (reminderDocuments!![clickedPosition].documentName != title) reminderDocuments!![clickedPosition].documentName =
                    title
            }
            // The "isReordered" extra carries a preview path that replaces only the first page's
            // previewPath.
            if (previewImage.isNotEmpty()) {
                val pages: List<Page>? = documentPageMap.get(reminderDocuments!![clickedPosition]._id)
                if (pages != null && !pages.isEmpty()) {
                    pages[0].previewPath = previewImage
                    documentPageMap.put(reminderDocuments!![clickedPosition]._id, pages)
                }
                if (title.isNotEmpty()) reminderDocuments!![clickedPosition].documentName = title
            }
            // The "isPageDeleted" extra triggers a blocking reload of the page list; an empty or
            // null result keeps the old pages.
            if (isReorderingDone) {
                val newPages: List<Page>? = runBlocking(Dispatchers.IO) { ModifiedPageListLoader(this@RemindersStatusFragment).load() }
                if (newPages != null && !newPages.isEmpty()) documentPageMap.put(reminderDocuments!![clickedPosition]._id, newPages)
            }

            // A document that is now locked, while the lock session is expired, gets a delayed
            // applyLockState refresh instead of a single-row update.
            if (isDocumentLocked && isLockSessionExpired()) {
                postDelayedRefresh()
                return
            }

            this.documentListAdapter?.notifyItemChanged(clickedPosition)
        }
    }
}
