/*
 * Builds the auto-upload settings screen as a full-size view. It shows a toolbar and a list of
 * cloud services, starts sign-in for the service the user picks, and then opens that service's
 * auto-upload settings. On creation it reads the stored cloud service on a background thread,
 * fills the list, and opens settings straight away if a service is stored. The sign-in callbacks
 * share loggedAppID and isZohoNeedIds, so a sign-in that still lacks a stored ID runs a second
 * step before settings open. On tablets settings are shown through the SettingsActionListener,
 * which must already be set; on phones a separate activity is started for a result.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dropbox.core.v2.files.ListFolderResult
import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel.ExpenseUploadResponse
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadSettings
import com.zoho.android.documentscanner.settings.autoupload.ConnectedServiceAdapter
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.apptics.ZAEvents


import com.zoho.android.documentscanner.utils.DocScannerConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

/**
 * Implements every service callback interface so each client built here can report sign-in, logout
 * and failures back to this view; the listing and upload callbacks have empty bodies.
 */
class AutoUploadActivityManagerView(private val mContext: Context) : FrameLayout(mContext), DropBoxClientService.DropBoxServiceCallback,
        OneDriveClientService.OneDriveServiceCallback, NotebookClientService.NoteBookServiceCallback,
        ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback, ZohoExpenseClientService.ZohoExpenseCallback,
        GoogleClientService.GoogleServiceCallback {


    private val cloudServiceHelper by lazy {
        CloudServiceHelper
    }
    private val preference: LocalPrefs by lazy { LocalPrefs(context) }
    /**
     * Each client is built on first use with this view as its callback. These casts need mContext
     * to be an AppCompatActivity, and setUpToolBar and the sign-in callbacks further cast it to
     * BaseActivity.
     */
    private val dropBoxClientService: DropBoxClientService
            by lazy { DropBoxClientService(mContext as AppCompatActivity, this, true) }
    private val oneDriveClientService: OneDriveClientService
            by lazy { OneDriveClientService(mContext as AppCompatActivity, this, true) }
    private val googleClientService: GoogleClientService
            by lazy { GoogleClientService(mContext as AppCompatActivity, this, true) }
    private val notebookClientService: NotebookClientService
            by lazy { NotebookClientService(mContext as AppCompatActivity, this, true) }
    private val zohoWorkDriveClientService: ZohoWorkDriveClientService
            by lazy { ZohoWorkDriveClientService(mContext as AppCompatActivity, this, true) }
    private val zohoExpenseClientService: ZohoExpenseClientService
            by lazy { ZohoExpenseClientService(mContext as AppCompatActivity, this, true) }
    /**
     * True while a second sign-in step is fetching a missing stored ID. The next loginSuccess sees
     * it, clears it and opens settings instead of starting yet another step.
     */
    private var isZohoNeedIds = false
    private var settingsActionListener: SettingsActionListener? = null
    private val layoutView: View = LayoutInflater.from(context).inflate(R.layout.auto_upload, null)
    /**
     * The appID of the row most recently selected or acted on. loginSuccess uses it to choose
     * which ID to check and which settings to open. It stays 0 until a row is picked.
     */
    private var loggedAppID = 0
    /**
     * The stored cloud service read in init. Its appID is handed to the adapter, and when it is
     * present, settings for that service open at once.
     */
    private var defaultState: CloudItems? = null
    /**
     * Assigned only when initView runs after the background read, so calling refreshAdapters
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var connectedServiceAdapter: ConnectedServiceAdapter

    init {
        this.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // The toolbar is styled on the inflated layout before the layout is added to this view;
        // the list is filled later, on the UI thread.
        setUpToolBar()
        layoutView.setBackgroundColor(ColorUtils.resolveThemeAttr(context, R.attr.settings_activity_background_color, R.color.app_background))
            // The stored service is read off the main thread, and list setup plus any automatic
            // launch run back on the UI thread through uiThread. If the read throws, the exception
            // is only printed, so neither the list nor the launch happens.
            mContext.doAsync {
                try {
                    defaultState = cloudServiceHelper.getCloudService()
                    uiThread {
                        initView()
                        if (defaultState != null) {
                            // Both defaultState and its appID are forced non-null here.
                            launchAutoUploadSettingActivity(defaultState!!.appID!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        addView(layoutView)
    }

    /**
     * Takes the full settings item list, built with the Zillum-user flag from prefs, and keeps
     * only entries whose isCloudService is true. The cast works because Kotlin's filter returns an
     * ArrayList.
     */
    private fun getCloudServiceItems(): MutableList<ListItems> {
        return FileUtils(mContext).getSettingsAdapterListItems(LocalPrefs(mContext).isZohoZillumUser())
            .filter {
                it.isCloudService
            } as MutableList<ListItems>
    }

    private fun setUpToolBar() {
        layoutView.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar_auto_upload)!!.apply {
            // The toolbar is hidden in the shared layout, which the fragment screen also uses.
            visibility = View.VISIBLE

            navigationIcon = ContextCompat.getDrawable(
                mContext,
                R.drawable.ic_arrow_back_white_24dp
            )

            title = resources.getString(R.string.auto_upload)
            setNavigationOnClickListener {
                (mContext as AppCompatActivity).onBackPressed()
            }

            // Walks the toolbar's direct children to restyle them: each TextView gets the semibold
            // font from assets, and the ImageButton is mirrored when the layout direction is
            // right-to-left.
            val childCount = childCount

            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is TextView) {
                    val tf = Typeface.createFromAsset(mContext.assets, "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
                    view.typeface = tf
                } else if (view is ImageButton) {
                    val rtlValue = View.LAYOUT_DIRECTION_RTL

                    // Mirror the back arrow for right-to-left layouts
                    if (mContext.resources.configuration.layoutDirection == rtlValue) {
                        view.rotationY = 180.0f
                    }
                }
            }
            (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar_auto_upload)!!)
        }
    }

    private fun initView() {
        val itemAnimator = DefaultItemAnimator()
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        layoutView.findViewById<RecyclerView>(R.id.connected_service).apply {
            this.layoutManager = layoutManager
            this.itemAnimator = itemAnimator
            // The adapter receives only cloud-service entries. Rows with a null userName are later
            // treated as logged out by clearLoggedOutData.
            this.adapter = setConnectedCloudServiceAdapter(getCloudServiceItems())
        }

    }

    /**
     * On a background thread, deletes the stored row, by appID, for each cloud-service entry whose
     * userName is null. onComplete then refreshes the list with the entries that remain.
     */
    private fun clearLoggedOutData() {
        doAsyncResult {
            getCloudServiceItems().forEach {
                if (it.userName == null) {
                    cloudServiceHelper.deleteCloudService(it.appID)
                }
            }
            onComplete {
                refreshAdapters()
            }
        }
    }

    /**
     * Both logout callbacks lead to logoutSuccess, so a logout from any service triggers the same
     * cleanup.
     */
    override fun onLogoutDone() = logoutSuccess()

    override fun onLogoutSuccess() = logoutSuccess()

    override fun logoutSuccess() {
        clearLoggedOutData()
    }

    /**
     * Builds a non-cancelable alert with the workdrive_no_account text and shows it. The builder
     * below always returns a dialog, so the let always runs.
     */
    override fun onPrivateSpaceIdError() {
        showAccountStatusAlert(context.getString(R.string.workdrive_no_account), context.getString(R.string.no_account_alert_title))?.let {
            it.show()
        }
    }

    override fun onTaskFailure() {
        showAccountStatusAlert(context.getString(R.string.expense_no_account), context.getString(R.string.no_organization_alert_title))?.let {
            it.show()
        }
    }

    /**
     * Builds the dialog but does not show it. The message view turns anything Linkify.ALL detects
     * in description into a tappable link through LinkMovementMethod. Because setCancelable is
     * false, only the OK button closes the dialog.
     */
    private fun showAccountStatusAlert(description: String, title: String): AlertDialog? {
        val message = TextView(context)
        // Each padding value falls back to 0 if the resource chain yields null.
        val padding = context?.resources?.getDimension(R.dimen.alert_text_spacing)?.toInt() ?: 0
        val paddingTop = context?.resources?.getDimension(R.dimen.title_margin_top)?.toInt() ?: 0
        message.setPadding(padding, paddingTop, padding, 0)
        message.setTextColor(ColorUtils.resolveThemeAttr(context, R.attr.normal_text_color, R.color.black))
        val spannableString = SpannableString(description)
        Linkify.addLinks(spannableString, Linkify.ALL)
        message.text = spannableString
        message.movementMethod = LinkMovementMethod.getInstance()
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme)).setCancelable(false)
            .setTitle(title)
            .setView(message)
            .setPositiveButton(R.string.ok, null).create()
    }

    /**
     * Runs after any service signs in. Example: with loggedAppID 1000 and no stored notebook ID,
     * the first call sets isZohoNeedIds and calls notebookClientService.login(). If that step
     * calls loginSuccess again, the first branch runs: it clears the flag, lifts the temporary
     * app-lock suppression and opens settings for 1000.
     */
    override fun loginSuccess() {
        if (isZohoNeedIds) {
            isZohoNeedIds = false
            (mContext as BaseActivity).setDisableTempAppLockStatusForNow(false)
            launchAutoUploadSettingActivity(loggedAppID)
        } else if (preference.getZohoPrivateSpaceId() == null && loggedAppID == 1001) {
            isZohoNeedIds = true
            zohoWorkDriveClientService.ensureLoggedIn()
        } else if (preference.getZohoNotebookId() == null && loggedAppID == 1000) {
            isZohoNeedIds = true
            notebookClientService.login()
        } else if (preference.getZohoExpenseOrgId() == null && loggedAppID == 1007) {
            isZohoNeedIds = true
            ZLoginHelper.login(mContext as Activity, zohoExpenseClientService)
        } else {
            // This path, the ID-fetch path above, and logFailed clear the temporary app-lock suppression.
            isZohoNeedIds = false
            (mContext as BaseActivity).setDisableTempAppLockStatusForNow(false)
            launchAutoUploadSettingActivity(loggedAppID)
        }
    }

    /**
     * Lifts the temporary app-lock suppression only. isZohoNeedIds and loggedAppID keep their
     * values, so a later loginSuccess still sees them.
     */
    override fun logFailed() {
        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(false)
    }

    /**
     * Routes a row's appID to that service's sign-in function; any value not listed here does
     * nothing.
     */
    private fun logInService(serviceName: Int) {
        when (serviceName) {
            111 -> {
                initGoogle()

            }
            222 -> {
                initDropBox()

            }
            777 -> {
                initOneDrive()
            }
            1001 -> {
                initWorkDrive()
            }
            1007 -> {
                initZohoExpense()
            }
            1000 -> {
                initNoteBook()
            }
        }
    }

    private fun initDropBox() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT)
        // Passes true here, whereas onResume passes false to the same login call.
        dropBoxClientService.login(true)
    }

    private fun initOneDrive() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_SELECT)
        oneDriveClientService.oneDriveLoginOrLogout(false)
    }

    private fun initWorkDrive() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_SELECT)
        zohoWorkDriveClientService.ensureLoggedIn()
    }

    private fun initZohoExpense() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_SELECT)
        ZLoginHelper.login(mContext as Activity, zohoExpenseClientService)
    }

    private fun initNoteBook() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_SELECT)
        notebookClientService.login()
    }

    private fun initGoogle() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.GOOGLE_SERVICE_SELECT)
        googleClientService.signInIfNeeded()
    }

    /**
     * Called by the host on resume. Accessing dropBoxClientService builds that client first if it
     * does not exist yet.
     */
    internal fun onResume() {
        dropBoxClientService.login(false)
    }

    private fun setConnectedCloudServiceAdapter(connectedList: List<ListItems>): ConnectedServiceAdapter {
        // The adapter gets the stored service's appID, or null if none was read.
        connectedServiceAdapter = ConnectedServiceAdapter(mContext, defaultState?.appID, connectedList, object : ConnectedServiceAdapter.AdapterListener {
            // Selecting a row records its appID and starts that service's sign-in; the resulting
            // loginSuccess then decides what opens next.
            override fun onServiceSelected(serviceItem: ListItems) {
                serviceItem.apply {
                    loggedAppID = appID
                }
                logInService(serviceItem.appID)
            }

            // Opens settings directly when the needed ID is already stored; otherwise it runs the
            // same ID-fetch step as loginSuccess. Unlike loginSuccess, this path never changes the
            // app-lock setting.
            override fun onServiceAction(serviceItem: ListItems) {
                loggedAppID = serviceItem.appID
                if (preference.getZohoPrivateSpaceId() == null && serviceItem.appID == 1001) {
                    isZohoNeedIds = true
                    zohoWorkDriveClientService.ensureLoggedIn()
                } else if(preference.getZohoNotebookId() == null && serviceItem.appID == 1000) {
                    isZohoNeedIds = true
                    notebookClientService.login()
                } else if (preference.getZohoExpenseOrgId() == null && serviceItem.appID == 1007) {
                    isZohoNeedIds = true
                    ZLoginHelper.login(mContext as Activity, zohoExpenseClientService)
                } else {
                    isZohoNeedIds = false
                    launchAutoUploadSettingActivity(serviceItem.appID)
                }
            }

            fun onLogOutListener(position: Int, serviceItem: ListItems) {

            }

        })

        return connectedServiceAdapter
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        this.settingsActionListener = actionListener
    }

    /**
     * This and the following callbacks come from the implemented interfaces and do nothing on this
     * screen.
     */
    override fun onFolderListed(entry: com.dropbox.core.v2.files.ListFolderResult?, fromBack: Boolean) {

    }

    override fun onFileItemsLoaded(childItems: List<out com.onedrive.sdk.extensions.Item?>?, fromBack: Boolean) {

    }

    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<com.zoho.android.documentscanner.services.notebook.NoteBookItem>?) {

    }

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem>?) {

    }

    override fun onTeamListLoaded(teams: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam>?) {

    }

    override fun onOrganizationsFetched(data: List<com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations>?) {

    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<com.google.api.services.drive.model.File>?) {

    }

    override fun onUploadComplete() {

    }

    override fun onFileUploaded(file: com.google.api.services.drive.model.File?) {

    }

    override fun onItemCreated(item: com.dropbox.core.v2.files.Metadata) {

    }

    override fun onNotebookCreated(item: com.zoho.android.documentscanner.services.notebook.NoteBookItem) {

    }

    override fun onError() {

    }

    override fun onUploadSuccess() {

    }

    override fun onItemReady(workDriveItem: com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem?) {

    }

    override fun onOperationFailed() {

    }

    /**
     * Passes the Google sign-in result intent from the host activity to the client. data is forced
     * non-null, so a null intent throws here.
     */
    internal fun onDriveLogInSuccess(data: Intent?) {
        googleClientService.handleSignInResult(data!!)
    }

    /**
     * Requires initView to have run, because connectedServiceAdapter is assigned there.
     */
    private fun refreshAdapters() {
        connectedServiceAdapter.refreshItems(getCloudServiceItems())
    }

    /**
     * On phones the appID goes into the "appID" extra of the settings activity. On tablets the
     * same value goes to the listener, which is then told to open the inline settings view, and
     * the back press is marked as not manual.
     */
    private fun launchAutoUploadSettingActivity(serviceItem: Int) {
        val intent = Intent(mContext, AutoUploadSettings::class.java)
        intent.putExtra("appID", serviceItem)
        if (DisplayUtils.isTablet(mContext)) {
            // settingsActionListener must already be set through setActionListener, or these calls
            // throw NullPointerException.
            settingsActionListener!!.setAutoUploadCloudItem(serviceItem)
            settingsActionListener!!.openAutoUploadSettingsView()
            settingsActionListener!!.setIsManualBackPressed(false)
        } else {
            (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_AUTO_UPLOAD_SETTING)
        }
    }
}
