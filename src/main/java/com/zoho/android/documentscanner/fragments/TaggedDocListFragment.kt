/*
 * Shows the documents returned for a set of tag ids in a grid or a list. It loads them with their
 * tags and unsynced pages on a background coroutine, then hands the shared list and two maps keyed
 * by document id to a DocumentsListAdapter. Selecting items opens a contextual action mode whose
 * menu drives delete, lock or unlock, zip export and multi-document share. Locked documents,
 * locking itself and the paid lock feature first route through other activities, and
 * onActivityResult resumes the work from state kept in fields such as clickedPosition,
 * lockItemPosition, selectedItems and selectedDocumentsToZip. While the fragment is visible, sync
 * updates for the listed modules reload the list; the sync listener is registered in onCreateView
 * and removed in onDestroyView.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.StandaloneActionMode
import androidx.collection.LongSparseArray
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TableEditActivity
import com.zoho.android.documentscanner.activities.TaggedDocFragmentListener
import com.zoho.android.documentscanner.adapters.DocumentsListAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.databinding.FragmentTaggedDocsBinding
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
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ZipFileUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.lang.reflect.Field

class TaggedDocListFragment : BaseFragment(), ItemMenuListener, Filter.FilterListener {
    /**
     * Last item view handed in by onRenameConfirmed or onItemMenuShown, read back through
     * getItemView() after the app lock screen returns.
     */
    var itemview: View? = null
    private var ellipsizeTextView: View? = null
    var clickedImageView: View? = null
    lateinit var mBinding: FragmentTaggedDocsBinding
    /**
     * The setter is renamed on the JVM because the generated setTaggedDocumentList would clash
     * with the private setTaggedDocumentList(List) below, as MutableList and List erase to the
     * same java.util.List signature.
     */
    @set:JvmName("setTaggedDocumentListProp")
    lateinit var taggedDocumentList: MutableList<Document>
    /**
     * The setter is renamed on the JVM so that the property's generated setter does not clash with
     * the explicit setTaggedDocFragmentListener(listener) function, which has the same JVM
     * signature.
     */
    @set:JvmName("setTaggedDocFragmentListenerProp")
    var taggedDocFragmentListener: TaggedDocFragmentListener? = null
    var taggedDocumentListAdapter: DocumentsListAdapter? = null
    /**
     * Tags per document, keyed by document _id; filled by showTaggedDocuments and pruned when the
     * editor reports a deletion.
     */
    val documentTagMap: LongSparseArray<List<Tag>> by lazy {
            LongSparseArray()
    }
    /**
     * Unsynced pages per document, keyed by _id; when the editor reports a reorder, the first
     * page's previewPath is patched in place.
     */
    val documentPageMap: LongSparseArray<List<Page>> by lazy {
        LongSparseArray()
    }

    /**
     * Must be set before openDocumentEditor runs, because that method reads its _id with no check.
     */
    lateinit var documentToBeEdited: Document

    /**
     * True selects GridLayoutManager in setAdapter and onConfigurationChanged; onViewCreated reads
     * it from AppPreferences.
     */
    private var isGrid = true

    /**
     * Tag ids whose documents are listed, taken from the "selectedTags" argument.
     */
    var arrTagIds: ArrayList<Long> = ArrayList()
    /**
     * Set before launching the app lock, so that whatever handles the unlock result can tell an
     * item menu was pending; cleared through resetActionClicked.
     */
    private var isActionClicked: Boolean = false
    private var isRenameClicked = false
    /**
     * Position of the item whose editor, menu or rename is in progress, where -1 means none. The
     * multi-select lock path sets it to -1, so the editor branch of onActivityResult and
     * notifyClickedItemChanged both skip it.
     */
    var clickedPosition: Int = -1
    /**
     * Remembers which unlocked item asked to be locked while the lock feature was unavailable, so
     * that a successful "action_lock" purchase result can lock it.
     */
    private var lockItemPosition: Int = -1
    /**
     * Document ids captured when a menu item is clicked, because zip export and sharing only
     * continue after an asynchronous permission check or unlock.
     */
    var selectedDocumentsToZip: ArrayList<Long> = ArrayList()
    private var contextMenu: Any? = null
    private val zipUtils: ZipFileUtils by lazy { ZipFileUtils(requireActivity()) }
    /**
     * Documents that lock and unlock act on. onPrepareActionMode refills it from the isSelected
     * flags; selectItemForLock refills it with a single document.
     */
    val selectedItems: ArrayList<Document> by lazy {
        ArrayList()
    }

    /**
     * Non-null while the contextual bar is shown; toggleSelection starts it and
     * onDestroyActionMode sets it back to null.
     */
    var mActionMode: ActionMode? = null

    private var isExportAsZipSelected: Boolean = false
    /**
     * Marks a multi-share that should resume when REQUEST_CODE_UNLOCK_FILES returns OK.
     */
    private var isMutlipleDocShareSelected: Boolean = false

    /**
     * Queries run on Dispatchers.IO into local maps, and only the hop to Dispatchers.Main touches
     * fields and views, so the adapter never sees half-filled maps.
     */
    fun showTaggedDocuments() {
        CoroutineScope(Dispatchers.IO).launch {
            // A null result becomes an empty list, so the empty-state layout is shown.
            val taggedDocuments = docTagJoinHelper.getTagJoinsByTagIds(arrTagIds) ?: ArrayList<Document>()
            val loadedTagMap = LongSparseArray<List<Tag>>()
            val loadedPageMap = LongSparseArray<List<Page>>()
            for (document in taggedDocuments) {
                docTagJoinHelper.getTagJoinsByDocument(document._id)?.let { loadedTagMap.put(document._id, it) }
                pageHelper.getUnsyncedPages(document._id)?.filterNotNull()?.let { loadedPageMap.put(document._id, it) }
            }
            withContext(Dispatchers.Main) {
                // The fragment may have been detached while the queries ran; this check keeps the
                // binding and views from being touched after that.
                if (!isAdded) return@withContext
                // putAll adds or replaces entries; ids from an earlier load that are no longer
                // returned stay in the maps until resetTaggedDocuments clears them.
                documentTagMap.putAll(loadedTagMap)
                documentPageMap.putAll(loadedPageMap)
                setTaggedDocumentList(taggedDocuments)
                // The first load builds the adapter and its layout; later loads only call
                // notifyDataSetChanged.
                if (taggedDocumentListAdapter == null) {
                    setAdapter()
                } else {
                    taggedDocumentListAdapter?.notifyDataSetChanged()
                }
                if (taggedDocumentList.size == 0) {
                    mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
                } else {
                    mBinding.emptyTaggedDocLayout.visibility = View.GONE
                }
            }
        }
    }

    private val appPref: AppPreferences by lazy {
        AppPreferences(requireContext())
    }
    /**
     * Callback for the contextual bar; the invalidate() call in toggleSelection reruns
     * onPrepareActionMode, which recomputes the visible actions from the current selection.
     */
    private val actionModeCallbacks: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.docs_context_menu, menu)
            contextMenu = Unit
            // The title starts as select-all, matching the "Select" preference that
            // onDestroyActionMode restores.
            menu.findItem(R.id.select).title = getString(R.string.select_all)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // With nothing selected, every action is hidden and the method returns before
            // selectedItems is rebuilt; rename is hidden in both branches.
            if (taggedDocumentListAdapter?.selectedCount!! > 0) {
                menu.findItem(R.id.delete).isVisible = true
                menu.findItem(R.id.rename).isVisible = false
                menu.findItem(R.id.lockUnLockFolder).isVisible = true
                menu.findItem(R.id.exportAsZip).isVisible = true
                menu.findItem(R.id.shareDocuments).isVisible = true
            } else {
                menu.findItem(R.id.delete).isVisible = false
                menu.findItem(R.id.rename).isVisible = false
                menu.findItem(R.id.lockUnLockFolder).isVisible = false
                menu.findItem(R.id.exportAsZip).isVisible = false
                menu.findItem(R.id.shareDocuments).isVisible = false
                return false

            }
            // selectedItems is rebuilt from the isSelected flags on each prepare, so the lock
            // action and toggleLockSelected act on the current selection.
            selectedItems.clear()
            if (taggedDocumentList.isNotEmpty()) selectedItems.addAll(taggedDocumentList.filter { it.isSelected })
            var unlockedItems = 0
            var lockedItems = 0
            for (item in selectedItems) {
                if (item.locked) lockedItems++ else unlockedItems++
            }
            // One title covers a uniform selection. For example, three selected with none locked
            // shows the lock title, and all three locked shows the unlock title. Two locked plus
            // one unlocked hides the lock action entirely.
            if (unlockedItems == selectedItems.size) {
                menu.findItem(R.id.lockUnLockFolder).title = mActivity?.getString(R.string.action_lock)
            } else if (lockedItems == selectedItems.size) {
                menu.findItem(R.id.lockUnLockFolder).title = mActivity?.getString(R.string.strUnlockedFolderAlertTitle)
            } else {
                menu.findItem(R.id.lockUnLockFolder).isVisible = false
            }
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            when (item?.itemId) {
                // The stored preference, not the item's title, decides the direction, so the
                // choice survives the menu being rebuilt.
                R.id.select -> if (appPref.getSelectionPreference() == "Select") {
                    item.title = getString(R.string.deselect_all)
                    appPref.setSelectionPreference("Deselect")
                    // After clearSelection, each index has its flag set and is toggled once, and
                    // every toggleSelection call also refreshes the count in the bar's title.
                    taggedDocumentListAdapter?.clearSelection()
                    for (i in taggedDocumentList.indices) {
                        taggedDocumentList[i].isSelected = true
                        toggleSelection(i)
                    }
                } else {
                    item.title = getString(R.string.select_all)
                    appPref.setSelectionPreference("Select")
                    // The adapter leaves selection mode, and the loop clears the documents' own
                    // flags, which onPrepareActionMode reads.
                    taggedDocumentListAdapter?.exitActionMode()
                    for (i in taggedDocumentList.indices) {
                        taggedDocumentList[i].isSelected = false
                    }
                    mActionMode?.title = StringBuilder().append(taggedDocumentListAdapter?.selectedCount?.toString()).append(" ")
                        .append(resources.getString(R.string.selected)).toString()
                }

                R.id.delete -> {
                    // If any selected document is locked, the user must pass the app lock first;
                    // an OK result then reaches showDeleteConfirmation through onActivityResult.
                    val isLockedDocumentPresent = taggedDocumentListAdapter?.hasSelectedLockedDocument() ?: false
                    Log.logDebug("locked", "selected:$isLockedDocumentPresent")
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_EDIT.DELETE_ACTION)
                    if (isLockedDocumentPresent) {
                        val intent = Intent(mActivity, AppLockActivity::class.java)
                        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_HISTORY
                        intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, isAppLockEnabled())
                        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DELETE_LOCKED_FILES)
                    } else {
                        showDeleteConfirmation()
                    }
                }
                R.id.lockUnLockFolder -> {
                    // Setting -1 keeps the single-item editor handling in onActivityResult away
                    // from this multi-selection.
                    clickedPosition = -1
                    val subscriptionManager = SubscriptionManager.getInstance(mActivity!!)
                    val lockFeature = subscriptionManager.getLockFeature()
                    // Without the feature, the subscription screen opens with
                    // "action_multi_select_lock", and a successful purchase result locks the
                    // selection.
                    if (lockFeature == null || !lockFeature.featureEnabled) {
                        openSubscriptionActivity(1, "action_multi_select_lock")
                        return false
                    }

                    // The title set in onPrepareActionMode gives the direction: the lock title
                    // locks, and any other title unlocks.
                    if (item.title == mActivity?.getString(R.string.action_lock))
                        toggleLockSelected(true)
                    else
                        toggleLockSelected(false)
                }
                R.id.exportAsZip -> {
                    // The ids are taken now because the permission callback can run after the
                    // selection has changed.
                    selectedDocumentsToZip = getSelectedDocumentIds()
                    checkStoragePermission { canShow -> if (canShow) showZipCreationAlert() }

                }
                R.id.shareDocuments -> {
                    selectedDocumentsToZip = getSelectedDocumentIds()
                    checkStoragePermission { canShow -> if (canShow) showMultipleShareDocumentShareSheet() }
                }
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Restores the select-all direction for the next action mode.
            appPref.setSelectionPreference("Select")
            for (i in 0 until taggedDocumentList.size) {
                if (taggedDocumentList[i].isSelected) {
                    taggedDocumentList[i].isSelected = false
                }
            }
            taggedDocumentListAdapter?.exitActionMode()
            // Clearing the reference lets the next toggleSelection start a fresh action mode.
            if (mActionMode != null) mActionMode = null
        }
    }

    /**
     * Scratch list reused by updateUiLockState; it holds only the documents whose lock display
     * changed in the last call.
     */
    val uiFilteredList: ArrayList<Document> by lazy {
        ArrayList()
    }


    /**
     * One lazily built sheet, reused for every multi-share.
     */
    private val fileShareSheet: FileQualityShareSheet by lazy {
        FileQualityShareSheet()
    }

    /**
     * syncModel values that trigger a reload of this list.
     */
    private val SYNC_MODULES = arrayListOf(
        "DOCUMENT",
        "PAGE_IMAGE",
        "PAGE",
        "USER_PASSWORD",
        "TAG",
        "TAG_DEASSOCIATE",
        "TAG_ASSOCIATE",
        "USER_PASSWORD_SETTINGS",
        "CLEAR_ALL_SYNCED_DATA"
    )

    private val syncListener = object : SyncUpdateListenerImpl() {

        override fun onSyncUpdated(sync: Sync) {
            // Updates are ignored while the fragment is hidden, and a matching update reloads the
            // whole list rather than patching one item.
            if (isVisible) {
                if (SYNC_MODULES.isNotEmpty() && SYNC_MODULES.contains(sync.syncModel)) {
                    // The IO launch hops straight back to Main, so showTaggedDocuments starts from
                    // the main thread; its own queries still run on IO.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            showTaggedDocuments()
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter toggles the row first, so the selectedCount check sees the new count; the first
     * selected row starts the action mode.
     */
    fun toggleSelection(position: Int) {
        taggedDocumentListAdapter?.toggleSelection(position)
        if (taggedDocumentListAdapter?.selectedCount!! > 0 && mActionMode == null) {
            mActionMode = (mActivity as AppCompatActivity).startSupportActionMode(actionModeCallbacks)
        }
        if (mActionMode != null) {
            val color = ColorUtils.resolveThemeAttr(mActivity!!, 2130968619, 2131099685)
            // The action mode bar offers no public way to change its background, so its context view is reached by reflection.
            try {
                val declaredField: Field = StandaloneActionMode::class.java.getDeclaredField("mContextView")
                declaredField.isAccessible = true
                (declaredField.get(mActionMode as StandaloneActionMode) as View).background = ColorDrawable(color)
            } catch (e: Throwable) {
            }
            // For example, two selected rows give "2 selected"; invalidate then reruns
            // onPrepareActionMode to update the actions.
            mActionMode!!.title = "${taggedDocumentListAdapter?.selectedCount} selected"
            mActionMode!!.invalidate()
        }
    }

    /**
     * Out-of-range positions are ignored; the document is removed and reinserted at the same
     * index, so the list's order is unchanged.
     */
    fun toggleDocumentSelection(position: Int) {
        if (taggedDocumentList.size > position) {
            val document = taggedDocumentList[position]
            document.isSelected = !document.isSelected
            taggedDocumentList.removeAt(position)
            taggedDocumentList.add(position, document)
        }
    }

    /**
     * Dropping the adapter makes the next showTaggedDocuments build a new one through setAdapter.
     */
    fun resetTaggedDocuments() {
        taggedDocumentListAdapter = null
        taggedDocumentList.clear()
        documentTagMap.clear()
        documentPageMap.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only grid mode depends on column count and orientation, so list mode is left as it is.
        if (isGrid && taggedDocumentListAdapter != null) {
            mBinding.rvTaggedDocs.layoutManager = GridLayoutManager(
                activity,
                DisplayUtils.getColumnCount(mActivity!!)
            )
            // Every decoration is removed so that the new one does not stack on those added by
            // setAdapter or an earlier change.
            while (mBinding.rvTaggedDocs.itemDecorationCount > 0) {
                mBinding.rvTaggedDocs.removeItemDecorationAt(0)
            }
            if (DisplayUtils.isTablet(mActivity!!) && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // For example, a padding_large of 16px gives 16 * 1.8 = 28.8, truncated to 28px
                // between items, with 14px of side padding on each edge.
                val paddingBetweenRows = (resources.getDimension(R.dimen.padding_large).toInt() * 1.8f).toInt()
                val decoration = GridCenterDecoration(paddingBetweenRows)
                mBinding.rvTaggedDocs.addItemDecoration(decoration)
                val horizontalPadding = paddingBetweenRows / 2
                mBinding.rvTaggedDocs.setPadding(horizontalPadding, mBinding.rvTaggedDocs.paddingTop, horizontalPadding, mBinding.rvTaggedDocs.paddingBottom)
            } else {
                val itemDecoration = ItemOffsetDecoration(resources.getDimension(R.dimen.padding_large).toInt())
                mBinding.rvTaggedDocs.addItemDecoration(itemDecoration)
                mBinding.rvTaggedDocs.setPadding(0, mBinding.rvTaggedDocs.paddingTop, 0, mBinding.rvTaggedDocs.paddingBottom)
            }
            // Setting the adapter again makes the new layout manager lay out the rows from
            // scratch.
            mBinding.rvTaggedDocs.adapter = taggedDocumentListAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing drops items added by the activity or other fragments, so this screen shows no
        // options menu items of its own.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        val binding = FragmentTaggedDocsBinding.inflate(inflater, null, false)
        mBinding = binding
        // Paired with the unregister call in onDestroyView, so the listener lives only as long as
        // the view and its binding.
        registerSyncListener(syncListener)
        return mBinding.root
    }

    override fun onDestroyView() {
        unregisterSyncListener(syncListener)
        super.onDestroyView()
    }

    override fun onFilterComplete(count: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        mBinding.root.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
        taggedDocumentListAdapter?.notifyDataSetChanged()
        // Read before showTaggedDocuments, because its setAdapter call picks the layout manager
        // from isGrid.
        isGrid = AppPreferences(requireActivity().baseContext).getGridPreference()
        if (arguments != null) {
            // The "selectedTags" argument must hold an ArrayList<Long>; the cast is unchecked.
            arrTagIds = requireArguments().get("selectedTags") as ArrayList<Long>
        }
        showTaggedDocuments()
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * The row is removed at once, but the document is only marked trashed and written when the
     * snack bar is dismissed, so undo needs just a reinsert at pos.
     */
    override fun onItemChecked(pos: Int, isChecked: Boolean) {
        if (pos < taggedDocumentList.size) {
            val removedItem = taggedDocumentList[pos]
            showSnackBarForDelete(mBinding.rvTaggedDocs, object : SnackBarListener {
                override fun onSnackBarAction() {
                    taggedDocumentList.add(pos, removedItem)
                    taggedDocumentListAdapter?.notifyItemInserted(pos)
                    mBinding.emptyTaggedDocLayout.visibility = View.GONE
                }

                override fun onSnackBarDismissed() {
                    removedItem.trashed = true
                    CoroutineScope(Dispatchers.IO).launch { documentHelper.updateDocument(removedItem) }
                }
            })
            taggedDocumentList.removeAt(pos)
            if (taggedDocumentList.size == 0) {
                mBinding.emptyTaggedDocLayout.visibility = View.VISIBLE
            }
            taggedDocumentListAdapter?.notifyItemRemoved(pos)
        }
    }


    override fun onItemRemoved(pos: Int) {
        //Do nothing

    }

    override fun onItemMoved(pos: Int) {

    }

    /**
     * Records the views, position and rename flag, then asks for the app lock. The result arrives
     * under REQUEST_CODE_UNLOCK_FILES, where a layout listener on the list can read them back.
     */
    override fun onRenameConfirmed(view: CustomEditText, ellips_view: CustomTextView, clickedPosition: Int, isInEditMode: Boolean) {
        itemview = view
        ellipsizeTextView = ellips_view
        isRenameClicked = true
        this.clickedPosition = clickedPosition
        launchAppLock()
    }

    /**
     * Same flow as rename, but it sets isActionClicked so the unlock result can be told apart.
     */
    override fun onItemMenuShown(view: View, position: Int, isInEditMode: Boolean) {
        itemview = view
        isActionClicked = true
        clickedPosition = position
        launchAppLock()
    }

    override fun onItemLongPressed(pos: Int) {

    }

    /**
     * Without the lock feature, only unlocked documents are sent to purchase, and locked ones
     * carry on. A locked document marks the lock session expired and refreshes the lock display;
     * any other document is locked on its own.
     */
    override fun onItemSelectionChanged(position: Int, isLocked: Boolean) {
        val lockFeature = SubscriptionManager.getInstance(mActivity!!).getLockFeature()
        if (lockFeature == null || !SubscriptionManager.getInstance(mActivity!!).getLockFeature()!!.featureEnabled) {
            if (!taggedDocumentList[position].locked) {
                lockItemPosition = position
                openSubscriptionActivity(1, "action_lock")
                return
            }
        }
        if (taggedDocumentList[position].locked) {
            AppLockPreferences.getInstance(mActivity!!).setLockSessionExpired(true)
            updateUiLockState()
            return
        }
        selectItemForLock(position)
    }

    /**
     * Always asks under REQUEST_CODE_UNLOCK_FILES and passes along whether a passcode lock is set.
     */
    fun launchAppLock() {
        val intent = Intent(mActivity, AppLockActivity::class.java)
        intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, AppLockPreferences.getInstance(mActivity!!).isPassCodeLock)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return here, before super.onActivityResult is reached.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            DocScannerConstants.REQUEST_CODE_UNLOCK_FILES -> {
                // A pending multi-share waits for this unlock; its flag is reset before the sheet
                // shows, so a later unlock does not reopen it.
                if (isMutlipleDocShareSelected) {
                    isMutlipleDocShareSelected = false
                    showMultipleShareDocumentShareSheet()
                } else {
                    val rvTaggedDocs = mBinding.rvTaggedDocs
                    // The listener is attached to the view tree, so its work runs on the list's
                    // next layout pass.
                    rvTaggedDocs.viewTreeObserver.addOnGlobalLayoutListener(ReSyncLockAdapterLayoutListener(rvTaggedDocs, this))
                }
            }
            DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES -> run editDocument@{
                if (data?.extras != null) {
                    val isTagDataChanged = data.getBooleanExtra("tagChanged", false)
                    // A tag change can add documents to this tag view or remove them, so a full
                    // reload replaces the per-item patching below.
                    if (isTagDataChanged) {
                        showTaggedDocuments()
                        return@editDocument
                    }
                    // 0 means the editor deleted nothing; any other value is the id of the deleted
                    // document.
                    val documentId = data.getLongExtra("isDocumentDeleted", 0)
                    val reorderedPath = data.getStringExtra("isReordered") ?: ""
                    val modifiedTitle = data.getStringExtra("savedTitle") ?: ""
                    val isModifiedPageList = data.getBooleanExtra("isPageDeleted", false)
                    val isDocumentLocked = data.getBooleanExtra("isDocumentLocked", false)
                    // The patches apply only to clickedPosition, which was set when the item was
                    // opened; -1 skips them.
                    if (clickedPosition > -1) {
                        if (documentId != 0L) {
                            if (documentPageMap.containsKey(documentId)) {
                                documentPageMap.remove(documentId)
                            }
                            if (documentTagMap.containsKey(documentId)) {
                                documentTagMap.remove(documentId)
                            }
                            // The row is dropped only when the id at clickedPosition matches;
                            // otherwise that item is patched as usual below.
                            if (taggedDocumentList[clickedPosition]._id == documentId) {
                                taggedDocumentList.removeAt(clickedPosition)
                                if (taggedDocumentList.size == 0) {
                                    mBinding.emptyTaggedDocLayout.setVisibility(View.VISIBLE)
                                }
                                taggedDocumentListAdapter?.notifyDataSetChanged()
                                return@editDocument
                            }
                        }
                        taggedDocumentList[clickedPosition].locked = isDocumentLocked
                        if (modifiedTitle.isNotEmpty() && taggedDocumentList[clickedPosition].documentName != modifiedTitle) {
                            taggedDocumentList[clickedPosition].documentName = modifiedTitle
                        }
                        // For example, pages [p0, p1] with a reordered path set p0.previewPath to
                        // that path, so the thumbnail shows the new first page.
                        if (reorderedPath.isNotEmpty()) {
                            val pagesList: List<Page>? = documentPageMap.get(taggedDocumentList[clickedPosition]._id)
                            if ((pagesList?.isNotEmpty()) == true) {
                                pagesList[0].previewPath = reorderedPath
                                documentPageMap.put(taggedDocumentList[clickedPosition]._id, pagesList)
                            }
                            if (modifiedTitle.isNotEmpty()) {
                                taggedDocumentList[clickedPosition].documentName = modifiedTitle
                            }
                        }
                        if (isModifiedPageList) {
                            // runBlocking waits on this thread for the IO query, so the page map
                            // is fresh before the row is redrawn below.
                            val pageList = runBlocking(Dispatchers.IO) {
                                pageHelper.getUnsyncedPages(taggedDocumentList[clickedPosition]._id)?.filterNotNull()
                            }
                            // A null or empty result leaves the previous pages in the map.
                            if (pageList != null && pageList.isNotEmpty()) {
                                documentPageMap.put(taggedDocumentList[clickedPosition]._id, pageList)
                            }
                        }
                        // A locked document with an expired session refreshes the lock display
                        // across the whole list; otherwise only the edited row is redrawn.
                        if (isDocumentLocked && isAppLockUiEnabled()) {
                            updateUiLockState()
                        } else {
                            taggedDocumentListAdapter?.notifyItemChanged(clickedPosition)
                        }
                    }
                }
            }
            DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD -> {
                // After a new passcode is set, the selection is always locked, whichever direction
                // toggleLockSelected was asked for.
                setDocFolderLockDb(true)
            }
            DocScannerConstants.REQUEST_CODE_DELETE_LOCKED_FILES -> {
                // The confirmation appears only after the app lock has been passed.
                showDeleteConfirmation()
            }
            DocScannerConstants.REQUEST_CODE_REMOVE_LOCK -> {
                // The unlock is written only after the passcode check succeeds.
                setDocFolderLockDb(false)
            }
            // The purchase result names the action to resume, and each action resumes only if the
            // lock feature is now enabled.
            DocScannerConstants.REQUEST_CODE_IS_PURCHASED -> if (data != null) {
                val purchaseAction = data.getStringExtra("purchaseAction")
                if (purchaseAction != null) {
                    when (purchaseAction) {
                            "action_lock" -> {
                                val subscriptionManager = SubscriptionManager.getInstance(mActivity!!)
                                val lockFeature = subscriptionManager.getLockFeature()
                                if (lockFeature != null) {
                                    if (lockFeature.featureEnabled) {
                                        // onItemSelectionChanged saved lockItemPosition before the
                                        // purchase screen opened.
                                        selectItemForLock(lockItemPosition)
                                    }
                                }
                            }
                            "action_multi_select_lock" -> {
                                val subscriptionManager = SubscriptionManager.getInstance(mActivity!!)
                                val lockFeature = subscriptionManager.getLockFeature()
                                if (lockFeature != null) {
                                    if (lockFeature.featureEnabled)
                                        // Locks selectedItems as last built by
                                        // onPrepareActionMode.
                                        toggleLockSelected(true)
                                }
                            }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setTaggedDocFragmentListener(listener: TaggedDocFragmentListener) {
        this.taggedDocFragmentListener = listener
    }

    /**
     * Builds the adapter over taggedDocumentList and both maps, then sets up a layout manager and
     * decorations according to isGrid.
     */
    fun setAdapter() {
        taggedDocumentListAdapter = DocumentsListAdapter(mActivity!!, taggedDocumentList, documentPageMap, documentTagMap, isGrid, TaggedDocItemListener(this@TaggedDocListFragment), this@TaggedDocListFragment, this@TaggedDocListFragment)
        if (mBinding.rvTaggedDocs != null) {
            // invalidateItemDecorations only re-runs the decorations already present; those added
            // below go on top of them.
            if (mBinding.rvTaggedDocs.itemDecorationCount > 0) {
                mBinding.rvTaggedDocs.invalidateItemDecorations()
            }
            // Grid mode uses the same column and tablet-landscape rules as onConfigurationChanged,
            // based on the current orientation.
            if (isGrid) {
                mBinding.rvTaggedDocs.layoutManager = GridLayoutManager(
                    activity,
                    DisplayUtils.getColumnCount(mActivity!!)
                )
                if (DisplayUtils.isTablet(mActivity!!) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val paddingBetweenRows = (resources.getDimension(R.dimen.padding_large).toInt() * 1.8f).toInt()
                    val decoration = GridCenterDecoration(paddingBetweenRows)
                    mBinding.rvTaggedDocs.addItemDecoration(decoration)
                    val horizontalPadding = paddingBetweenRows / 2
                    mBinding.rvTaggedDocs.setPadding(horizontalPadding, mBinding.rvTaggedDocs.paddingTop, horizontalPadding, mBinding.rvTaggedDocs.paddingBottom)
                } else {
                    val itemDecoration = ItemOffsetDecoration(resources.getDimension(R.dimen.padding_large).toInt())
                    mBinding.rvTaggedDocs.addItemDecoration(itemDecoration)
                    mBinding.rvTaggedDocs.setPadding(0, mBinding.rvTaggedDocs.paddingTop, 0, mBinding.rvTaggedDocs.paddingBottom)
                }
            } else {
                // List mode uses one column with the line_divider drawable between rows.
                mBinding.rvTaggedDocs.layoutManager = LinearLayoutManager(activity)
                val itemDecorator = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
                val divider = requireActivity().getDrawable(R.drawable.line_divider)
                (divider as Drawable).apply {
                    itemDecorator.setDrawable(this)
                }
                mBinding.rvTaggedDocs.addItemDecoration(itemDecorator)
            }
            // setHasFixedSize tells RecyclerView that changes to its items do not change its own
            // size.
            mBinding.rvTaggedDocs.setHasFixedSize(true)
            mBinding.rvTaggedDocs.adapter = taggedDocumentListAdapter
        }
    }

    fun showDeleteConfirmation() {
        // The dialog is not cancelable, so only its two buttons close it; the positive button runs
        // the delete.
        val dialog = AlertDialog.Builder(requireContext(), R.style.MaterialAlertDialog_Rounded)
        dialog.setMessage(resources.getString(R.string.delete_selected_document_confirmation))
            .setCancelable(false).setPositiveButton(resources.getString(R.string.action_delete)) { dialogInterface, _ ->
                deleteSelectedDocuments(dialogInterface)
            }
            .setNegativeButton(resources.getString(R.string.action_cancel)) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
        val alert = dialog.create()
        alert.show()
    }

    /**
     * Marks each selected document trashed and removes its row, then writes the trashed flag for
     * all of them in one IO coroutine.
     */
    private fun deleteSelectedDocuments(dialog: DialogInterface) {
        dialog.cancel()
        val selected = taggedDocumentListAdapter?.selectedItemIds
        val docList: MutableList<Document> = ArrayList()
        if (selected != null) {
            // Walking from the last entry down means that, with keys ascending, each removeAt
            // leaves the lower positions still to be visited unchanged. For keys 1 and 4, key 4 is
            // removed first, so key 1 still points at the same document.
            for (i in selected.size() - 1 downTo 0) {
                if (selected.valueAt(i)) {
                    // Only the first call has an effect, because onDestroyActionMode sets
                    // mActionMode to null.
                    mActionMode?.finish()
                    val key = selected.keyAt(i)
                    taggedDocumentList[key].trashed = true
                    docList.add(taggedDocumentList[key])
                    taggedDocumentList.removeAt(key)
                    taggedDocumentListAdapter?.notifyItemRemoved(key)
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                docList.forEach { documentHelper.updateDocument(it) }
            }
        }
    }

    private fun setTaggedDocumentList(taggedDocuments: List<Document>) {
        // The cast relies on the helper returning a mutable list, as the ArrayList fallback is.
        taggedDocumentList = taggedDocuments as MutableList<Document>
    }

    fun showZipCreationAlert() {
        // Zips the ids captured when the menu item was clicked; results go to
        // ZipCreationAlertListener.
        zipUtils.prepareZipFile(selectedDocumentsToZip, ZipCreationAlertListener(this))
    }

    fun setExportAsZipSelected() {
        isExportAsZipSelected = true
    }

    fun setMultipleDocShareSelected() {
        isMutlipleDocShareSelected = true
    }

    fun isExportAsZipSelected(): Boolean {
        return isExportAsZipSelected
    }

    /**
     * Tables open TableEditActivity and other documents open NewDocumentEditActivity. Both report
     * back under REQUEST_CODE_DOCUMENT_CHANGES with the extras that onActivityResult reads.
     */
    fun openDocumentEditor(isTable: Boolean) {
        if (isTable) {
            val intent = Intent(mActivity, TableEditActivity::class.java)
            intent.putExtra("new_table", false)
            intent.putExtra("DocumentID", documentToBeEdited._id)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES)
            // API 34 introduced overrideActivityTransition; older versions use
            // overridePendingTransition with the same animations.
            if (Build.VERSION.SDK_INT >= 34) {
                mActivity!!.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.zoom_enter, R.anim.slide_right_out)
            } else {
                mActivity!!.overridePendingTransition(R.anim.zoom_enter, R.anim.slide_right_out)
            }
        } else {
            val intent = Intent(mActivity, NewDocumentEditActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("DocumentID", documentToBeEdited._id)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DOCUMENT_CHANGES)
            if (Build.VERSION.SDK_INT >= 34) {
                mActivity!!.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.zoom_enter, R.anim.slide_right_out)
            } else {
                mActivity!!.overridePendingTransition(R.anim.zoom_enter, R.anim.slide_right_out)
            }
        }
    }

    /**
     * Returns the lock-session-expired flag; updateUiLockState uses that flag as the uILocked
     * value.
     */
    fun isAppLockUiEnabled(): Boolean {
        return AppLockPreferences.getInstance(mActivity!!).isLockSessionExpired
    }

    /**
     * True when a passcode lock is set; toggleLockSelected requires one before it will lock.
     */
    fun isAppLockEnabled(): Boolean {
        return AppLockPreferences.getInstance(requireActivity()).isPassCodeLock
    }

    fun isActionClicked(): Boolean {
        return isActionClicked
    }

    fun resetActionClicked() {
        this.isActionClicked = false
    }

    fun isRenameClicked(): Boolean {
        return isRenameClicked
    }

    fun resetRenameClicked() {
        this.isRenameClicked = false
    }

    /**
     * Redraws the item at clickedPosition only when a position is recorded and activeFlag is true.
     */
    fun notifyClickedItemChanged(activeFlag: Boolean) {
        if (clickedPosition != -1 && activeFlag) {
            taggedDocumentListAdapter?.notifyItemChanged(clickedPosition)
        }
    }

    fun getItemView(): View? {
        return itemview
    }

    fun getEllipsizeTextView(): View? {
        return ellipsizeTextView
    }

    /**
     * Turns selected adapter positions into document ids, following the array's key order;
     * unselected entries are skipped.
     */
    fun getSelectedDocumentIds(): ArrayList<Long> {
        val selected = taggedDocumentListAdapter?.selectedItemIds
        val documentIds = ArrayList<Long>()
        if (selected != null) {
            for (i in 0 until selected.size()) {
                if (selected.valueAt(i)) {
                    val key = selected.keyAt(i)
                    documentIds.add(taggedDocumentList[key]._id)
                }
            }
        }
        return documentIds
    }

    fun setDocFolderLockDb(isLock: Boolean) {
        // The copy lets selectedItems be cleared or refilled while the IO loop is still running.
        val documentsToUpdate = ArrayList<Document>(selectedItems)
        CoroutineScope(Dispatchers.IO).launch {
            for (document in documentsToUpdate) {
                // Only documents whose state actually changes are written.
                if (document.locked != isLock) {
                    document.locked = isLock
                    documentHelper.updateDocument(document)
                }
            }
            // Closing the bar and redrawing wait until every write has finished.
            withContext(Dispatchers.Main) {
                mActionMode?.finish()
                taggedDocumentListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reuses the multi-selection lock path with a one-document selection.
     */
    fun selectItemForLock(position: Int) {
        clickedPosition = position
        selectedItems.clear()
        selectedItems.add(taggedDocumentList[position])
        toggleLockSelected(true)
    }

    /**
     * Without a passcode, the user is first sent to set one, and REQUEST_CODE_SET_NEW_PASSWORD
     * then locks. Locking needs no further check, while unlocking must pass the app lock under
     * REQUEST_CODE_REMOVE_LOCK.
     */
    fun toggleLockSelected(isLock: Boolean) {
        if (!isAppLockEnabled()) {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            intent.putExtra("isCalledFromDocEditActivity", true)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_SET_NEW_PASSWORD)
            return
        }
        if (isLock) {
            setDocFolderLockDb(isLock)
        } else {
            val intent = Intent(mActivity, AppLockActivity::class.java)
            intent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.putExtra(AppLockConstants.KEY_IS_PASSCODE_LOCK, isAppLockEnabled())
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_REMOVE_LOCK)
        }
    }

    fun showMultipleShareDocumentShareSheet() {
        // Loads the documents for the captured ids, waiting on this thread, so their sizes can be
        // computed before the sheet is shown.
        val selectedDoc = runBlocking(Dispatchers.IO) {
            documentHelper.getDocumentsByIds(selectedDocumentsToZip.toLongArray())
        }

        fileShareSheet.computeDocumentSizes(selectedDoc)
        // only_table is true when every loaded document has type "table": three loaded with three
        // tables gives true, and three with two gives false. If the load returns null, both sizes
        // are null and the value is also true.
        val onlyTables = selectedDoc?.filter { it.documentType == "table" } as MutableList<Document>?

        val bundle = Bundle().apply {
            putBoolean("only_table", selectedDoc?.size == onlyTables?.size)
            // IMAGE_LIST is read again from the adapter's current selection, before clearSelection
            // below empties it.
            putLongArray("IMAGE_LIST", getSelectedDocumentIds().toLongArray())
            putBoolean("isSelectedMultipleDocuments", true)
        }
        fileShareSheet.arguments = bundle
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(fileShareSheet, "MultipleDocumentShareSheet")
        // Allows the commit even after state has been saved, since this method can run from
        // onActivityResult.
        transaction.commitAllowingStateLoss()
        // The selection is dropped once the sheet has been queued.
        clearSelection()
    }

    /**
     * Drops the reference without finishing the bar, unlike clearSelection.
     */
    fun clearActionMode() {
        mActionMode = null
    }

    /**
     * Clears the documents' flags and the adapter's selection, then finishes the bar, which runs
     * onDestroyActionMode.
     */
    fun clearSelection() {
        for (i in taggedDocumentList.indices) {
            taggedDocumentList[i].isSelected = false
        }
        taggedDocumentListAdapter?.exitActionMode()
        mActionMode?.finish()
    }

    /**
     * Brings each document's uILocked display flag in line with the lock state, and redraws only
     * when something changed.
     */
    fun updateUiLockState() {
        uiFilteredList.clear()
        if (isAppLockEnabled()) {
            // With a passcode set, locked documents whose uILocked differs from the session flag
            // take its value: an expired session shows them locked, otherwise they show unlocked.
            uiFilteredList.addAll(taggedDocumentList.filter { it.locked && it.uILocked != (isAppLockUiEnabled()) })
            uiFilteredList.forEachIndexed { index, document -> document.uILocked = (isAppLockUiEnabled()) }
        } else {
            // With no passcode set, documents still shown as locked are unlocked in memory only;
            // nothing is written to the database here.
            uiFilteredList.addAll(taggedDocumentList.filter { it.uILocked })
            uiFilteredList.forEachIndexed { index, document ->
                document.locked = false
                document.uILocked = false
            }
        }
        if (uiFilteredList.isNotEmpty()) {
            Log.logDebug("setUiLocked", "TagList notifyDataSetChanged")
            taggedDocumentListAdapter?.notifyDataSetChanged()
        }
    }

}
