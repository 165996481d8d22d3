/*
 * Hosts the screen that shows, builds and edits one workflow: a parent WorkFlow and its
 * WorkFlowItems rows. It runs as a FrameLayout inside an activity or, on tablets, under a
 * SettingsActionListener. initiateViews reads the parent and mode flags, loads the rows, adds an
 * extra top row in edit mode and a trailing row, and hands that one list to WorkFlowActionAdapter.
 * A new row goes through the picker dialog's onClick, which may wait for a storage permission or a
 * service sign-in (answered in loginSuccess) before setListItems inserts it. Folder picks return
 * through onUpdateFolder and showNoteBookUI, and Save rewrites the stored rows in the background
 * before onBackProgress reports the result and closes the screen.
 */
package com.zoho.android.documentscanner.views

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dropbox.core.v2.files.ListFolderResult
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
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
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel.ExpenseUploadResponse
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionAdapter
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.notebook.sdk.ui.NotebookSDK_UI
import com.zoho.android.documentscanner.apptics.ZAEvents

import java.io.File
import java.util.ArrayList

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.uiThread

/**
 * Serves as adapter listener, as click listener for the picker rows and placeholder chips, and as
 * callback for every client it creates. The context passed in must be an AppCompatActivity that is
 * also a BaseActivity, since methods here cast it to both types.
 */
@SuppressLint("ViewConstructor")
class WorkFlowActionActivityView(internal val mContext: Context) : FrameLayout(mContext), WorkFlowActionAdapter.WorkFlowActionListener, View.OnClickListener, DropBoxClientService.DropBoxServiceCallback, GoogleClientService.GoogleServiceCallback, OneDriveClientService.OneDriveServiceCallback, NotebookClientService.NoteBookServiceCallback, ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback, ZohoExpenseClientService.ZohoExpenseCallback {

    /**
     * Read for the IDs that the notebook, work-drive and expense entries need (zohoNotebookId,
     * zohoPrivateSpaceId, zohoExpenseOrgId); a null value sends the flow through sign-in again.
     */
    private val preference: LocalPrefs by lazy {
        LocalPrefs(context)
    }

    /**
     * Supplies the placeholder strings that the key chips insert into the rename template.
     */
    private val templateModel: TemplateModel by lazy {
        TemplateModel(mContext)
    }
    /**
     * Service entries built once, on first use. Each click branch takes the first entry with its
     * appID, so if an appID is absent from this list, the [0] lookup throws
     * IndexOutOfBoundsException.
     */
    private val mServiceFormatList by lazy {
        FileUtils(mContext).getAdapterListItems(LocalPrefs(mContext).isZohoZillumUser())
    }
    /**
     * Content of the add-action picker dialog, inflated without a parent on first use; onClick
     * compares clicked views against its rows by identity.
     */
    private val layoutView: View by lazy {
        (mContext as AppCompatActivity).layoutInflater.inflate(R.layout.work_flow_action_list, null)
    }
    /**
     * Assigned in init, so it is ready before any other member reads it.
     */
    private lateinit var mainView: View
    /**
     * Entry last picked in onClick; loginSuccess and the permission callbacks read it later, and
     * reading it before any pick throws UninitializedPropertyAccessException.
     */
    lateinit var Items: ListItems
    /**
     * True when setup came from the intent extras; then every close path finishes the activity,
     * even on a tablet, instead of asking the listener to remove this view.
     */
    private var isCalledFromActivity: Boolean = false

    var workFlowActionAdapter: WorkFlowActionAdapter? = null
    /**
     * Workflow being shown; initViews needs it non-null because the title and the row query read
     * it with !!.
     */
    internal var workFlowParent: WorkFlow? = null
    /**
     * Row whose folder is being chosen, kept from onFolderSelected until the result reaches
     * onUpdateFolder or showNoteBookUI.
     */
    internal var workFlowChild: WorkFlowItems? = null
    /**
     * Backing list shared with the adapter by reference; each change to it here is followed by a
     * notify call so the RecyclerView matches it.
     */
    private var workFlowAdapterItems: ArrayList<WorkFlowItems>? = null
    /**
     * Deep copy of the rows taken when the edit menu item is pressed; onBackPressed compares
     * against it and discardChanges restores from it.
     */
    private var backupList: ArrayList<WorkFlowItems>? = null
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(mContext)
    }
    private val storageUtils: StorageUtils by lazy {
        StorageUtils(context)
    }

    /**
     * Holds the WorkFlowHelper object; its deletes run on an Anko background thread.
     */
    internal val workHelper: WorkFlowHelper by lazy {
        WorkFlowHelper
    }

    /**
     * Holds the WorkFlowItemHelper object used for row queries, saves, deletes and folder updates.
     */
    internal val workFlowItemHelper: WorkFlowItemHelper by lazy {
        WorkFlowItemHelper
    }

    /**
     * True when the workflow feature's service_limit is -1. Otherwise it equals
     * isCreationInProgress, so only a workflow still being created may be changed without that
     * limit value.
     */
    private val hasFullAccess: Boolean
        get() {
            // A missing workflow feature falls through to the same isCreationInProgress result.
            return if (SubscriptionManager.getInstance(mContext).workFlowFeature != null) {
                if (SubscriptionManager.getInstance(mContext).workFlowFeature!!.service_limit == -1) {
                    true
                } else {
                    isCreationInProgress
                }
            } else {
                isCreationInProgress
            }
        }


    /**
     * Each client is built on first use with the host activity and this view as callback. The
     * calls shown here only start sign-in or pass on a sign-in result.
     */
    private val dropBoxClientService by lazy { DropBoxClientService(mContext as AppCompatActivity, this, true) }
    private val oneDriveClientService: OneDriveClientService by lazy { OneDriveClientService(mContext as Activity, this, true) }
    private val zohoWorkDriveClientService: ZohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(mContext as Activity, this, true) }
    private val zohoExpenseClientService: ZohoExpenseClientService by lazy { ZohoExpenseClientService(mContext as Activity, this, true) }
    private val notebookClientService: NotebookClientService by lazy { NotebookClientService(mContext as Activity, this, true) }
    private val googleClientService: GoogleClientService by lazy { GoogleClientService(mContext as Activity, this, true) }

    private val appPrefs: AppPreferences by lazy { AppPreferences(mContext) }

    /**
     * Rename row holder that chip clicks insert into; set from onRenameEditToggled and cleared
     * when the rename row is removed.
     */
    internal var renameHolder: WorkFlowActionAdapter.RenameHolder? = null

    /**
     * Decides whether closing or discarding skips the confirmation, which toolbar title shows,
     * whether Delete is offered, and whether the tablet listener creates or updates.
     */
    internal var isCreationInProgress = false
    internal var isEditMode = false
    internal var settingsActionListener: SettingsActionListener? = null
    private var title: String = ""


    /**
     * When it equals "xls", initClickListener hides the expense option in the picker.
     */
    private var shareMimeType: String? = null

    /**
     * Folder label of the row being edited, refreshed when its folder result arrives.
     */
    var select_folder_view: CustomTextView? = null

    /**
     * Set when a sign-in starts only to fetch a missing account ID; loginSuccess then adds the row
     * at once instead of checking IDs again.
     */
    private var isZohoNeedIds: Boolean = false

    /**
     * Dialogs built once and reused; saveChangeAlertDialog and deleteAlertDialog are built the
     * first time they are needed.
     */
    private var alertView: AlertDialog? = null
    private var saveChangeAlertDialog: AlertDialog? = null
    private var deleteAlertDialog: AlertDialog? = null

    /**
     * Inflates the screen layout without a parent and adds it to fill this view; the list, toolbar
     * handlers and dialogs are wired only when initiateViews runs.
     */
    init {
        mainView = LayoutInflater.from(context).inflate(R.layout.activity_work_flow_item, null)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mainView)
    }

    /**
     * Entry point for the host. On the tablet path setActionListener must be called first, because
     * initViews reads the bundle from that listener with !!.
     */
    internal fun initiateViews() {
        initViews()
    }

    /**
     * On a tablet with no intent extras, the values come from settingsActionListener's bundle.
     * Otherwise any intent extras are used and isCalledFromActivity is set. If neither applies,
     * workFlowParent stays null and the title line throws.
     */
    private fun initViews() {
        setUpToolBar()

        if (DisplayUtils.isTablet(mContext) && (mContext as AppCompatActivity).intent.extras == null) {
            val bundle = this.settingsActionListener!!.getWorkFlowBundle()
            workFlowParent = bundle.getParcelable("WORK_FLOW_PARENT")
            isEditMode = bundle.getBoolean("isInEditMode")
            isCreationInProgress = bundle.getBoolean("WORK_FLOW_PARENT_NEW")
            shareMimeType = bundle.getString("shareMimeType")
        } else if ((mContext as AppCompatActivity).intent.extras != null) {
            isCalledFromActivity = true
            val bundle = (mContext as AppCompatActivity).intent.extras!!
            workFlowParent = bundle.getParcelable("WORK_FLOW_PARENT")
            isEditMode = bundle.getBoolean("isInEditMode", false)
            isCreationInProgress = bundle.getBoolean("WORK_FLOW_PARENT_NEW", false)
            shareMimeType = bundle.getString("shareMimeType")
        }
        // Runs after the bundle is read because initClickListener checks shareMimeType to hide the
        // expense option.
        initAlertBuilder()
        title = workFlowParent?.workFlowName!!
        // Runs the query through Anko and blocks on the Future, so the rows exist before the
        // adapter is built; the calling thread waits until the query returns.
        workFlowAdapterItems = doAsyncResult {
            workFlowItemHelper.getWorkFlowItemsByParentId(workFlowParent?.workFlowID!!)
        }.get() as ArrayList<WorkFlowItems>
        // In edit mode a row with appID 1004 goes to position 0. currentListIsEmpty subtracts it,
        // and Save skips it.
        if (isEditMode) {
            val workFlowItem = WorkFlowItems()
            workFlowItem.appID = 1004
            workFlowAdapterItems!!.add(0, workFlowItem)
        }
        // A row with appID 1003 always ends the list and setListItems inserts in front of it.
        // Example: [1004, A, 1003] becomes [1004, A, B, 1003].
        workFlowAdapterItems?.let {
            val dummyWorkFlowItem = WorkFlowItems()
            dummyWorkFlowItem.appID = 1003
            workFlowAdapterItems!!.add(dummyWorkFlowItem)
        }
        mainView.findViewById<RecyclerView>(R.id.flow_action_recycler).layoutManager = LinearLayoutManager(mContext)
        mainView.findViewById<RecyclerView>(R.id.flow_action_recycler).itemAnimator = DefaultItemAnimator()
        // The adapter receives the same list instance, so later changes to workFlowAdapterItems
        // show once notified.
        workFlowActionAdapter = WorkFlowActionAdapter(mContext, workFlowAdapterItems!!, this, isEditMode, title)
        mainView.findViewById<RecyclerView>(R.id.flow_action_recycler).adapter = workFlowActionAdapter
        val menu = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).menu
        // Sets menu visibility, toolbar title and navigation icon for the mode just read.
        invalidateMenu(menu)
    }

    /**
     * Handles both picker rows and placeholder chips, matching the clicked view by identity. Each
     * service branch dismisses the picker and stores the picked entry in Items. It refuses a
     * second row with the same appID, then adds the row at once or after a permission grant or
     * sign-in.
     */
    override fun onClick(v: View?) {
        // Reset on every click so a flag left by an earlier sign-in cannot make loginSuccess skip
        // its ID checks.
        isZohoNeedIds = false
        when {
            // Device folder: once storage permission is granted, the row's folder is the external
            // storage root path; a denial adds nothing.
            v === layoutView.findViewById<View>(R.id.action_save_directory) -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_FOLDER_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 888
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 888 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                (mContext as BaseActivity).checkStoragePermission(object : RequestPermissionListener {
                    override fun onPermissionResult(permissionGranted: Boolean) {
                        if (permissionGranted) {
                            // This call passes four arguments, so it uses the storage overload and
                            // stores the MIME type given here.
                            setListItems(Items.appID, Items.application, "application/pdf", Environment.getExternalStorageDirectory().absolutePath)
                        }
                    }
                })

            }
            // Pictures: when the external-storage switch is on and more than one app files dir
            // exists, getExternalStoragePathForPublicDir builds the path; otherwise it is the
            // shared public Pictures folder.
            v === layoutView.findViewById<View>(R.id.action_save_picture) -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_PICTURE_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1005
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 1005 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                (mContext as BaseActivity).checkStoragePermission(object : RequestPermissionListener {
                    override fun onPermissionResult(permissionGranted: Boolean) {
                        if (permissionGranted) {
                            // getExternalFilesDirs(null) lists one entry per mounted storage
                            // volume, so a size above 1 means a second volume is present.
                            val mExternalDirs: Array<File> = mContext.getExternalFilesDirs(null)
                            if (appPrefs.getSwitchExternalStorage() && mExternalDirs.size > 1) {
                                setListItems(Items.appID, Items.application, "image/jpg", getExternalStoragePathForPublicDir(Environment.DIRECTORY_PICTURES))
                            } else {
                                setListItems(Items.appID, Items.application, "image/jpg", getInternalStoragePathForPublicDir(Environment.DIRECTORY_PICTURES))
                            }
                        }
                    }
                })
            }
            // Same choice as the pictures branch, using the documents public folder and a PDF
            // format.
            v === layoutView.findViewById<View>(R.id.action_save_document) -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SAVE_TO_DOCUMENT_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1006
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 1006 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                (mContext as BaseActivity).checkStoragePermission(object : RequestPermissionListener {
                    override fun onPermissionResult(permissionGranted: Boolean) {
                        if (permissionGranted) {
                            val mExternalDirs: Array<File> = mContext.getExternalFilesDirs(null)
                            if (appPrefs.getSwitchExternalStorage() && mExternalDirs.size > 1) {
                                setListItems(Items.appID, Items.application, "application/pdf", getExternalStoragePathForPublicDir(Environment.DIRECTORY_DOCUMENTS))
                            } else {
                                setListItems(Items.appID, Items.application, "application/pdf", getInternalStoragePathForPublicDir(Environment.DIRECTORY_DOCUMENTS))
                            }
                        }
                    }
                })
            }
            // Email needs neither sign-in nor a folder, so its row is added at once with the
            // default PDF format.
            v === layoutView.findViewById<View>(R.id.action_email) -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_EMAIL_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1002
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 1002 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                setListItems(Items.appID, Items.application)
            }
            // Cloud branches: a null userName on the entry means sign-in comes first. The app lock
            // is turned off for the trip to the sign-in screen; loginSuccess turns it back on and
            // adds the row. Offline, only a toast is shown and nothing is added.
            v === layoutView.findViewById<View>(R.id.action_google) -> //Google
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_GOOGLEDRIVE_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 111
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 111 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                // With a userName present, Google, Dropbox and OneDrive add the row straight away,
                // with no further ID lookup.
                if (Items.userName == null) {
                    if ((mContext as BaseActivity).isOnline) {
                        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                        initGoogle()
                    } else {
                        Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    setListItems(Items.appID, Items.application)
                }
            }
            v === layoutView.findViewById<View>(R.id.action_drop_box) -> //Dropbox
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_DROPBOX_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 222
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 222 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                if (Items.userName == null) {
                    if ((mContext as BaseActivity).isOnline) {
                        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                        initDropBox()
                    } else {
                        Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    setListItems(Items.appID, Items.application)
                }
            }
            v === layoutView.findViewById<View>(R.id.action_one_drive) -> //OneDrive
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_ONEDRIVE_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 777
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 777 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                if (Items.userName == null) {
                    if ((mContext as BaseActivity).isOnline) {
                        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                        initOneDrive()
                    } else {
                        Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    setListItems(Items.appID, Items.application)
                }
            }
            // Notebook also needs a stored notebook ID. If the ID is missing, login runs again
            // with isZohoNeedIds set, so loginSuccess adds the row when it returns.
            v === layoutView.findViewById<View>(R.id.action_note_book) -> //NoteBook
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_NOTEBOOK_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1000
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 1000 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                if (Items.userName == null) {
                    if ((mContext as BaseActivity).isOnline) {
                        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                        initNoteBook()
                    } else {
                        Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // This path does not turn off the app lock, but loginSuccess's first branch
                    // still sets it back to enabled.
                    if (preference.zohoNotebookId == null) {
                        isZohoNeedIds = true
                        notebookClientService.login()
                    } else {
                        setListItems(Items.appID, Items.application)
                    }
                }
            }
            // Same flow as notebook, but the needed value is zohoPrivateSpaceId, requested through
            // ensureLoggedIn.
            v === layoutView.findViewById<View>(R.id.action_zoho_work_drive) -> //ZohoWorkDrive
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_WORKDRIVE_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1001
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 1001 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                if (Items.userName == null) {
                    if ((mContext as BaseActivity).isOnline) {
                        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                        initZohoWorkDrive()
                    } else {
                        Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (preference.zohoPrivateSpaceId == null) {
                        isZohoNeedIds = true
                        zohoWorkDriveClientService.ensureLoggedIn()
                    } else {
                        setListItems(Items.appID, Items.application)
                    }
                }
            }
            // Both the first sign-in and a missing organisation ID go through ZLoginHelper.login
            // with the expense client as callback; only the second sets isZohoNeedIds.
            v === layoutView.findViewById<View>(R.id.action_zoho_expense) -> //ZohoExpense
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_EXPENSE_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1007
                }[0]
                if (workFlowAdapterItems?.any { it.appID == 1007 } == true) {
                    Toast.makeText(mContext, resources.getString(R.string.workflow_already_exists, Items.application), Toast.LENGTH_SHORT).show()
                    return
                }
                if (Items.userName == null) {
                    if ((mContext as BaseActivity).isOnline) {
                        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                        ZLoginHelper.login(mContext as Activity, zohoExpenseClientService)
                    } else {
                        Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (preference.zohoExpenseOrgId == null) {
                        isZohoNeedIds = true
                        ZLoginHelper.login(mContext as Activity, zohoExpenseClientService)
                    } else {
                        setListItems(Items.appID, Items.application)
                    }
                }
            }
            // Rename has no duplicate check and no sign-in, so each click adds another rename row.
            v === layoutView.findViewById<View>(R.id.action_rename_document) -> //RenameDocument
            {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_RENAME_DOCUMENT_SELECT)
                alertView?.dismiss()
                Items = mServiceFormatList.filter {
                    it.appID == 1008
                }[0]
                setListItems(Items.appID, Items.application)
            }

            // Placeholder chips: each hides itself and inserts its placeholder into the rename row
            // held in renameHolder. onRenameChanged later shows or hides chips by whether their
            // placeholder appears in the text.
            v === mainView.findViewById<CustomTextView>(R.id.key_date) -> {
                val keyContent = templateModel.datePlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_date)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }

            v === mainView.findViewById<CustomTextView>(R.id.key_day) -> {
                val keyContent = templateModel.dayPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_day)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_year) -> {
                val keyContent = templateModel.yearPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_year)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_month) -> {
                val keyContent = templateModel.monthPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_month)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_time) -> {
                val keyContent = templateModel.timePlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_time)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_hour) -> {
                val keyContent = templateModel.hourPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_hour)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_minutes) -> {
                val keyContent = templateModel.minutesPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_minutes)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_seconds) -> {
                val keyContent = templateModel.secondsPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_seconds)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_document) -> {
                val keyContent = templateModel.namePlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_document)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_receipt) -> {
                val keyContent = templateModel.labelPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_receipt)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_doc_scanner) -> {
                val keyContent = templateModel.scannerNamePlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_doc_scanner)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
            v === mainView.findViewById<CustomTextView>(R.id.key_device_model) -> {
                val keyContent = templateModel.deviceModelPlaceholder
                mainView.findViewById<CustomTextView>(R.id.key_device_model)?.let { setInLayoutEnabled(it, false) }
                workFlowActionAdapter?.insertFormatSpan(renameHolder, keyContent)
            }
        }
    }

    /**
     * Maps the flag to VISIBLE or GONE; GONE also gives the chip's space back to the layout.
     */
    private fun setInLayoutEnabled(view: View, toEnable: Boolean) {
        view.visibility = if (toEnable) View.VISIBLE else View.GONE
    }

    /**
     * Branch order matters. A pass started for IDs adds the row at once. Otherwise, a missing ID
     * for the selected service starts that pass. The ID pass and the last branch reset the app
     * lock before the row is added; onClick clears the flag. Items must already be set by onClick,
     * since it is lateinit.
     */
    override fun loginSuccess() {
        when {
            isZohoNeedIds -> {
                (mContext as BaseActivity).setDisableTempAppLockStatusForNow(false)
                setListItems(Items.appID, Items.application)
            }
            // Example: the first sign-in for a work-drive pick (appID 1001) with no stored space
            // ID lands here, sets the flag and signs in again; the next loginSuccess then takes
            // the first branch and adds the row.
            preference.zohoPrivateSpaceId == null && Items.appID == 1001 -> {
                isZohoNeedIds = true
                zohoWorkDriveClientService.ensureLoggedIn()
            }
            preference.zohoNotebookId == null && Items.appID == 1000 -> {
                isZohoNeedIds = true
                notebookClientService.login()
            }
            preference.zohoExpenseOrgId == null && Items.appID == 1007 -> {
                isZohoNeedIds = true
                ZLoginHelper.login(mContext as Activity, zohoExpenseClientService)
            }
            else -> {
                isZohoNeedIds = false
                (mContext as BaseActivity).setDisableTempAppLockStatusForNow(false)
                setListItems(Items.appID, Items.application)
            }
        }
    }

    /**
     * Both logout callbacks go to logoutSuccess, which does nothing here.
     */
    override fun onLogoutDone() = logoutSuccess()

    override fun onLogoutSuccess() = logoutSuccess()

    override fun logoutSuccess() {

    }

    override fun logFailed() {

    }

    /**
     * Shows a non-cancelable notice with the work-drive no-account text; no row is added on this
     * path.
     */
    override fun onPrivateSpaceIdError() {
        val description = context.getString(R.string.workdrive_no_account)
        val title = context.getString(R.string.no_account_alert_title)

        val dialog = showAccountStatusAlert(description, title)

        dialog.show()
    }

    /**
     * Shows the same kind of notice with the expense no-organisation text; no row is added on this
     * path.
     */
    override fun onTaskFailure() {
        val description = context.getString(R.string.expense_no_account)
        val title = context.getString(R.string.no_organization_alert_title)

        val dialog = showAccountStatusAlert(description, title)

        dialog.show()
    }

    /**
     * Builds the dialog without showing it. Linkify turns web addresses, emails and phone numbers
     * in the text into spans, and LinkMovementMethod makes them tappable. The OK button has a null
     * listener, so it only dismisses.
     */
    private fun showAccountStatusAlert(description: String, title: String): AlertDialog {
        val tv = TextView(context)

        val paddingMargin = context.resources.getDimension(R.dimen.alert_text_spacing).toInt()
        val paddingTop = context.resources.getDimension(R.dimen.title_margin_top).toInt()
        tv.setPadding(paddingMargin, paddingTop, paddingMargin, 0)

        tv.setTextColor(ColorUtils.resolveThemeAttr(context, R.attr.normal_text_color, R.color.black))
        val spannedText = SpannableString(description)
        Linkify.addLinks(spannedText, Linkify.ALL)
        tv.text = spannedText
        tv.movementMethod = LinkMovementMethod.getInstance()

        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setCancelable(false)
                .setTitle(title)
                .setView(tv)
                .setPositiveButton(R.string.ok, null).create()
    }

    /**
     * Gated by subscription: without full access the subscription screen opens instead. Opening
     * the picker adds 2 to the rating score.
     */
    override fun onAddAction() {
        if (isActionAllowed()) {
            putMediumScore()
            alertView?.show()
        }
    }

    /**
     * Keeps the holder for later chip clicks. A null holder closes the chip panel only if it is
     * showing, with no field to unfocus.
     */
    override fun onRenameEditToggled(visibility: Boolean, holder: WorkFlowActionAdapter.RenameHolder?) {
        renameHolder = holder
        if (holder != null) {
            if (visibility) {
                showKeyboard(holder)
            } else {
                closeKeyboard(holder)
            }
        } else {
            // With no holder, the panel is hidden only when visible, so a repeated null toggle
            // does nothing.
            if (mainView.findViewById<LinearLayout>(R.id.name_temp_recycler_new).visibility == View.VISIBLE) {
                closeKeyboard(holder)
            }
        }

    }

    /**
     * Checks each placeholder from a fresh TemplateModel and sets every chip whose placeholder
     * appears in the text to the given visibility. Chips for placeholders not in the text keep
     * their state, and null or empty text changes nothing.
     */
    override fun onRenameChanged(holder: WorkFlowActionAdapter.RenameHolder, text: String?, visibility: Boolean) {

        if (text.isNullOrEmpty()) {
            return
        }
        val tempModel = TemplateModel(mContext)
        if (text.contains(tempModel.datePlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_date), visibility)
        }

        if (text.contains(tempModel.dayPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_day), visibility)
        }

        if (text.contains(tempModel.yearPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_year), visibility)
        }

        if (text.contains(tempModel.monthPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_month), visibility)
        }

        if (text.contains(tempModel.timePlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_time), visibility)
        }
        if (text.contains(tempModel.hourPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_hour), visibility)
        }

        if (text.contains(tempModel.minutesPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_minutes), visibility)
        }
        if (text.contains(tempModel.secondsPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_seconds), visibility)
        }
        if (text.contains(tempModel.namePlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_document), visibility)
        }
        if (text.contains(tempModel.labelPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_receipt), visibility)
        }
        if (text.contains(tempModel.scannerNamePlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_doc_scanner), visibility)
        }
        if (text.contains(tempModel.deviceModelPlaceholder)) {
            setInLayoutEnabled(mainView.findViewById<CustomTextView>(R.id.key_device_model), visibility)
        }
    }

    /**
     * Hides the placeholder chip panel and removes focus from the rename field; holder may be
     * null.
     */
    internal fun closeKeyboard(holder: WorkFlowActionAdapter.RenameHolder?) {
        mainView.findViewById<LinearLayout>(R.id.name_temp_recycler_new).visibility = View.GONE
        holder?.let {
            holder.tempEdit.clearFocus()
        }
    }

    /**
     * Focuses the rename field, then shows the chip panel.
     */
    private fun showKeyboard(holder: WorkFlowActionAdapter.RenameHolder?) {
        holder?.let {
            holder.tempEdit.requestFocus()
        }
        mainView.findViewById<LinearLayout>(R.id.name_temp_recycler_new).visibility = View.VISIBLE
    }

    /**
     * After the subscription check, removes the row at the adapter position. Removing the rename
     * row also closes its chip panel and forgets its holder, so later chip clicks have no target.
     * A full notifyDataSetChanged follows, then a menu refresh, because Save depends on the row
     * count.
     */
    override fun onItemAction(workFlow: WorkFlowItems, position: Int) {
        if (isActionAllowed()) {
            if (workFlow.appID == 1008) {
                closeKeyboard(renameHolder)
                renameHolder = null
            }
            putLowScore()
            workFlowAdapterItems?.removeAt(position)
            workFlowActionAdapter?.notifyDataSetChanged()
            val menu = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).menu
            invalidateMenu(menu)
        }
    }

    /**
     * Records which row and label are being changed, then opens the picker for that service. Cloud
     * pickers return under REQUEST_FOLDER and device storage under REQUEST_LOCAL_FOLDER; appIDs
     * not listed here open nothing.
     */
    override fun onFolderSelected(workFlow: WorkFlowItems, select_folder: CustomTextView) {
        select_folder_view = select_folder
        workFlowChild = workFlow
        putLowScore()
        when (workFlow.appID) {
            111 -> //Google
            {
                getFolderCloud(GoogleDriveActivity::class.java)
            }
            1007 -> //ZohoExpense
            {
                getFolderCloud(ZohoExpenseActivityCloud::class.java)
            }
            222 -> //Dropbox
            {
                getFolderCloud(DropBoxServiceActivityCloud::class.java)
            }
            777 -> //OneDrive
            {
                getFolderCloud(OneDriveServiceActivityCloud::class.java)
            }
            1001 -> //ZohoWorkDrive
            {
                getFolderCloud(ZoHoWorkDriveServiceActivityCloud::class.java)
            }
            1000 -> //NoteBook
            {
                getNotebook()
            }
            888 //DeviceStorage
            -> getLocalFolder()
        }
    }

    /**
     * Sign-in starters used by onClick; each builds its client on first use through the lazy
     * fields.
     */
    private fun initDropBox() {
        dropBoxClientService.login(true)
    }

    private fun initOneDrive() {
        oneDriveClientService.oneDriveLoginOrLogout(false)
    }

    private fun initZohoWorkDrive() {
        zohoWorkDriveClientService.ensureLoggedIn()
    }

    private fun initNoteBook() {
        notebookClientService.login()
    }

    private fun initGoogle() {
        googleClientService.signInIfNeeded()
    }

    /**
     * Opens the notebook SDK list; showNoteBookUI applies the pick from its NOTEBOOK_NAME and
     * NOTEBOOK_ID extras.
     */
    private fun getNotebook() {
        NotebookSDK_UI.showNotebookList(mContext as Activity)
    }

    /**
     * Starts the given picker activity with NEED_FOLDER set; its result goes to the host activity
     * under REQUEST_FOLDER.
     */
    private fun getFolderCloud(java: Class<out AppCompatActivity>) {
        val intent = Intent(mContext, java)
        intent.putExtra("NEED_FOLDER", true)
        (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_FOLDER)
    }

    /**
     * Asks the system for a directory tree inside a chooser, with read and write grant flags. The
     * tree URI returns under REQUEST_LOCAL_FOLDER and is read by onUpdateFolder with isLocalFolder
     * true.
     */
    private fun getLocalFolder() {
        //Local Folder
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        (mContext as AppCompatActivity).startActivityForResult(Intent.createChooser(intent, "Choose directory"), DocScannerConstants.REQUEST_LOCAL_FOLDER)
    }

    /**
     * Listing, upload and creation callbacks of the client interfaces are empty here, since this
     * view uses those clients only for sign-in.
     */
    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<com.google.api.services.drive.model.File>?) {
    }

    override fun onOrganizationsFetched(data: List<com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations>?) {
    }

    override fun onTeamListLoaded(teams: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam>?) {
    }

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem>?) {
    }


    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<com.zoho.android.documentscanner.services.notebook.NoteBookItem>?) {
    }


    override fun onFileItemsLoaded(childItems: List<out com.onedrive.sdk.extensions.Item?>?, fromBack: Boolean) {
    }

    override fun onFolderListed(entry: com.dropbox.core.v2.files.ListFolderResult?, fromBack: Boolean) {
    }


    override fun onFileUploaded(file: com.google.api.services.drive.model.File?) {
    }

    override fun onUploadComplete() {
    }


    override fun onError() {
    }


    override fun onNotebookCreated(item: com.zoho.android.documentscanner.services.notebook.NoteBookItem) {
    }

    override fun onItemReady(workDriveItem: com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem?) {
    }


    override fun onUploadSuccess() {
    }


    override fun onItemCreated(item: com.dropbox.core.v2.files.Metadata) {
    }


    override fun onOperationFailed() {
    }

    /**
     * Wires the toolbar. The navigation icon calls onBackPressed, and the menu handles Save,
     * Delete and, for any other item, entering edit mode. Each TextView child gets the semibold
     * asset font, and the host applies its toolbar theme last.
     */
    private fun setUpToolBar() {
        mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).navigationIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_white_24dp)
        mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).title = mContext.getString(R.string.new_workflow)
        mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).setNavigationOnClickListener { onBackPressed() }
        mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).inflateMenu(R.menu.menu_work_flow_action)
        mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).setOnMenuItemClickListener {

            // Replaces the stored rows: deletes every row of this parent, then saves each real row
            // in list order. Exceptions are only printed, so the screen still closes after a
            // failed write.
            fun saveItemsInDatabase() {
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_SAVE)
                try {
                    workFlowItemHelper.deleteWorkFlowItems(workFlowParent?.workFlowID ?: "")
                    workFlowAdapterItems?.let {
                        for (item in it) {
                            // the dummy and new-action rows are not stored
                            if (item.appID != null && item.appID != 1003 && item.appID != 1004) {
                                workFlowItemHelper.saveWorkFlowItem(item)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            when {

                // Checks every rename row (appID 1008). Its resolved name must not match
                // FILE_NAME_VALIDATE_REGEX, and folderName stores the raw template, not the
                // resolved name. With more than one rename row, the last one sets both flags.
                it?.itemId == R.id.action_save -> {
                    var isNameEntered = true
                    var isRegexNameMatch = true
                    if (workFlowAdapterItems != null) {
                        for (item in workFlowAdapterItems!!) {
                            if (item.appID == 1008) {
                                val renamedString = workFlowActionAdapter?.renameString
                                isNameEntered = !(renamedString.equals("/..",false))
                                // Placeholders are resolved and trimmed before the check, so the
                                // regex judges the name as it would come out, not the template
                                // text.
                                isRegexNameMatch = !(FileUtils.FILE_NAME_VALIDATE_REGEX
                                        .containsMatchIn(TemplateModel(mContext).resolvePlaceholders(renamedString!!).trim()))
                                item.folderName = renamedString
                            }
                        }
                    }
                    if (isNameEntered) {
                        if (isRegexNameMatch) {
                            // Saves off the main thread, then closes through onBackProgress on the
                            // UI thread; Anko skips that step if this view is no longer
                            // referenced.
                            doAsync {
                                saveItemsInDatabase()
                                uiThread { view -> onBackProgress(view) }
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.file_name_valid_toast), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_title), Toast.LENGTH_SHORT).show()
                    }

                }

                // Delete passes the same subscription check as other edits.
                it?.itemId == R.id.action_delete_parent -> {

                    if (isActionAllowed()) {
                        deleteWorkFlow()
                    }
                }

                else -> {

                    // Any other menu item enters edit mode. It snapshots the rows field by field,
                    // copying the email list entry by entry, so later edits to the live rows leave
                    // backupList unchanged.
                    Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_EDIT)
                    isEditMode = true
                    workFlowActionAdapter?.inEditMode = true
                    workFlowActionAdapter?.notifyDataSetChanged()
                    backupList = ArrayList()
                    workFlowAdapterItems?.let {
                        for (items in it) {
                            backupList?.let {
                                val workFlowItems = WorkFlowItems()
                                workFlowItems._id = items._id
                                workFlowItems.workParentFlowID = items.workParentFlowID
                                workFlowItems.appID = items.appID
                                workFlowItems.appName = items.appName
                                workFlowItems.folderName = items.folderName
                                workFlowItems.folderID = items.folderID
                                workFlowItems.fileFormat = items.fileFormat
                                for (email in items.emailContactList) {
                                    workFlowItems.emailContactList.add(email)
                                }
                                it.add(workFlowItems)
                            }
                        }
                    }
                    val menu = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).menu
                    invalidateMenu(menu)
                }
            }
            false
        }
        val child = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow)
        val childCount = child.childCount
        if (0 <= childCount) {
            for (i in 0..childCount) {
                if (child.getChildAt(i) is TextView) {
                    val textView = child.getChildAt(i) as TextView
                    textView.typeface = Typeface.createFromAsset(mContext.assets
                            , "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
                }
            }
        }
        (mContext as BaseActivity).setToolBarTheme(mainView.findViewById(R.id.toolbar_work_flow))
    }

    /**
     * In edit mode, compares the rows with backupList by their string forms. Changed and empty
     * leads to the delete path; changed with rows left shows a discard prompt built once;
     * unchanged calls discardChanges. Outside edit mode the screen closes through onBackProgress.
     */
    internal fun onBackPressed() {
        if (isEditMode) {
            // When edit mode came from the extras, backupList is still null and its string form is
            // "null", so any list counts as changed.
            if (backupList.toString() != workFlowAdapterItems.toString()) {
                if (currentListIsEmpty()) {
                    deleteWorkFlow()
                } else {
                    if (saveChangeAlertDialog == null) {
                        buildAlertDialog()
                    }
                    saveChangeAlertDialog?.show()
                }
            } else {
                discardChanges()
            }
        } else {
            onBackProgress(this)
        }
    }

    /**
     * Takes the view as a parameter so it can also run from the uiThread callback. An empty list
     * or empty title reports RESULT_CANCELED and drops WORK_FLOW_PARENT. Otherwise it reports
     * RESULT_OK with the parent, or on the tablet path hands the parent to the listener and asks
     * it to create or update. Both cases then remove this view on a tablet or finish the activity.
     */
    private fun onBackProgress(view: WorkFlowActionActivityView) {
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_CANCEL)
        if (view.currentListIsEmpty() || view.workFlowActionAdapter?.title?.isEmpty() == true) {
            val activity = view.mContext as AppCompatActivity
            activity.intent.removeExtra("WORK_FLOW_PARENT")
            activity.setResult(Activity.RESULT_CANCELED, activity.intent)
            if (DisplayUtils.isTablet(view.mContext) && !view.isCalledFromActivity) {
                view.settingsActionListener!!.removeView(view)
            } else {
                activity.finish()
            }
        } else {
            val intent = Intent()
            intent.putExtra("WORK_FLOW_PARENT", view.workFlowParent)
            if (DisplayUtils.isTablet(view.mContext) && !view.isCalledFromActivity) {
                val bundle = Bundle()
                bundle.putParcelable("WORK_FLOW_PARENT", view.workFlowParent)
                view.settingsActionListener!!.setWorkFlowBundle(bundle)
                if (view.isCreationInProgress) {
                    view.settingsActionListener!!.createWorkFlow()
                } else {
                    view.settingsActionListener!!.updateWorkFlow()
                }
            } else {
                (view.mContext as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
            }
            if (DisplayUtils.isTablet(view.mContext) && !view.isCalledFromActivity) {
                view.settingsActionListener!!.removeView(view)
            } else {
                (view.mContext as AppCompatActivity).finish()
            }
        }
    }

    /**
     * Opens the subscription screen with plan 2 and "action_workflow" when hasFullAccess is false,
     * and tells the caller to stop.
     */
    private fun isActionAllowed(): Boolean {
        if (!hasFullAccess) {
            openSubscriptionActivity(2, "action_workflow")
            return false
        }
        return true
    }

    /**
     * Discard prompt: the positive button discards the changes, the negative button only closes
     * the prompt.
     */
    private fun buildAlertDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(mContext, R.style.AlertDialogTheme))
        builder.setTitle(R.string.discard_dialog_title)
        builder.setPositiveButton(R.string.discard) { _, _ ->
            Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_CANCEL)
            discardChanges()
        }
        builder.setNegativeButton(R.string.keep_editing) { _, _ -> }
        saveChangeAlertDialog = builder.create()
    }

    /**
     * While creating, discarding cancels and closes the same way deleteWorkFlow does. Otherwise it
     * leaves edit mode and puts the backupList copies back in place of the live rows. backupList
     * must have been set by the edit menu item, because it is read with !!.
     */
    private fun discardChanges() {
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_CANCEL)
        if (isCreationInProgress) {
            val activity = mContext as AppCompatActivity
            activity.intent.removeExtra("WORK_FLOW_PARENT")
            activity.setResult(Activity.RESULT_CANCELED, activity.intent)
            if (DisplayUtils.isTablet(mContext) && !isCalledFromActivity) {
                settingsActionListener!!.removeView(this)
            } else {
                activity.finish()
            }
        } else {
            isEditMode = false
            workFlowAdapterItems?.clear()
            // The copies, not the original objects, become the live rows, so the adapter shows the
            // values saved when edit mode began.
            workFlowAdapterItems?.addAll(backupList!!)
            workFlowActionAdapter?.inEditMode = isEditMode
            workFlowActionAdapter?.notifyDataSetChanged()
            val menu = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).menu
            invalidateMenu(menu)
        }
    }

    /**
     * Builds the picker dialog around layoutView once; onAddAction shows it later.
     */
    private fun initAlertBuilder() {
        val alertBuilder = AlertDialog.Builder(ContextThemeWrapper(mContext, R.style.AlertDialogTheme))
        alertBuilder.setView(layoutView)
        alertView = alertBuilder.create()
        initClickListener()
    }

    /**
     * One listener, this view, serves every picker row and every chip; onClick tells them apart.
     */
    private fun initClickListener() {
        layoutView.findViewById<LinearLayout>(R.id.action_save_directory).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_save_document).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_save_picture).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_email).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_google).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_drop_box).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_one_drive).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_zoho_work_drive).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_note_book).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_zoho_expense).setOnClickListener(this)
        layoutView.findViewById<LinearLayout>(R.id.action_rename_document).setOnClickListener(this)

        // A shareMimeType of "xls" removes the expense option from the picker for the whole
        // session.
        if (shareMimeType == "xls") {
            layoutView.findViewById<LinearLayout>(R.id.action_zoho_expense).visibility = View.GONE
        }

        mainView.findViewById<CustomTextView>(R.id.key_document).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_doc_scanner).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_date).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_month).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_year).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_day).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_time).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_minutes).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_hour).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_seconds).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_receipt).setOnClickListener(this)
        mainView.findViewById<CustomTextView>(R.id.key_device_model).setOnClickListener(this)
    }


    /**
     * Used for email, cloud and rename rows. The format is always PDF, and folderPath applies only
     * to rows other than work drive. Work-drive rows (appID 1001) get the my_folder label and no
     * folder ID.
     */
    private fun setListItems(appID: Int?, applicationName: String?, folderPath: String? = null) {
        val workFlowItem = WorkFlowItems()
        workFlowItem.appID = appID
        workFlowItem.appName = applicationName
        workFlowItem.fileFormat = "application/pdf"
        workFlowItem.workParentFlowID = workFlowParent?.workFlowID
        if (appID != 1001) {
            if (!folderPath.isNullOrEmpty()) {
                workFlowItem.folderID = folderPath
                workFlowItem.folderName = folderPath
            }
        } else {
            workFlowItem.folderName = mContext.getString(R.string.my_folder)
        }
        // A blank title takes the name of the first service added, and position 0 is refreshed to
        // show it.
        if (workFlowActionAdapter?.title!=null && workFlowActionAdapter?.title!!.isBlank()) {
            workFlowActionAdapter?.title = applicationName.orEmpty()
            workFlowActionAdapter?.notifyItemChanged(0)
        }
        // Inserts before the trailing row, so after the add the new row sits at size - 2. Example:
        // size 3 becomes 4 and position 2 is reported as inserted.
        workFlowAdapterItems?.add(workFlowAdapterItems!!.size - 1, workFlowItem)
        // Passes the current mode so the new row is drawn in the same edit state as the others.
        workFlowActionAdapter?.inEditMode = isEditMode
        workFlowActionAdapter?.notifyItemInserted((workFlowAdapterItems?.let { it.size - 2 }) ?: 0)
        val menu = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).menu
        invalidateMenu(menu)
    }

    /**
     * Storage overload: same steps, but the MIME type comes from the caller (PDF or image/jpg) and
     * directoryPath becomes both folder ID and folder name.
     */
    private fun setListItems(appID: Int?, applicationName: String?, fileMIMEType: String?, directoryPath: String? = null) {
        val workFlowItem = WorkFlowItems()
        workFlowItem.appID = appID
        workFlowItem.appName = applicationName
        workFlowItem.fileFormat = fileMIMEType
        workFlowItem.workParentFlowID = workFlowParent?.workFlowID
        if (appID != 1001) {
            if (!directoryPath.isNullOrEmpty()) {
                workFlowItem.folderID = directoryPath
                workFlowItem.folderName = directoryPath
            }
        } else {
            workFlowItem.folderName = mContext.getString(R.string.my_folder)
        }
        if (workFlowActionAdapter?.title!=null && workFlowActionAdapter?.title!!.isBlank()) {
            workFlowActionAdapter?.title = applicationName.orEmpty()
            workFlowActionAdapter?.notifyItemChanged(0)
        }
        workFlowAdapterItems?.add(workFlowAdapterItems!!.size - 1, workFlowItem)
        workFlowActionAdapter?.inEditMode = isEditMode
        workFlowActionAdapter?.notifyItemInserted((workFlowAdapterItems?.let { it.size - 2 }) ?: 0)
        val menu = mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).menu
        invalidateMenu(menu)
    }

    /**
     * Save shows only in edit mode, with a non-empty title and at least one real row; outside edit
     * mode the expression is isEditMode, which is false there. Delete hides while creating, and
     * Edit hides in edit mode. The menu must not be null.
     */
    internal fun invalidateMenu(menu: Menu?) {
        menu!!.findItem(R.id.action_save).isVisible = if (isEditMode) {
            !(workFlowActionAdapter?.title).isNullOrEmpty() && !currentListIsEmpty()
        } else {
            isEditMode
        }
        menu.findItem(R.id.action_delete_parent).isVisible = !isCreationInProgress
        menu.findItem(R.id.action_edit).isVisible = !isEditMode

        // Edit mode swaps the back arrow for a close icon and shows a new or edit title; otherwise
        // the adapter's workflow title shows.
        if (isEditMode) {
            mainView.findViewById<Toolbar>(R.id.toolbar_work_flow)?.let {
                mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).title = mContext.getString(if (isCreationInProgress) {
                    R.string.new_workflow
                } else {
                    R.string.edit_workflow
                })
            }
            mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).navigationIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_close_white_24dp)
        } else {
            mainView.findViewById<Toolbar>(R.id.toolbar_work_flow)?.let {
                mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).title = workFlowActionAdapter?.title
            }
            mainView.findViewById<Toolbar>(R.id.toolbar_work_flow).navigationIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_white_24dp)
        }
    }

    /**
     * While creating, the screen is cancelled and closed without any database call; otherwise a
     * confirmation dialog, built once, is shown.
     */
    private fun deleteWorkFlow() {
        if (isCreationInProgress) {
            val activity = mContext as AppCompatActivity
            activity.intent.removeExtra("WORK_FLOW_PARENT")
            activity.setResult(Activity.RESULT_CANCELED, activity.intent)
            if (DisplayUtils.isTablet(mContext) && !isCalledFromActivity) {
                settingsActionListener!!.removeView(this)
            } else {
                activity.finish()
            }
        } else {
            if (deleteAlertDialog == null) {
                buildDeleteAlertDialog()
            }
            deleteAlertDialog?.show()
        }
    }

    /**
     * Yes deletes the rows and then the parent by ID in the background, using an empty ID if the
     * parent is null. It then reports RESULT_OK and closes on the UI thread.
     */
    private fun buildDeleteAlertDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(mContext, R.style.AlertDialogTheme))
        builder.setTitle(mContext.resources.getString(R.string.are_you_sure_delete_workflow))
        builder.setPositiveButton(mContext.resources.getString(R.string.yes)) { _, _ ->
            doAsync {
                val workFlowID = workFlowParent?.workFlowID ?: ""
                workFlowItemHelper.deleteWorkFlowItems(workFlowID)
                workHelper.deleteWorkFlow(workFlowID)
                uiThread { view ->
                    val activity = view.mContext as AppCompatActivity
                    activity.intent.removeExtra("WORK_FLOW_PARENT")
                    activity.setResult(Activity.RESULT_OK, activity.intent)
                    if (DisplayUtils.isTablet(view.mContext) && !view.isCalledFromActivity) {
                        view.settingsActionListener!!.removeView(view)
                    } else {
                        activity.finish()
                    }
                }
            }
        }
        builder.setNegativeButton(R.string.no) { _, _ ->
            deleteAlertDialog?.dismiss()
        }
        deleteAlertDialog = builder.create()
    }

    /**
     * Examples in edit mode: [1004, A, 1003] gives 1, not empty; [1004, 1003] gives 0, empty; a
     * null list gives -1, empty. Outside edit mode only a list with no rows at all counts as
     * empty, and a null list counts as not empty.
     */
    private fun currentListIsEmpty(): Boolean {
        /*
        * Currently having one dummy items always in list/ +1 for new workflow items in edit mode
        * Having only dummy items in list.. its consider as empty
        */
        return if (isEditMode) {
            val noOfItems = workFlowAdapterItems?.let {
                it.size - 2
            } ?: -1

            (noOfItems <= 0)
        } else {
            workFlowAdapterItems?.isEmpty() ?: false
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing subscription screen forward instead of stacking another;
     * the outcome goes to the host under REQUEST_CODE_IS_PURCHASED.
     */
    protected fun openSubscriptionActivity(planToShow: Int, purchaseAction: String) {
        val intent = Intent(mContext, InAppSubscriptionsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("planToShow", planToShow)
        intent.putExtra("purchaseAction", purchaseAction)
        (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
    }

    /**
     * Null or empty picks are ignored; otherwise the adapter adds the contact to its current
     * serviceHolder and items.
     */
    fun importEmail(pickedEmail: String?) {
        workFlowActionAdapter?.let { if (!pickedEmail.isNullOrEmpty()) it.addEmailContact(pickedEmail, it.serviceHolder, it.items, true) }
    }

    /**
     * Rating score steps: removing a row or choosing a folder adds 1, opening the picker adds 2.
     */
    private fun putLowScore() {
        userPreferences.addRatingScore(1)
    }

    /**
     * data must not be null; it is passed to the Google client to finish sign-in.
     */
    internal fun onDriveLogInSuccess(data: Intent?) {
        googleClientService.handleSignInResult(data!!)
    }

    private fun putMediumScore() {
        userPreferences.addRatingScore(2)
    }

    /**
     * On Android 10 and later, the path is built from the external volume name as
     * "<volume>/../<dir>", or "../<dir>" when there is no volume. Earlier, the second app files
     * dir for the type is used, or "../<dir>" when only one exists. Example: volume V and Pictures
     * give "V/../Pictures".
     */
    private fun getExternalStoragePathForPublicDir(directoryPubType: String): String {
        var publicDirPath: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            publicDirPath = storageUtils.externalStorageVolumeName
            publicDirPath = if (publicDirPath != null) {
                "$publicDirPath/../$directoryPubType"
            } else {
                "../$directoryPubType"
            }
        } else {
            val mExternalDirs = mContext.getExternalFilesDirs(directoryPubType)
            if (mExternalDirs.size > 1) {
                publicDirPath = mExternalDirs[1].absolutePath
            } else {
                publicDirPath = "../$directoryPubType"
            }
        }
        return publicDirPath
    }

    /**
     * Absolute path of the shared public folder of the given type on primary storage.
     */
    private fun getInternalStoragePathForPublicDir(directoryPubType: String): String {
        return Environment.getExternalStoragePublicDirectory(directoryPubType).absolutePath
    }

    internal fun setActionListener(settingsActionListener: SettingsActionListener) {
        this.settingsActionListener = settingsActionListener
    }

    /**
     * Applies a notebook pick to workFlowChild; missing extras fall back to the root_folder name
     * and an empty ID. The label updates at once and the stored row updates in the background,
     * where any null field throws on that thread.
     */
    internal fun showNoteBookUI(data: Intent?) {
        workFlowChild?.folderName = data?.getStringExtra("NOTEBOOK_NAME") ?: mContext.getString(R.string.root_folder)
        workFlowChild?.folderID = data?.getStringExtra("NOTEBOOK_ID") ?: ""
        select_folder_view?.text = workFlowChild?.folderName
        doAsync {
            workFlowItemHelper.updateFolder(workFlowChild?.appID!!, workFlowChild?.folderName!!, workFlowChild?.folderID!!, workFlowChild?.workParentFlowID!!)
        }
    }

    /**
     * For a local pick the tree URI must be present; when storageUtils cannot turn it into a path,
     * the row is left unchanged. Cloud picks read DESTINATION_FOLDER_DIRECTORY and
     * DESTINATION_FOLDER_ID, falling back to the sd_path text and an empty ID.
     */
    internal fun onUpdateFolder(data: Intent?, isLocalFolder: Boolean = false) {
        if (isLocalFolder) {
            val treeUri = data?.data!!
            val folderPath = storageUtils.getFolderPath(treeUri)
            folderPath?.let { path ->
                workFlowChild?.folderName = path
                workFlowChild?.folderID = path
                updateFolderIdOrPath()
            }
        } else {
            workFlowChild?.folderName = data?.extras?.getString("DESTINATION_FOLDER_DIRECTORY") ?: mContext.getString(R.string.sd_path)
            workFlowChild?.folderID = data?.extras?.getString("DESTINATION_FOLDER_ID") ?: ""
            updateFolderIdOrPath()
        }

    }

    /**
     * The label update is posted to the UI thread before the background write starts, so the two
     * have no fixed order between them; the update is keyed by appID and parent ID.
     */
    private fun updateFolderIdOrPath() {
        doAsync {
            uiThread { view ->
                view.select_folder_view?.text = view.workFlowChild?.folderName
            }
            workFlowItemHelper.updateFolder(workFlowChild?.appID!!, workFlowChild?.folderName!!, workFlowChild?.folderID!!, workFlowChild?.workParentFlowID!!)
        }
    }

    /**
     * Creates the Dropbox client on the first call, then calls login(false) on it each time.
     */
    internal fun onResume() {
        dropBoxClientService.login(false)
    }

}
