/*
 * Shows one workflow's actions, lets the user add, remove and configure them, and saves them to
 * the database with sync records. onViewCreated loads the parent WorkFlow and its items, wraps
 * them with marker rows (appID 1004 at the head in edit mode, 1003 at the tail) and hands that
 * same list to WorkFlowActionAdapter, whose callbacks edit it in place. onClick, fed by the picker
 * dialog, adds an item at once or starts a sign-in whose loginSuccess completes the add. New items
 * and chosen folders are written at once; removals and flagged updates wait for
 * saveWorkFlowChanges, and discardChanges restores the list from backupList.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.ListFolderResult
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentWorkflowActionBinding
import com.zoho.android.documentscanner.databinding.WorkFlowActionListBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseActivityCloud
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionAdapter
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.notebook.sdk.ui.NotebookSDK_UI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam
import com.onedrive.sdk.extensions.Item

/**
 * The fragment is its own listener for the adapter, the picker dialog buttons, the placeholder
 * keys and every cloud client service built for it. Among the service callbacks, loginSuccess,
 * onPrivateSpaceIdError and onError carry behaviour. The adapter callbacks onAddAction,
 * onItemAction, onFolderSelected and the two rename callbacks are where the shared list and the
 * editing state change.
 */
class WorkflowActionFragment : BaseFragment(), View.OnClickListener,
    DropBoxClientService.DropBoxServiceCallback, GoogleClientService.GoogleServiceCallback,
    OneDriveClientService.OneDriveServiceCallback,
    WorkFlowActionAdapter.WorkFlowActionListener,NotebookClientService.NoteBookServiceCallback,
ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback,ZohoExpenseClientService.ZohoExpenseCallback{
    /**
     * The row whose destination folder is being chosen. onFolderSelected sets it before launching
     * a picker, and onActivityResult and updateFolderIdOrPath write the returned folder into it,
     * so a result arriving without a prior onFolderSelected changes nothing.
     */
    var workFlowChild: WorkFlowItems? = null
    /**
     * Snapshot of the adapter list taken when edit mode is entered from the toolbar.
     * handleBackPressed compares against it to detect changes, and discardChanges copies it back.
     * addAll copies references, so the snapshot holds the same item objects as the live list.
     */
    private var backupList: ArrayList<WorkFlowItems>? = null
    /**
     * The one list shared with WorkFlowActionAdapter, so every add or remove here must be followed
     * by a notify call on the adapter. Layout after onViewCreated: an appID 1004 row at index 0
     * only in edit mode, then the stored items, then one appID 1003 row at the end.
     */
    private var workFlowAdapterItems: ArrayList<WorkFlowItems>? = null
    /**
     * The row's text view that shows the folder name; it is refreshed after a folder comes back
     * from a picker.
     */
    var select_folder_view: CustomTextView? = null
    /**
     * The service entry chosen in onClick; loginSuccess reads it later to know which action to
     * add. Being lateinit, reading it before any onClick has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var Items: ListItems
    private lateinit var mBinding: FragmentWorkflowActionBinding
    lateinit var toolBarBinding: AppToolBarBinding
    private lateinit var wfActionListBinding: WorkFlowActionListBinding
    /**
     * Dialog that hosts the action picker layout; onAddAction shows it and each picker branch of
     * onClick dismisses it before doing its work.
     */
    private var alertView: AlertDialog? = null
    var workFlowActionAdapter: WorkFlowActionAdapter? = null
        private set
    /**
     * Holder of the rename row being edited, set by onRenameEditToggled. The placeholder key
     * branches of onClick insert text through it, and onItemAction clears it when the rename
     * action is removed.
     */
    private var renameHolder: WorkFlowActionAdapter.RenameHolder? = null
    /**
     * True when arguments were read in onViewCreated; together with the tablet check it decides
     * whether back, delete and discard finish the hosting activity.
     */
    var isCalledFromActivity: Boolean = false
    /**
     * Controls the head marker row, the adapter's edit state and which toolbar items show; toggled
     * by the toolbar, saving and discardChanges.
     */
    private var isEditMode: Boolean = false
    /**
     * Set from the WORK_FLOW_PARENT_NEW argument. While true, new items are not flagged as
     * updated, saving takes the insert-or-update branch, deleting and discarding remove the parent
     * outright, the delete menu item is hidden, and checkSubscription lets the action through.
     */
    private var isCreationInProgress: Boolean = false
    var workFlowParent: WorkFlow? = null
    /**
     * Local flow id read from the WORK_FLOW_PARENT argument; loading items in onViewCreated and
     * reloading them in the sync listener both dereference it with !!, so it must be set before
     * either runs.
     */
    var workFlowParentId: String? = null
    /**
     * Items removed in this edit session. They stay in the database until saveWorkFlowChanges
     * processes them and then clears this list.
     */
    private val deletedWorkFlowItems: ArrayList<WorkFlowItems> = ArrayList()
    /**
     * When this equals "xls", onViewCreated hides the expense action in the picker.
     */
    private var shareMimeType: String? = null
    /**
     * Set when an account is already signed in but a per-service id still has to be fetched. The
     * next loginSuccess then adds the pending item instead of checking ids again. onClick resets
     * it on every tap.
     */
    private var isZohoNeedIds = false
    /**
     * Each dependency below is built on first access by invoking a WorkflowServiceProvider made
     * with this fragment and an index, then cast to the declared type. A mismatched cast therefore
     * fails with ClassCastException at that first access, not at construction.
     */
    val localPrefs: LocalPrefs by lazy { WorkflowServiceProvider(this, 0)() as LocalPrefs }
    val serviceListItems: List<ListItems> by lazy { WorkflowServiceProvider(this, 9)() as List<ListItems> }
    val templateModel: TemplateModel by lazy { WorkflowServiceProvider(this, 10)() as TemplateModel }
    /**
     * These helpers are singleton objects; lazy only defers the reference to first use.
     */
    val workFlowItemHelper: WorkFlowItemHelper by lazy { WorkFlowItemHelper }
    private val syncHelper: SyncHelper by lazy { SyncHelper }
    val workFlowHelper: WorkFlowHelper by lazy { WorkFlowHelper }
    private val dropBoxClientService: DropBoxClientService by lazy { WorkflowServiceProvider(this, 1)() as DropBoxClientService }
    private val oneDriveClientService: OneDriveClientService by lazy { WorkflowServiceProvider(this, 2)() as OneDriveClientService }
    private val zohoWorkDriveClientService: ZohoWorkDriveClientService by lazy { WorkflowServiceProvider(this, 3)() as ZohoWorkDriveClientService }
    private val zohoExpenseClientService: ZohoExpenseClientService by lazy { WorkflowServiceProvider(this, 4)() as ZohoExpenseClientService }
    private val notebookClientService: NotebookClientService by lazy { WorkflowServiceProvider(this, 5)() as NotebookClientService }
    private val googleClientService: GoogleClientService by lazy { WorkflowServiceProvider(this, 6)() as GoogleClientService }
    private var saveChangeAlertDialog: AlertDialog? = null
    private var deleteAlertDialog: AlertDialog? = null
    private val appPrefs: AppPreferences by lazy { WorkflowServiceProvider(this, 7)() as AppPreferences }
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so sync events reach this
     * screen only while its view exists.
     */
    private val syncListener = object : SyncUpdateListenerImpl() {
        // Sync model names that trigger a list reload in onSyncModel; any other model name is
        // ignored.
        private val SYNC_MODULES: ArrayList<String> = arrayListOf(
            "WORKFLOW_ACTION", "WORKFLOW"
        )

        // Refreshes only the in-memory parent from the database, on a background coroutine and
        // only while the fragment is visible; the item list is left as is.
        override fun onSyncUpdated(sync: Sync) {
            if (this@WorkflowActionFragment.isVisible) {
                CoroutineScope(Dispatchers.IO).launch {
                    workFlowParentId?.let {
                        workFlowParent = workFlowHelper.getWorkFlowByFlowId(it)
                    }
                }
            }
        }

        // Reloads the stored items and rebuilds the shared list around the marker rows so the
        // adapter keeps its head and tail rows. Example: the list [1004, A, B, 1003] with reloaded
        // items [A', B', C'] becomes [1004, A', B', C', 1003], followed by a full
        // notifyDataSetChanged.
        override fun onSyncModel(syncModel: String) {
            if (SYNC_MODULES.contains(syncModel)) {
                // runBlocking makes the calling thread wait for the database read; the cast to
                // ArrayList throws ClassCastException if the helper returns another List type.
                val reloadedItems = runBlocking(Dispatchers.IO) {
                    workFlowItemHelper.getWorkFlowItemsByParentId(workFlowParentId!!)
                } as ArrayList<WorkFlowItems>
                // The list and adapter are changed on the main thread because the RecyclerView
                // reads them there.
                CoroutineScope(Dispatchers.Main).launch {
                    workFlowAdapterItems?.let { list ->
                        val headMarkers = list.filter { it.appID == 1004 }
                        val tailMarkers = list.filter { it.appID == 1003 }
                        list.clear()
                        list.addAll(headMarkers)
                        list.addAll(reloadedItems)
                        list.addAll(tailMarkers)
                    }
                    workFlowActionAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Workflow name captured in onViewCreated and passed to the adapter, which owns the title
     * shown and edited afterwards.
     */
    private var title: String = ""
    private val storageUtils: StorageUtils by lazy {
        WorkflowServiceProvider(this, 8)() as StorageUtils
    }

    override fun onItemCreated(boxItem: Metadata) {

    }

    override fun onFolderListed(entry: ListFolderResult?, done: Boolean) {

    }

    /**
     * Shows the placeholder key panel while a rename row is being edited and hides it when editing
     * stops. A null holder hides the panel only if it is currently visible, and in every case the
     * holder is remembered for later key taps.
     */
    override fun onRenameEditToggled(
        isEditing: Boolean,
        editingHolder: WorkFlowActionAdapter.RenameHolder?
    ) {
        renameHolder = editingHolder
        if (editingHolder != null) {
            if (isEditing) {
                // Focus goes to the rename field first so that a key tapped afterwards inserts
                // into that field.
                editingHolder.tempEdit?.requestFocus()
                mBinding.nameTempRecyclerNew.visibility = View.VISIBLE
            } else {
                hideRenameView(editingHolder)
            }
        }else {
            if (mBinding.nameTempRecyclerNew.visibility == View.VISIBLE)
                hideRenameView(editingHolder)
        }
    }

    /**
     * For each placeholder found in the text, sets its key to visible when editing and to gone
     * otherwise; keys whose placeholder is absent keep their current visibility. Example: text
     * holding the date placeholder with isEditing false hides keyDate and leaves the other keys
     * alone.
     */
    override fun onRenameChanged(
        editingHolder: WorkFlowActionAdapter.RenameHolder,
        text: String?,
        isEditing: Boolean
    ) {
        // Null or empty text changes no key.
        if (!text.isNullOrEmpty()) {
            // A fresh TemplateModel is built on each call; this local shadows the lazy
            // templateModel property.
            val templateModel = TemplateModel(requireContext())
            if (text.toString().contains(templateModel.datePlaceholder)) {
                setViewVisible(mBinding.keyDate,isEditing)
            }
            if (text.toString().contains(templateModel.dayPlaceholder)) {
                setViewVisible(mBinding.keyDay,isEditing)
            }
            if (text.toString().contains(templateModel.yearPlaceholder)) {
                setViewVisible(mBinding.keyYear,isEditing)
            }
            if (text.toString().contains(templateModel.monthPlaceholder)) {
                setViewVisible(mBinding.keyMonth,isEditing)
            }
            if (text.toString().contains(templateModel.timePlaceholder)) {
                setViewVisible(mBinding.keyTime,isEditing)
            }
            if (text.toString().contains(templateModel.hourPlaceholder)) {
                setViewVisible(mBinding.keyHour,isEditing)
            }
            if (text.toString().contains(templateModel.minutesPlaceholder)) {
                setViewVisible(mBinding.keyMinutes,isEditing)
            }
            if (text.toString().contains(templateModel.secondsPlaceholder)) {
                setViewVisible(mBinding.keySeconds,isEditing)
            }
            if (text.toString().contains(templateModel.namePlaceholder)) {
                setViewVisible(mBinding.keyDocument,isEditing)
            }
            if (text.toString().contains(templateModel.labelPlaceholder)) {
                setViewVisible(mBinding.keyReceipt,isEditing)
            }
            if (text.toString().contains(templateModel.scannerNamePlaceholder)) {
                setViewVisible(mBinding.keyZohoScanner,isEditing)
            }
            if (text.toString().contains(templateModel.deviceModelPlaceholder)) {
                setViewVisible(mBinding.keyDeviceModel,isEditing)
            }
        }
    }

    /**
     * Hides the key panel and takes focus off the rename field; a null holder only hides the
     * panel.
     */
    fun hideRenameView(holder: WorkFlowActionAdapter.RenameHolder?) {
        mBinding.nameTempRecyclerNew.visibility = View.GONE
        holder?.tempEdit?.clearFocus()
    }

    /**
     * Builds a new action for the current parent, computes its order, and inserts it into the
     * database right away so it has a local _id before any save. For appId 1001 the folder name is
     * the default folder string; otherwise a non-empty folderId becomes both the folder id and the
     * folder name, and a null or empty one leaves both unset.
     */
    fun createWorkItem(
        appId: Int?,
        appName: String?,
        format: String?,
        folderId: String?
    ): WorkFlowItems {
        val workFlowItem = WorkFlowItems()
        workFlowItem.appID = appId
        workFlowItem.appName = appName
        workFlowItem.fileFormat = format
        workFlowItem.workParentFlowID = workFlowParent?.workFlowID
        if (appId == 1001) {
            workFlowItem.folderName = requireContext().getString(R.string.workdrive_default_folder)
        } else if (!folderId.isNullOrEmpty()) {
            workFlowItem.folderID = folderId
            workFlowItem.folderName = folderId
        }
        // Logs the order value computed by getOrderIndex, which is null only when the list is null
        // or empty.
        Log.logDebug(
            "DocScanSyncworkFlow",
            "getOrderIndex() : " + getOrderIndex()
        )
        // New actions go after the current last one, or before the trailing "add" row when none is ordered yet
        workFlowItem.orderIndex =
            getOrderIndex() ?: (workFlowAdapterItems?.size?.minus(2)?.toDouble() ?: 0.0)
        // Outside creation the item is flagged as updated, so the updated branch of
        // saveWorkFlowChanges writes it and creates its sync record. During creation it stays
        // unflagged and the creation branch handles it instead.
        workFlowItem.updated = !isCreationInProgress
        workFlowItem.uploadWorkFlowLocalVer = Date()
        workFlowItem.uploadWorkFlowRemoteVer = Date()
        // runBlocking holds the calling thread until the insert returns. A null result leaves _id
        // null, which makes saveWorkFlowChanges insert the item again if it is saved during
        // creation.
        runBlocking(Dispatchers.IO) {
            workFlowItemHelper.insertWorkFlowItem(workFlowItem)?.let {
                workFlowItem._id = it.toInt()
            }
        }
        return workFlowItem
    }

    /**
     * Returns one more than the highest orderIndex in the shared list, marker rows included.
     * Example: orderIndex values 0.0, 1.0 and 2.0 sort to a last value of 2.0, giving 3.0. Returns
     * null for a null or empty list, which sends createWorkItem to its size-based fallback.
     */
    fun getOrderIndex(): Double? {
        val sortedItems = workFlowAdapterItems?.sortedBy { it.orderIndex }
        sortedItems?.lastOrNull()?.let {
            return it.orderIndex + 1
        }
        return null
    }

    private fun resolveStoragePath(name: String): String {
        val storagePath = storageUtils.storagePath
        if (storagePath != null) {
            return "$storagePath/../$name"
        }
        return "../$name"
    }

    /**
     * Creates and stores the item, gives the adapter a title from the service name when it has
     * none, inserts the item just before the tail row and refreshes the toolbar. Example: [1004,
     * A, 1003] of size 3 gets the new item at index 2, becoming [1004, A, N, 1003], and
     * notifyItemInserted(2) is sent because size - 2 is now 2.
     */
    private fun addWorkItemAndRefresh(
        app_Id: Int?,
        app_name: String?,
        format: String?,
        folderId: String?
    ) {
        val newItem = createWorkItem(app_Id, app_name, format, folderId)
        Log.logDebug(
            "DocScanSyncworkFlow",
            "order : " + newItem.orderIndex
        )

        // An empty or blank title takes the service name, and row 0 is rebound so the header shows
        // it.
        if (workFlowActionAdapter?.title?.isBlank() == true) {
            workFlowActionAdapter?.title = app_name.orEmpty()
            workFlowActionAdapter?.notifyItemChanged(0)
        }else if (workFlowActionAdapter?.title?.isEmpty() == true){
            workFlowActionAdapter?.title = app_name.orEmpty()
            workFlowActionAdapter?.notifyItemChanged(0)
        }
        // The insert index is size - 1, which is the tail marker's position; the !! requires the
        // list to be non-null, and the list must hold at least the tail row for the index to be
        // valid.
        workFlowAdapterItems?.add(workFlowAdapterItems!!.size - 1, newItem)
        workFlowActionAdapter?.inEditMode = isEditMode
        workFlowActionAdapter?.notifyItemInserted(if (workFlowAdapterItems != null) workFlowAdapterItems!!.size - 2 else 0)
        // The toolbar is rebuilt because save visibility depends on the title and on the number of
        // real items.
        updateToolbarMenu(toolBarBinding.toolBar.menu)
    }

    /**
     * Writes the session's changes and queues sync records, in three passes: items of the shared
     * list, then removed items, then the parent workflow. Marker rows and items with a null appID
     * are skipped. Any exception stops the remaining passes and is only printed. It runs on an IO
     * coroutine when saved from the toolbar and on the calling thread when saved from the
     * back-press dialog.
     */
    private fun saveWorkFlowChanges(workFlow: WorkFlow) {
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_SAVE)
        try {
            // Iterating a copy allows the creation branch to remove and re-add entries in the live
            // list; changing a list while iterating it would throw
            // ConcurrentModificationException. Indexes still match because each replacement keeps
            // the list's length.
            val copyList: ArrayList<WorkFlowItems> = ArrayList()
            copyList.addAll(workFlowAdapterItems!!)
            copyList.forEachIndexed { index, workFlowItems ->
                val appId = workFlowItems.appID
                if (appId != null && appId != 1003 && appId != 1004) {
                    Log.logDebug(
                        "DocScanSyncworkFlow",
                        workFlowItems.appName + " -- " + workFlowItems.orderIndex + " " + index
                    )

                    Log.logDebug(
                        "DocScanSyncworkFlow",
                        "WORKFLOW : " + workFlowParent?.workFlowName
                                + " " + workFlowParent?.remoteWorkFlowId
                    )

                    // Flagged items are cleared before the update, so the stored row no longer
                    // carries the flag.
                    if (workFlowItems.updated) {
                        Log.logDebug(
                            "DocScanSyncworkFlow",
                            "WORKFLOW_ACTION_TYPE updation : " + workFlowItems.appName
                        )
                        workFlowItems.updated = false
                        workFlowItemHelper.updateWorkFlowItem(workFlowItems)
                        DocScanApplication.getSyncHandler()?.let {
                            // The sync record gets 1000 when the item has no remote action id and
                            // 1001 when it has one (the debug log below labels the same test
                            // create or update). It also gets the parent's local id, false, and
                            // whether the parent lacks a remote id.
                            it.createOrUpdateSyncRecord(
                                "WORKFLOW_ACTION",
                                workFlowItems._id!!.toLong(),
                                if (workFlowItems.remoteWorkFlowActionId == null) 1000 else 1001,
                                workFlow._id.toLong(),
                                false,
                                workFlowParent?.remoteWorkFlowId == null
                            )
                        }
                    } else if (isCreationInProgress) {
                        // During creation, unflagged items are inserted if they never got a local
                        // id and updated otherwise. A sync record is queued only when an id is
                        // known afterwards.
                        var result = workFlowItems._id
                        if (workFlowItems._id == null) {
                            result = workFlowItemHelper.insertWorkFlowItem(workFlowItems)?.toInt()
                        } else {
                            workFlowItemHelper.updateWorkFlowItem(workFlowItems)
                        }
                        Log.logDebug(
                            "DocScanSyncworkFlow",
                            "WORKFLOW_ACTION_TYPE creation : " + workFlowItems.appName + "--->" + workFlow._id
                        )
                        if (result != null) {
                            workFlowItems._id = result
                            // The stored item is put back at the same index, so the adapter's list
                            // holds the instance that now carries the id.
                            workFlowAdapterItems?.removeAt(index)
                            workFlowAdapterItems?.add(index, workFlowItems)
                            Log.logDebug(
                                "DocScanSyncworkFlow",
                                "WORKFLOW_ACTION_TYPE ${if (workFlowItems.remoteWorkFlowActionId == null) "create" else "update"}" +
                                        " " + workFlowAdapterItems!!.size
                            )
                            DocScanApplication.getSyncHandler()?.let {
                                it.createOrUpdateSyncRecord(
                                    "WORKFLOW_ACTION",
                                    result.toLong(),
                                    if (workFlowItems.remoteWorkFlowActionId == null) 1000 else 1001,
                                    workFlow._id.toLong(),
                                    false,
                                    workFlowParent?.remoteWorkFlowId == null
                                )
                            }
                        }
                    }
                }
            }

            // Each removed item is read back from the database by its _id. An item with no remote
            // action id is deleted locally and its pending sync record is updated. One with a
            // remote id is marked removed, saved, and given a 1003 sync record.
            if (deletedWorkFlowItems.isNotEmpty()) {
                deletedWorkFlowItems.forEach { deletedItem ->
                    Log.logDebug(
                        "DocScanSyncworkFlow", "WORKFLOW_ACTION_TYPE deletion : " + deletedItem.appName
                    )
                    val deletedWorkFlow =
                        runBlocking(Dispatchers.IO) {
                            // _id!! requires every removed item to have been inserted already,
                            // which createWorkItem does when it adds an item.
                            workFlowItemHelper.getWorkFlowItemById(deletedItem._id!!)
                        }
                    if (deletedWorkFlow?.remoteWorkFlowActionId == null) {
                        // Never synced: drop it locally together with its pending sync record
                        DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceItemDao()?.deleteItem(deletedWorkFlow!!)
                        syncHelper.updateSyncById(
                            deletedWorkFlow!!._id!!.toLong(),
                            "WORKFLOW_ACTION"
                        )
                    } else {
                        deletedWorkFlow.removed = true
                        DocScanApplication.getSyncHandler()?.let {
                            it.createOrUpdateSyncRecord(
                                "WORKFLOW_ACTION",
                                deletedWorkFlow._id!!.toLong(),
                                1003
                            )
                        }
                        workFlowItemHelper.updateWorkFlowItem(deletedWorkFlow)
                    }
                }
                // Cleared so the next save does not process the same removals again.
                deletedWorkFlowItems.clear()
            }
            // The parent's record is written after the item passes, with 1000 when it has no
            // remote id and 1001 when it has one. This happens on every save that reaches this
            // point, even when no item changed.
            DocScanApplication.getSyncHandler()?.let {
                it.createOrUpdateSyncRecord(
                    "WORKFLOW",
                    workFlow._id.toLong(),
                    if (workFlowParent?.remoteWorkFlowId == null) 1000 else 1001
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a boolean onto VISIBLE or GONE; GONE also frees the view's layout space.
     */
    private fun setViewVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Same steps as addWorkItemAndRefresh, with the format fixed to application/pdf, no folder,
     * and no change to the adapter title.
     */
    private fun addPdfWorkItemAndRefresh(app_Id: Int?, app_name: String?) {
        val newItem = createWorkItem(app_Id, app_name, "application/pdf", null)
        Log.logDebug(
            "DocScanSyncworkFlow",
            "order : " + newItem.orderIndex
        )
        workFlowAdapterItems?.add(workFlowAdapterItems!!.size - 1, newItem)
        workFlowActionAdapter?.inEditMode = isEditMode
        workFlowActionAdapter?.notifyItemInserted(if (workFlowAdapterItems != null) workFlowAdapterItems!!.size - 2 else 0)
        updateToolbarMenu(toolBarBinding.toolBar.menu)
    }

    /**
     * Handles the toolbar menu: save validates and persists, delete asks for confirmation after
     * the subscription check, and any other item enters edit mode.
     */
    private fun toggleEditFromMenu(menuItem: MenuItem?) {
        when (menuItem?.itemId) {
            R.id.menuHeader_save -> {
                var status = true
                var charStatus = true
                if (workFlowAdapterItems != null) {

                    // Validates the rename template held by the adapter and stores it in the
                    // rename action's folderName. Example: a template containing "scan/../x"
                    // contains "/..", so status becomes false, an invalid-location toast is shown
                    // and nothing is saved. A template whose resolved text matches
                    // FileUtils.fileNameValidateRegex anywhere gives the invalid-name toast
                    // instead.
                    workFlowAdapterItems?.filter {
                        it.appID ==1008
                    }.orEmpty().forEach{
                        if(it.appID == 1008){
                            val regex = workFlowActionAdapter?.renameString
                            status = regex?.contains("/..") != true
                            var templateModel = TemplateModel(requireContext())
                            // regex!! requires the adapter to hold a rename string whenever a
                            // rename action is present.
                            var resolvedTemplateString = templateModel.resolvePlaceholders(regex!!).trim()
                            charStatus = !resolvedTemplateString.contains(FileUtils.fileNameValidateRegex)
                            it.folderName = regex
                        } }
                }

                // A null or empty list is never saved; no message is shown in that case.
                if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                    if(status==false) {
                        Toast.makeText(requireContext(), requireContext().getString(R.string.invalid_location),Toast.LENGTH_SHORT).show()
                    }else if (charStatus==false){
                        Toast.makeText(requireContext(), requireContext().getString(R.string.invalid_name),Toast.LENGTH_SHORT).show()
                    }else{
                        // Saving runs off the main thread. Edit mode is left, and the adapter and
                        // toolbar are updated, only after it finishes and back on Main, since
                        // views may only be touched there.
                        CoroutineScope(Dispatchers.IO).launch {
                            workFlowParent?.let { saveWorkFlowChanges(it) }
                            withContext(Dispatchers.Main) {
                                isEditMode = false
                                workFlowActionAdapter?.setEditMode(false, false)
                                updateToolbarMenu(toolBarBinding.toolBar.menu)
                            }
                        }
                    }
                }

            }
            R.id.menuHeader_delete -> {
                // Deleting an existing workflow needs the subscription check to pass; during
                // creation that check always passes.
                if (checkSubscription()) {
                    deleteWorkFlow()
                }
            }
            else -> {
                // The snapshot is taken now, so backupList reflects the list as it stood when
                // editing began.
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_EDIT)
                isEditMode = true
                workFlowActionAdapter?.setEditMode(true, false)
                backupList = ArrayList()
                workFlowAdapterItems?.let {
                    backupList?.addAll(it)
                }
                updateToolbarMenu(toolBarBinding.toolBar.menu)
            }
        }
    }

    /**
     * Dismisses the delete confirmation; the dialog is kept in deleteAlertDialog for reuse.
     */
    private fun deleteWorkFlowDialogDismiss() {
        deleteAlertDialog?.dismiss()
    }

    override fun logFailed() {

    }

    /**
     * Finishes an add that was waiting for a sign-in or a missing id, reading Items from the last
     * onClick. If isZohoNeedIds is already set, the id fetch has ended and the item is added.
     * Otherwise, when the service for Items still lacks its id, the flag is set and the fetch
     * starts. Example: a signed-out tap on appID 1001 calls ensureLoggedIn; the first loginSuccess
     * finds no private space id, sets the flag and calls ensureLoggedIn again; the next
     * loginSuccess adds the item.
     */
    override fun loginSuccess() {
        if (isZohoNeedIds) {
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        }else if (localPrefs.getZohoPrivateSpaceId() == null && Items.appID == 1001){
            isZohoNeedIds = true
            zohoWorkDriveClientService.ensureLoggedIn()
        }else if (localPrefs.getZohoNotebookId() == null && Items.appID == 1000){
            isZohoNeedIds= true
            notebookClientService.login()
        }else if (localPrefs.getZohoExpenseOrgId() == null && Items.appID == 1007) {
            isZohoNeedIds = true
            zohoExpenseClientService.getDefaultOrganizationId()
        }else {
            // No id is missing, so the flag is cleared, the temporary app-lock exemption set
            // before sign-in is turned off, and the item is added.
            isZohoNeedIds = false
            (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(false)
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        }
    }

    override fun onLogoutDone() {

    }

    override fun onOperationFailed() {

    }

    /**
     * Opens a folder picker activity with NEED_FOLDER set. Its result returns through
     * onActivityResult under REQUEST_FOLDER and is then written to workFlowChild by
     * updateFolderIdOrPath.
     */
    fun openServiceActivity(i: Class<*>) {
        var target = Intent(requireContext(), i)
        target.putExtra("NEED_FOLDER",true)
        startActivityForResult(target, DocScannerConstants.REQUEST_FOLDER)
    }


    override fun onNotebookCreated(item: NoteBookItem) {

    }

    override fun onNotebookItemsLoaded(isSuccess: Boolean, list: ArrayList<NoteBookItem>?) {

    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {

    }

    override fun onItemReady(item: ZohoWorkDriveItem?) {

    }

    override fun onFileUploaded(file: File?) {

    }

    override fun onFolderItemsLoaded(isLoginRequired: Boolean, folders: ArrayList<ZohoWorkDriveItem>?) {

    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {

    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {

    }

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?) {

    }

    override fun onUploadSuccess() {}

    override fun onUploadComplete() {}

    override fun onTaskFailure() {}

    override fun logoutSuccess() {}

    override fun onLogoutSuccess() {}


    /**
     * Shows a non-cancelable message that the team private space was not found.
     */
    override fun onPrivateSpaceIdError() {
        val message = requireContext().getString(R.string.private_space_not_found)
        val title = requireContext().getString(R.string.team_private_space)
        val alertDialog = createInfoDialog(message, title)
        alertDialog?.show()
    }

    /**
     * Shows a non-cancelable message that no expense organization was found.
     */
    override fun onError() {
        val message = requireContext().getString(R.string.organization_not_found)
        val title = requireContext().getString(R.string.expense_title)
        val alertDialog = createInfoDialog(message, title)
        alertDialog?.show()
    }


    /**
     * Routes every click: the picker buttons add an action, and the key buttons insert a
     * placeholder into the rename field. Each picker branch dismisses the picker, selects the
     * first service entry with its appID, and refuses a second action of that appID with a toast.
     * It then adds the action, asks for storage permission first, or starts a sign-in when the
     * entry has no userName.
     */
    override fun onClick(v: View) {
        // Reset so that a flag left by an earlier unfinished add does not send the next
        // loginSuccess straight to adding.
        isZohoNeedIds = false
        if (v == wfActionListBinding.actionSaveDirectory) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT)
            alertView?.dismiss()
            val storageArray = serviceListItems.filter { it.appID == 888 }
            // Indexing [0] throws IndexOutOfBoundsException when no service entry has this appID.
            Items = storageArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                // forEach is inline, so the return inside it leaves onClick itself, not just the
                // loop, once a duplicate is found.
                workFlowAdapterItems?.forEach{
                    if(it.appID==  888){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            (requireContext() as BaseActivity).checkStoragePermission {
                // The add runs only inside the permission callback, so a denied permission adds
                // nothing.
                addWorkItemAndRefresh(Items.appID, Items.application, "application/pdf", null)
            }
        } else if (v == wfActionListBinding.actionSavePicture) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT)
            alertView?.dismiss()
            val picArray = serviceListItems.filter { it.appID == 1005 }
            Items = picArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  1005){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            (requireContext() as BaseActivity).checkStoragePermission {
                addWorkItemAndRefresh(Items.appID, Items.application, "application/pdf", null)
            }
        } else if (v == wfActionListBinding.actionSaveDocument) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT)
            alertView?.dismiss()
            val docArray = serviceListItems.filter { it.appID == 1006 }
            Items = docArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  1006){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            (requireContext() as BaseActivity).checkStoragePermission {
                addWorkItemAndRefresh(Items.appID, Items.application, "application/pdf", null)
            }
        } else if (v == wfActionListBinding.actionEmail) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_EMAIL_SELECT)
            alertView?.dismiss()
            val addArray = serviceListItems.filter { it.appID == 1002 }
            Items = addArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  1002){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            // Email actions are added directly, with no sign-in step.
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        } else if (v == wfActionListBinding.actionGoogle) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_GOOGLEDRIVE_SELECT)
            alertView?.dismiss()
            val googleArray = serviceListItems.filter { it.appID == 111 }
            Items = googleArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  111){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            // With no userName, a sign-in is started only when online, and the method returns
            // without adding. The add is left to loginSuccess, and offline users get a toast
            // instead.
            if (Items.userName == null) {
                if ((requireActivity() as BaseActivity).isOnline()) {
                    (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(true)
                    googleClientService.signInIfNeeded()
                } else {
                    Toast.makeText(requireContext(), R.string.no_internet_settings, Toast.LENGTH_SHORT).show()
                }
                return
            }
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        } else if (v == wfActionListBinding.actionDropBox) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_DROPBOX_SELECT)
            alertView?.dismiss()
            val dropBoxArray = serviceListItems.filter { it.appID == 222 }
            Items = dropBoxArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  222){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            if (Items.userName == null) {
                if ((requireActivity() as BaseActivity).isOnline()) {
                    (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(true)
                    this.dropBoxClientService.login(true)
                } else {
                    Toast.makeText(requireContext(), R.string.no_internet_settings, Toast.LENGTH_SHORT).show()
                }
                return
            }
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        } else if (v == wfActionListBinding.actionOneDrive) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_ONEDRIVE_SELECT)
            alertView?.dismiss()
            val oneDriveArray = serviceListItems.filter { it.appID == 777 }
            Items = oneDriveArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  777){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            if (Items.userName == null) {
                if ((requireActivity() as BaseActivity).isOnline()) {
                    (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(true)
                    this.oneDriveClientService.oneDriveLoginOrLogout(false)
                } else {
                    Toast.makeText(requireContext(), R.string.no_internet_settings, Toast.LENGTH_SHORT).show()
                }
                return
            }
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        } else if (v == wfActionListBinding.actionNoteBook) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_NOTEBOOK_SELECT)
            alertView?.dismiss()
            val noteBookArray = serviceListItems.filter { it.appID == 1000 }
            Items = noteBookArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  1000){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            if (Items.userName == null) {
                if ((requireActivity() as BaseActivity).isOnline()) {
                    (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(true)
                    notebookClientService.login()
                } else {
                    Toast.makeText(requireContext(), R.string.no_internet_settings, Toast.LENGTH_SHORT).show()
                }
                return
            }
            // Signed in but without a notebook id: the flag makes the next loginSuccess add the
            // item after login has run again.
            if (localPrefs.getZohoNotebookId() == null) {
                isZohoNeedIds=true
                notebookClientService.login()
                return
            }
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        }else if (v == wfActionListBinding.actionZohoWorkDrive) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_WORKDRIVE_SELECT)
            alertView?.dismiss()
            val zohoWorkDriveArray = serviceListItems.filter { it.appID == 1001 }
            Items = zohoWorkDriveArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  1001){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            if (Items.userName == null) {
                if ((requireActivity() as BaseActivity).isOnline()) {
                    (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(true)
                    zohoWorkDriveClientService.ensureLoggedIn()
                } else {
                    Toast.makeText(requireContext(), R.string.no_internet_settings, Toast.LENGTH_SHORT).show()
                }
                return
            }
            // Signed in but without a private space id: the flag makes the next loginSuccess add
            // the item once the id is fetched.
            if (localPrefs.getZohoPrivateSpaceId() == null){
                isZohoNeedIds = true
                zohoWorkDriveClientService.ensureLoggedIn()
                return
            }
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        } else if (v == wfActionListBinding.actionZohoExpense) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_EXPENSE_SELECT)
            alertView?.dismiss()
            val zohoExpenseArray = serviceListItems.filter { it.appID == 1007 }
            Items = zohoExpenseArray[0]
            if(workFlowAdapterItems != null && workFlowAdapterItems?.isNotEmpty()==true){
                workFlowAdapterItems?.forEach{
                    if(it.appID==  1007){
                        Toast.makeText(requireContext(),resources.getString(R.string.worlflow_exists,Items.application),Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
            if (Items.userName == null) {
                if ((requireActivity() as BaseActivity).isOnline()) {
                    (requireActivity() as BaseActivity).setDisableTempAppLockStatusForNow(true)
                    zohoWorkDriveClientService.ensureLoggedIn()
                } else {
                    Toast.makeText(requireContext(), R.string.no_internet_settings, Toast.LENGTH_SHORT).show()
                }
                return
            }
            // Signed in but without an expense organization id: the default organization is
            // requested, and the flag makes the next loginSuccess add the item.
            if (localPrefs.getZohoExpenseOrgId() == null){
                isZohoNeedIds = true
                zohoExpenseClientService.getDefaultOrganizationId()
                return
            }
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        }else if (v == wfActionListBinding.actionRenameDocument) {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_RENAME_DOCUMENT_SELECT)
            alertView?.dismiss()
            val addArray = serviceListItems.filter { it.appID == 1008 }
            Items = addArray[0]
            // Rename actions are added directly, with no duplicate check or sign-in step.
            addPdfWorkItemAndRefresh(Items.appID, Items.application)
        } else if (v == mBinding.keyDate) {
            // Each key hides itself and inserts its placeholder into the field of renameHolder;
            // onRenameChanged is what makes keys visible again.
            val datePlaceholder = templateModel.datePlaceholder
            mBinding.keyDate.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, datePlaceholder)
        } else if (v == mBinding.keyDay) {
            val dayPlaceholder = templateModel.dayPlaceholder
            mBinding.keyDay.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, dayPlaceholder)
        } else if (v == mBinding.keyYear) {
            val yearPlaceholder = templateModel.yearPlaceholder
            mBinding.keyYear.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, yearPlaceholder)
        } else if (v == mBinding.keyMonth) {
            val monthPlaceholder = templateModel.monthPlaceholder
            mBinding.keyMonth.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, monthPlaceholder)
        } else if (v == mBinding.keyTime) {
            val timePlaceholder = templateModel.timePlaceholder
            mBinding.keyTime.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, timePlaceholder)
        } else if (v == mBinding.keyHour) {
            val hourPlaceholder = templateModel.hourPlaceholder
            mBinding.keyHour.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, hourPlaceholder)
        } else if (v == mBinding.keyMinutes) {
            val minutesPlaceholder = templateModel.minutesPlaceholder
            mBinding.keyMinutes.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, minutesPlaceholder)
        } else if (v == mBinding.keySeconds) {
            val secondsPlaceholder = templateModel.secondsPlaceholder
            mBinding.keySeconds.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, secondsPlaceholder)
        } else if (v == mBinding.keyDocument) {
            val namePlaceholder = templateModel.namePlaceholder
            mBinding.keyDocument.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, namePlaceholder)
        } else if (v == mBinding.keyReceipt) {
            val labelPlaceholder = templateModel.labelPlaceholder
            mBinding.keyReceipt.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, labelPlaceholder)
        } else if (v == mBinding.keyDocScanner) {
            // This key inserts altScannerPlaceholder, which onRenameChanged does not look for, so
            // this key's visibility is changed only here.
            val scannerPlaceholder = templateModel.altScannerPlaceholder
            mBinding.keyDocScanner.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, scannerPlaceholder)
        }else if (v == mBinding.keyZohoScanner) {
            val scannerPlaceholder = templateModel.scannerNamePlaceholder
            mBinding.keyZohoScanner.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, scannerPlaceholder)
        }else if (v == mBinding.keyDeviceModel) {
            val deviceNamePlaceholder = templateModel.deviceModelPlaceholder
            mBinding.keyDeviceModel.visibility = View.GONE
            workFlowActionAdapter?.insertFormatSpan(renameHolder, deviceNamePlaceholder)
        }
    }

    /**
     * Builds a non-cancelable dialog whose body is a themed TextView. Linkify.ALL turns web
     * addresses, emails and phone numbers in the message into links, and LinkMovementMethod makes
     * them tappable. The OK button has no listener, so it only closes the dialog. Padding is 20 on
     * the sides and 10 on top, from dimension resources, and 0 when resources are unavailable.
     */
    fun createInfoDialog(message: String?, title: String?): AlertDialog? {
        val message1 = TextView(requireContext())
        message1.setPadding(requireContext().resources?.getDimension(R.dimen.dp20)?.toInt() ?: 0, requireContext().resources?.getDimension(
            R.dimen.dp10)?.toInt() ?: 0,requireContext().resources?.getDimension(R.dimen.dp20)?.toInt() ?: 0 , 0)
        message1.setTextColor(ColorUtils.resolveThemeAttr(requireContext(), R.attr.appTextColor, R.color.defaultTextColor))
        val s = SpannableString(message)
        Linkify.addLinks(s, Linkify.ALL)
        message1.text = s
        message1.movementMethod = LinkMovementMethod.getInstance()
        val alertDialog =
            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle).setCancelable(false)
                .setTitle(title)
                .setView(message1)
                .setPositiveButton(
                    R.string.dialog_ok,

                    null
                ).create()
        return alertDialog
    }

    /**
     * Inflates the screen and, separately, the action picker layout, which onViewCreated later
     * sets as a dialog's content. The sync listener is registered here and removed in
     * onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent and without attaching, and bound so mBinding gives access to the
        // toolbar and the key views.
        val view = inflater.inflate(R.layout.fragment_workflow_action, null, false)
        mBinding = FragmentWorkflowActionBinding.bind(view)
        toolBarBinding = mBinding.toolbarWorkFlow
        val wfActionListview = inflater.inflate(R.layout.work_flow_action_list, null, false)
        wfActionListBinding = WorkFlowActionListBinding.bind(wfActionListview)
        registerSyncListener(syncListener)
        return mBinding.root
    }

    /**
     * Set-up must run in this order: toolbar, arguments, picker dialog and click listeners, item
     * loading with marker rows, then the adapter and the toolbar state that depends on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBarBinding.toolBar.navigationIcon =
            requireContext().getDrawable(R.drawable.ic_baseline_arrow_back_24)?.apply {
                setTint(
                    ColorUtils.resolveThemeAttr(
                        requireContext(),
                        R.attr.colorPrimary,
                        R.color.colorPrimary
                    )
                )
            }
        toolBarBinding.toolBar.setNavigationOnClickListener { handleBackPressed() }
        toolBarBinding.toolBar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.mainSettingsBackground,
                R.color.colorDefaultAlertDialogBg
            )
        )
        toolBarBinding.titleTextView.text =
            resources.getString(R.string.work_flow_create_custom_workflow)
        toolBarBinding.titleEditText.visibility = View.GONE
        toolBarBinding.toolBar.inflateMenu(R.menu.work_flow_menu)
        // Every menu click is consumed here and passed to toggleEditFromMenu.
        toolBarBinding.toolBar.setOnMenuItemClickListener {
            toggleEditFromMenu(it)
            true
        }
        // Arguments are read only on phones or when the host activity was started with extras.
        // Otherwise workFlowParent and workFlowParentId must already be set on this fragment,
        // because the !! dereferences below throw on null.
        if (!DisplayUtils.isTablet(requireContext()) || (requireContext() as AppCompatActivity).intent.extras != null) {
            isCalledFromActivity = true
            workFlowParentId = requireArguments().getString("WORK_FLOW_PARENT")
            // runBlocking waits for the parent lookup, so the workflow name is available when the
            // title is read further down.
            workFlowParent = runBlocking(Dispatchers.IO) {
                workFlowParentId?.let { workFlowHelper.getWorkFlowByFlowId(it) }
            }
            isEditMode = requireArguments().getBoolean("isInEditMode", false)
            isCreationInProgress = requireArguments().getBoolean("WORK_FLOW_PARENT_NEW", false)
            shareMimeType = requireArguments().getString("shareMimeType")
        }
        val adapterDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
        adapterDialog.setView(wfActionListBinding.root)
        alertView = adapterDialog.create()
        val alertBinding = wfActionListBinding
        alertBinding.actionSaveDirectory.setOnClickListener(this)
        alertBinding.actionSaveDocument.setOnClickListener(this)
        alertBinding.actionSavePicture.setOnClickListener(this)
        alertBinding.actionEmail.setOnClickListener(this)
        alertBinding.actionGoogle.setOnClickListener(this)
        alertBinding.actionDropBox.setOnClickListener(this)
        alertBinding.actionOneDrive.setOnClickListener(this)
        alertBinding.actionZohoWorkDrive.setOnClickListener(this)
        alertBinding.actionNoteBook.setOnClickListener(this)
        alertBinding.actionZohoExpense.setOnClickListener(this)
        alertBinding.actionRenameDocument.setOnClickListener(this)
        // Only the exact value "xls" hides the expense action; any other or null mime type leaves
        // it shown.
        if(shareMimeType == "xls"){
            alertBinding.actionZohoExpense.visibility = View.GONE
        }

        mBinding.keyDocument.setOnClickListener(this)
        mBinding.keyDocScanner.setOnClickListener(this)
        mBinding.keyZohoScanner.setOnClickListener(this)
        mBinding.keyDate.setOnClickListener(this)
        mBinding.keyMonth.setOnClickListener(this)
        mBinding.keyYear.setOnClickListener(this)
        mBinding.keyDay.setOnClickListener(this)
        mBinding.keyTime.setOnClickListener(this)
        mBinding.keyMinutes.setOnClickListener(this)
        mBinding.keyHour.setOnClickListener(this)
        mBinding.keySeconds.setOnClickListener(this)
        mBinding.keyReceipt.setOnClickListener(this)
        mBinding.keyDeviceModel.setOnClickListener(this)

        // workFlowParent!! requires a parent found for the id; a missing parent throws
        // NullPointerException here.
        title = workFlowParent?.workFlowName!!

        // The cast throws ClassCastException if the helper returns a List that is not an
        // ArrayList.
        workFlowAdapterItems = runBlocking(Dispatchers.IO) {
            workFlowItemHelper.getWorkFlowItemsByParentId(workFlowParentId!!)
        } as ArrayList<WorkFlowItems>
        // The head marker is added only when the screen opens in edit mode, which
        // isWorkFlowEmpty's size - 2 count relies on.
        if(isEditMode) {
            val flow = WorkFlowItems()
            flow.appID = 1004
            workFlowAdapterItems?.add(0, flow)
        }
        // The tail marker is added in both modes; addWorkItemAndRefresh inserts new items just
        // before it.
        workFlowAdapterItems?.let {
            val flow = WorkFlowItems()
            flow.appID = 1003
            it.add(flow)
        }
        mBinding.flowActionRecycler.layoutManager = LinearLayoutManager(requireContext())
        mBinding.flowActionRecycler.itemAnimator = DefaultItemAnimator()
        // The adapter receives the same list instance, so changes made in this fragment show after
        // a notify, without handing over a new list.
        workFlowActionAdapter =
            WorkFlowActionAdapter(requireContext(), workFlowAdapterItems!!, this, isEditMode,title)
        mBinding.flowActionRecycler.adapter = workFlowActionAdapter

        updateToolbarMenu(toolBarBinding.toolBar.menu)
    }

    /**
     * Recomputes the toolbar from the edit state: save and edit titles are tinted with the primary
     * color, and the delete item is hidden while a workflow is being created. In view mode the
     * title shows the adapter's title and the icon is the back arrow; in edit mode it shows a
     * fixed heading and the close icon.
     */
    fun updateToolbarMenu(menu: Menu) {
        val saveItem = menu.findItem(R.id.menuHeader_save)
        saveItem.title = SpannableString(saveItem.title.toString()).apply {
            setSpan(
                ForegroundColorSpan(
                    ColorUtils.resolveThemeAttr(
                        requireContext(),
                        R.attr.colorPrimary,
                        R.color.colorPrimary
                    )
                ),
                0,
                length,
                0
            )
        }
        if (isEditMode){
            // Save shows in edit mode only with a non-empty adapter title and at least one real
            // item. Example: [1004, A, 1003] with title "Scan" shows save, and [1004, 1003] hides
            // it.
            saveItem.isVisible = workFlowActionAdapter!=null && workFlowActionAdapter?.title!=null && workFlowActionAdapter?.title?.isNotEmpty() == true && !isWorkFlowEmpty()
        }else{
            // isEditMode is false in this branch, so save is always hidden outside edit mode.
            saveItem.isVisible = isEditMode
        }

        val deleteItem = menu.findItem(R.id.menuHeader_delete)
        deleteItem.isVisible = !isCreationInProgress

        val editItem = menu.findItem(R.id.menuHeader_select)
        editItem.isVisible = !isEditMode
        editItem.title = SpannableString(editItem.title.toString()).apply {
            setSpan(
                ForegroundColorSpan(
                    ColorUtils.resolveThemeAttr(
                        requireContext(),
                        R.attr.colorPrimary,
                        R.color.colorPrimary
                    )
                ),
                0,
                length,
                0,
            )
        }
        toolBarBinding.titleTextView.text = if (isEditMode) {
            requireContext().getString(if (isCreationInProgress) R.string.work_flow_create_custom_workflow else R.string.work_flow)
        } else {
            workFlowActionAdapter?.title
        }
        toolBarBinding
            .toolBar.navigationIcon = requireContext().getDrawable(if(isEditMode) R.drawable.ic_close else R.drawable.ic_baseline_arrow_back_24)?.apply {
                setTint(ColorUtils.resolveThemeAttr(requireContext(), R.attr.colorPrimary, R.color.colorPrimary))
        }
    }

    /**
     * Remembers the row and its text view, then opens the folder picker for the row's appID.
     * Picker activities return under REQUEST_FOLDER, the document-tree chooser under request 1025,
     * and the notebook list through the notebook SDK UI. The appIDs 1005 and 1006, and any appID
     * not listed, open nothing.
     */
    override fun onFolderSelected(feature: WorkFlowItems, folderView: CustomTextView) {
        select_folder_view = folderView
        workFlowChild = feature
        putLowScore()
        when (feature.appID) {
            222 -> {
                openServiceActivity(DropBoxServiceActivityCloud::class.java)
            }

            777 -> {
                openServiceActivity(OneDriveServiceActivityCloud::class.java)
            }

            888 -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The tree picker is asked for both read and write URI permission on the chosen
                // directory.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(
                    Intent.createChooser(intent, "Choose directory"),
                    1025
                )
            }

            111 -> {
                openServiceActivity(GoogleDriveActivity::class.java)
            }

            1000 -> {
                NotebookSDK_UI.showNotebookList(requireContext() as AppCompatActivity)
            }
            1001 ->{
                openServiceActivity(ZoHoWorkDriveServiceActivityCloud::class.java)
            }
            1005, 1006 -> {

            }
            1007 ->{
                openServiceActivity(ZohoExpenseActivityCloud::class.java)
            }
        }
    }

    /**
     * Returns true for a plan whose service_limit is -1. Otherwise, while an existing workflow is
     * being changed it opens the subscription screen and returns false. During creation it returns
     * true. A null workflow feature skips the limit check.
     */
    fun checkSubscription(): Boolean {
        if (SubscriptionManager.getInstance(requireContext()).workFlowFeature != null) {
            val workFlowFeature: Feature? = SubscriptionManager.getInstance(requireContext()).workFlowFeature
            // -1 marks an unlimited workflow plan
            if (workFlowFeature!!.service_limit == -1) {
                return true
            }
        }
        if (!isCreationInProgress) {
            openSubscriptionActivity(1, "action_workflow")
            return false
        }
        return true
    }

    /**
     * In edit mode both marker rows are in the list, so it is empty when size - 2 is at most 0:
     * size 2 gives 0, which is empty, and size 3 gives 1, which is not; a null list counts as
     * empty. Outside edit mode it is empty only for a non-null list with no rows at all.
     */
    fun isWorkFlowEmpty(): Boolean {
        return if (isEditMode){
             (workFlowAdapterItems?.size?.minus(2) ?: -1) <= 0
        }else
            workFlowAdapterItems != null && workFlowAdapterItems?.isEmpty() ?: false
    }

    /**
     * In edit mode: an unchanged list is discarded, a changed but empty one leads to
     * deleteWorkFlow, and anything else shows the save prompt. Outside edit mode it returns a
     * result to the host activity and finishes it on phones or when opened from an activity.
     */
    fun handleBackPressed() {
        if (isEditMode) {
            // Compares the string forms of both lists element by element, so order changes count
            // as changes; a null backupList prints as "null" and never matches a list.
            if (workFlowAdapterItems.toString() == backupList.toString()) {
                discardChanges()
            } else {
                if (isWorkFlowEmpty()) {
                    deleteWorkFlow()
                } else {
                    // The save prompt is built once and reused. Its save button calls
                    // saveWorkFlowChanges on the calling thread, and cancel only closes the
                    // prompt.
                    if (saveChangeAlertDialog == null) {
                        val adapterDialog =
                            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                        adapterDialog.setTitle(R.string.yes_work_flow)
                        adapterDialog.setPositiveButton(R.string.dialog_button_save) { _, _ ->
                            saveWorkFlowChanges(workFlowParent!!)
                        }
                        adapterDialog.setNegativeButton(R.string.dialog_button_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        saveChangeAlertDialog = adapterDialog.create()
                    }
                    saveChangeAlertDialog?.show()
                }
            }
        } else {
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_CANCEL)
            // An empty or untitled workflow returns RESULT_CANCELED with the parent extra removed
            // from the intent, so the caller gets no workflow id.
            if (isWorkFlowEmpty() || workFlowActionAdapter?.title?.isEmpty() == true) {
                requireActivity().intent.removeExtra("WORK_FLOW_PARENT")
                requireActivity().setResult(Activity.RESULT_CANCELED, requireActivity().intent)
                if (!DisplayUtils.isTablet(requireContext()) || isCalledFromActivity) requireActivity().finish()
            } else {
                // Otherwise RESULT_OK is returned with the parent's local id under
                // WORK_FLOW_PARENT.
                if (!DisplayUtils.isTablet(requireContext()) || isCalledFromActivity) {
                    val intent = Intent()
                    intent.putExtra("WORK_FLOW_PARENT", workFlowParentId)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                }
                if (!DisplayUtils.isTablet(requireContext()) || isCalledFromActivity) requireActivity().finish()
            }
        }
    }

    /**
     * During creation the parent is deleted in the background, the result is cancelled, and the
     * screen finishes when it is a phone or was opened from an activity. For an existing workflow
     * a reusable confirmation dialog is shown, and confirming marks workFlowParent as removed.
     */
    fun deleteWorkFlow() {
        if (isCreationInProgress) {
            requireActivity().intent.removeExtra("WORK_FLOW_PARENT")
            requireActivity().setResult(Activity.RESULT_CANCELED, requireActivity().intent)
            CoroutineScope(Dispatchers.IO).launch {
                workFlowParent?.let { workFlowHelper.deleteWorkFlow(it) }
            }
            if (!DisplayUtils.isTablet(requireContext()) || isCalledFromActivity) requireActivity().finish()
        } else {
            if (deleteAlertDialog == null) {
                val adapterDialog =
                    AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                adapterDialog.setTitle(requireContext().resources.getString(R.string.wf_delete_dialog_title))
                adapterDialog.setPositiveButton(requireContext().resources.getString(R.string.delete)) { _, _ ->
                    deleteWorkFlowDialogDismiss()
                    workFlowParent!!.removed = true
                }
                adapterDialog.setNegativeButton(R.string.cancel) { _, _ -> deleteWorkFlowDialogDismiss() }
                deleteAlertDialog = adapterDialog.create()
            }
            deleteAlertDialog?.show()
        }
    }

    /**
     * During creation the new parent is deleted and the screen closes with a cancelled result, as
     * in deleteWorkFlow. Otherwise edit mode ends and the list is restored from the snapshot.
     */
    fun discardChanges(){
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_CANCEL)
        if (isCreationInProgress) {
            CoroutineScope(Dispatchers.IO).launch {
                workFlowParent?.let { workFlowHelper.deleteWorkFlow(it) }
            }
            requireActivity().intent.removeExtra("WORK_FLOW_PARENT")
            requireActivity().setResult(Activity.RESULT_CANCELED, requireActivity().intent)
            if (!DisplayUtils.isTablet(requireContext()) || isCalledFromActivity) requireActivity().finish()
        } else {
            isEditMode = false
            // Cleared and refilled in place so the adapter, which holds this same instance, sees
            // the restored rows; assigning a new list would leave the adapter on the old one.
            workFlowAdapterItems?.clear()
            backupList?.let {
                workFlowAdapterItems?.addAll(it)
            }
            workFlowActionAdapter?.setEditMode(isEditMode, true)
            updateToolbarMenu(toolBarBinding.toolBar.menu)
        }
    }


    /**
     * Removes the row at position and remembers it for saveWorkFlowChanges, which deletes it from
     * the database; until then it stays stored. Removing the rename action also closes the key
     * panel and forgets its holder.
     */
    override fun onItemAction(feature: WorkFlowItems, position: Int) {
        if (checkSubscription()) {
            if(feature.appID == 1008){
                hideRenameView(renameHolder)
                renameHolder =null
            }
            putLowScore()
            workFlowAdapterItems?.get(position)?.let {
                deletedWorkFlowItems.add(it)
            }
            workFlowAdapterItems?.removeAt(position)
            // A full refresh is used, which also rebinds rows whose positions moved after the
            // removal.
            workFlowActionAdapter?.notifyDataSetChanged()
            updateToolbarMenu(toolBarBinding.toolBar.menu)
        }
    }

    /**
     * The picker opens only when the subscription check passes.
     */
    override fun onAddAction() {
        if (checkSubscription()) {
            putMediumScore()
            alertView?.show()
        }
    }


    /**
     * Routes returned results: Google sign-in, cloud folder pickers, local folder pickers,
     * notebook selection under request 100, and picked email contacts. Non-OK results are ignored
     * in every branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GoogleDriveActivity.requestCodeSignIn) {
            if (resultCode == Activity.RESULT_OK) {
                // data!! requires a non-null intent whenever Google sign-in reports RESULT_OK.
                googleClientService.handleSignInResult(data!!)
            }
        } else if (requestCode == DocScannerConstants.REQUEST_FOLDER) {
            if (resultCode == Activity.RESULT_OK) {
                updateFolderIdOrPath(
                    data,
                    false)
            }
        } else if (requestCode == DocScannerConstants.REQUEST_LOCAL_FOLDER) {
            if (resultCode == Activity.RESULT_OK) {
                updateFolderIdOrPath(
                    data,
                    true
                )
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras fall back to a "notebook not selected" name and an empty id. The
                // row is flagged as updated so the next save queues a sync record, and the
                // database is written at once.
                workFlowChild?.folderName = data?.getStringExtra("NOTEBOOK_NAME") ?: requireContext().getString(R.string.notebook_not_selected)
                workFlowChild?.folderID = data?.getStringExtra("NOTEBOOK_ID") ?: ""
                workFlowChild?.updated = true
                select_folder_view?.text = workFlowChild?.folderName
                CoroutineScope(Dispatchers.IO).launch {
                    workFlowChild?.let { workFlowItemHelper.updateWorkFlowItem(it) }
                }
            }
        } else if (requestCode == DocScannerConstants.REQUEST_EMAIL_CONTACT) {
            if (resultCode == Activity.RESULT_OK) {
                // The contact's email column is read from the first row of the returned URI.
                // Nothing is added when the cursor is null or empty or the email is empty, and the
                // cursor is closed in all these cases.
                val contactUri = data!!.data
                val cursor = requireActivity().contentResolver.query(contactUri!!, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val email = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS))
                    val adapter = workFlowActionAdapter
                    if(adapter!=null && !email.isNullOrEmpty()) {
                        adapter.addEmailContact(email,adapter.serviceHolder,adapter.items,true)
                    }
                }
                cursor?.close()
            }
        }
    }

    /**
     * Writes a chosen folder into workFlowChild, updates the database on IO and then the row's
     * text on Main. A local pick is turned into a path by storageUtils, which becomes both id and
     * name, and a null path changes nothing. A cloud pick reads the destination extras, defaulting
     * to the root folder name and an empty id.
     */
    fun updateFolderIdOrPath(data: Intent?, isPublicPathSelected: Boolean) {
        if(isPublicPathSelected){
            // data?.data!! requires the result intent to carry a URI; a missing one throws
            // NullPointerException.
            val path =  storageUtils.getDocumentPath(data?.data!!)
            if (path != null) {
                workFlowChild?.folderName = path
                workFlowChild?.folderID = path
                CoroutineScope(Dispatchers.IO).launch {
                    workFlowChild?.let { workFlowItemHelper.updateWorkFlowItem(it) }
                    withContext(Dispatchers.Main) {
                        select_folder_view?.text = workFlowChild?.folderName
                    }
                }
            }
        }else{
            workFlowChild?.folderName =
                data?.extras?.getString(
                    "DESTINATION_FOLDER_DIRECTORY"
                ) ?: requireContext().getString(R.string.dropbox_root_folder_name)
            workFlowChild?.folderID = data?.extras?.getString("DESTINATION_FOLDER_ID") ?: ""
            CoroutineScope(Dispatchers.IO).launch {
                workFlowChild?.let { workFlowItemHelper.updateWorkFlowItem(it) }
                withContext(Dispatchers.Main) {
                    select_folder_view?.text = workFlowChild?.folderName
                }
            }
    }
    }

    /**
     * Calls the Dropbox service's login(false) on every resume; the first resume also creates the
     * lazy service.
     */
    override fun onResume() {
        super.onResume()
        dropBoxClientService.login(false)
    }
    /**
     * Unregisters the listener registered in onCreateView, so sync events stop touching views once
     * they are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterSyncListener(syncListener)
    }

}
