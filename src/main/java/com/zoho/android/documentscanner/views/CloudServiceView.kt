/*
 * Full-screen settings view that lists the cloud storage and Zoho services with their signed-in
 * state, lets the user sign in or out of each one, and puts the auto upload entry behind a
 * subscription check. On construction it inflates the layout, styles the toolbar and loads the
 * list off the main thread, building the adapter once; later reloads only push a new list into
 * that adapter. Item clicks pick a lazily created client service by app id. Those clients report
 * back through the callback interfaces this class implements, which refresh the list, clear
 * removed services or show account alerts. The host context must be an activity of the cast types
 * used here (AppCompatActivity, BaseActivity, and CloudServiceActivity for the Zoho One alert),
 * because results are posted back through it.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dropbox.core.v2.files.ListFolderResult
import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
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
import com.zoho.android.documentscanner.settings.ServiceLogListener
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadActivityManager
import com.zoho.android.documentscanner.settings.cloudservices.CloudFileServiceAdapter
import com.zoho.android.documentscanner.settings.cloudservices.CloudServiceActivity
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.apptics.ZAEvents

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete

/**
 * Implements the callbacks of all six client services so each can report login, logout and errors
 * back here; the listing and upload callbacks are left empty.
 */
class CloudServiceView(private val mContext: Context) : FrameLayout(mContext), DropBoxClientService.DropBoxServiceCallback, OneDriveClientService.OneDriveServiceCallback, NotebookClientService.NoteBookServiceCallback, ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback, ZohoExpenseClientService.ZohoExpenseCallback, GoogleClientService.GoogleServiceCallback {

    /**
     * Each client is built on first use with this view as its callback, so showing the list
     * creates none of them. The host must be an AppCompatActivity for Dropbox and an Activity for
     * the others.
     */
    private val dropBoxClientService by lazy { DropBoxClientService(mContext as AppCompatActivity, this, true) }
    private val oneDriveClientService by lazy { OneDriveClientService(mContext as Activity, this, true) }
    private val googleClientService by lazy { GoogleClientService(mContext as Activity, this, true) }
    private val zohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(mContext as Activity, this, true) }
    private val zohoExpenseClientService by lazy { ZohoExpenseClientService(mContext as Activity, this, true) }
    private val notebookClientService by lazy { NotebookClientService(mContext as Activity, this, true) }
    private val cloudServiceHelper by lazy { CloudServiceHelper }
    private val prefs by lazy { LocalPrefs(mContext) }
    /**
     * Inflated root that every toolbar and recycler lookup goes through, so it must be set before
     * setUpToolBar runs.
     */
    private var layoutView: View? = null
    /**
     * Shared dialog builder, created by getBuildAlertDialog and reused for every sign-out
     * confirmation.
     */
    private var builder: AlertDialog.Builder? = null
    /**
     * Assigned only by setCloudServiceAdapter. Reloads with refreshView true call updateList on
     * it, so they depend on the initial load having finished first.
     */
    internal lateinit var mAdapter: CloudFileServiceAdapter
    private var settingsActionListener: SettingsActionListener? = null
    /**
     * App id of the item clicked last. checkForZohoOneShowAlert reads it after a login to tell
     * which service signed in, and it stays 0 until the first click.
     */
    var loggedService: Int = 0
    internal val userPreferences by lazy {UserPreferences(mContext) }

    init {
        // Inflated without a parent and added to this view at the end of init, after the toolbar
        // and list are set up.
        layoutView = LayoutInflater.from(context).inflate(R.layout.fragment_cloud, null)
        this.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        setUpToolBar()
        // false makes the first load build the adapter instead of updating one that does not exist
        // yet.
        getCloudServiceSettingList(false)
        layoutView!!.setBackgroundColor(ColorUtils.resolveThemeAttr(context, R.attr.settings_activity_background_color, R.color.app_background))
        this.addView(layoutView)
    }

    /**
     * Forwards the Google sign-in result intent to the Google client; data must be non-null or the
     * !! throws.
     */
    internal fun onDriveLogInSuccess(data: Intent?) {
        googleClientService.handleSignInResult(data!!)
    }

    /**
     * Shared handler for the logout callbacks. It marks the host activity's result as OK, then
     * deletes the stored records of services whose rows no longer have a user name.
     */
    override fun logoutSuccess() {
        (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
        clearLoggedOutData()
    }

    /**
     * Runs after any client signs in: it may warn a Zoho One user, then resets the app lock flag
     * and reloads the list.
     */
    override fun loginSuccess() {
        checkForZohoOneShowAlert()
        fetchUserLoggedUI()
    }

    /**
     * Shows an alert only when the last clicked service is one of the three Zoho ones and the
     * stored prefs mark a Zoho One user.
     */
    private fun checkForZohoOneShowAlert() {
        // Notebook (1000), Zoho Expense (1007) and Zoho WorkDrive (1001)
        if ((loggedService == 1000 || loggedService == 1007 || loggedService == 1001)
                && prefs.isZohoOneUser()) {
            // Plan names are compared as exact strings. Either premium plan picks the message
            // saying the user already has premium, and any other plan list picks the general Zoho
            // One message; both alerts finish the host on OK.
            val availablePlansList = SubscriptionManager.getInstance(context).getCurrentUserPlans()
            if (availablePlansList.contains("Premium Monthly Plan") ||
                    availablePlansList.contains("Premium Yearly Plan")){
                showZohoOneAlert(context.getString(R.string.already_has_preminum_zoho_one_user), context.getString(R.string.zoho_one))?.show()
            } else {
                showZohoOneAlert(context.getString(R.string.zoho_one_user_alert), context.getString(R.string.zoho_one))?.show()
            }
        }
    }

    /**
     * Clears the setDisableTempAppLockStatusForNow(true) set just before a login starts, sets the
     * OK result and reloads the list into the adapter that already exists.
     */
    private fun fetchUserLoggedUI() {
        (mContext as BaseActivity).setDisableTempAppLockStatusForNow(false)
        (mContext as androidx.appcompat.app.AppCompatActivity).setResult(Activity.RESULT_OK)
        getCloudServiceSettingList()
    }

    /**
     * Folder and file listing callbacks required by the client interfaces; this view only signs in
     * and out, so they do nothing.
     */
    override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {
    }

    override fun onFileItemsLoaded(childItems: List<out com.onedrive.sdk.extensions.Item?>?, fromBack: Boolean) {
    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {
    }

    override fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?) {
    }

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?) {
    }

    override fun onTeamListLoaded(teams: ArrayList<com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam>?) {
    }

    /**
     * Both logout callback names lead to the same handler.
     */
    override fun onLogoutDone() = logoutSuccess()

    override fun onLogoutSuccess() = logoutSuccess()

    /**
     * A failed login does nothing here, so the list is not reloaded.
     */
    override fun logFailed() {
    }

    /**
     * Raised by the Expense client. The list is refreshed as after a login, then a non-cancelable
     * alert with linkified text reports that no organization was found.
     */
    override fun onTaskFailure() {
        fetchUserLoggedUI()
        showAccountStatusAlert(context.getString(R.string.expense_no_account), context.getString(R.string.no_organization_alert_title))?.show()
    }

    /**
     * Raised by the WorkDrive client; it follows the same refresh-then-alert path as
     * onTaskFailure, with the WorkDrive account message.
     */
    override fun onPrivateSpaceIdError() {
        fetchUserLoggedUI()
        showAccountStatusAlert(context.getString(R.string.workdrive_no_account), context.getString(R.string.no_account_alert_title))?.show()
    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {
    }

    /**
     * Creation and upload callbacks are not used by this view.
     */
    override fun onItemCreated(item: com.dropbox.core.v2.files.Metadata) {
        //Not Used
    }

    override fun onNotebookCreated(item: NoteBookItem) {
        //Not Used
    }

    override fun onItemReady(workDriveItem: ZohoWorkDriveItem?) {
        //Not Used
    }

    override fun onError() {
        //Not Used
    }

    override fun onUploadSuccess() {
        //Not Used
    }

    override fun onFileUploaded(file: File?) {
        //Not Used
    }

    override fun onUploadComplete() {
        //Not Used
    }

    override fun onOperationFailed() {
        //Not Used
    }

    /**
     * Styles the toolbar found in the inflated layout: a back arrow that calls the host's
     * onBackPressed, the title, a semibold asset font on its text children and a mirrored icon
     * button in right-to-left layouts. The host's toolbar theme is applied last.
     */
    private fun setUpToolBar() {
        layoutView?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar)!!.navigationIcon = ContextCompat.getDrawable(
                mContext,
                R.drawable.ic_arrow_back_white_24dp)

        layoutView?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar)!!.title = resources.getString(R.string.cloud_services)

        layoutView?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar)!!.setNavigationOnClickListener {
            (mContext as androidx.appcompat.app.AppCompatActivity).onBackPressed()
        }

        // Children are checked by type, so a child that is neither a TextView nor an ImageButton,
        // or a null from getChildAt, is left alone.
        for (i in 0..(layoutView?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar)!!.childCount) step 1) {
            val view = layoutView?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBar)!!.getChildAt(i)
            when(view){
                is TextView -> view.typeface = Typeface.createFromAsset(mContext.assets, "fonts/${mContext.resources.getString(R.string.docscanner_semibold_default_font)}")
                is ImageButton -> if (mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // Flips the navigation button horizontally so the back arrow points the right
                    // way in RTL.
                    view.rotationY = 180f
                }
            }
        }

        (mContext as BaseActivity).setToolBarTheme(layoutView?.findViewById(R.id.toolBar)!!)
    }

    /**
     * Reads the configured auto upload service off the main thread, then builds the list in
     * onComplete on the UI thread. For example, with refreshView false (the call from init) a new
     * adapter is created, and any other call replaces the existing adapter's items.
     */
    private fun getCloudServiceSettingList(refreshView: Boolean = true) {
        doAsync {
            // autoUpload is null when getCloudService returns null or has no appName, and it is
            // passed to the auto upload row as it is.
            val autoUpload = this@CloudServiceView.cloudServiceHelper.getCloudService()?.appName
            onComplete {
                // Cloud service rows come first, and the auto upload row is always appended after
                // them.
                val listItems = getCloudServiceItems()

                // Auto upload entry (id 999) shows the name of the service it uploads to
                listItems.add(ListItems(mContext, ContextCompat.getDrawable(mContext, R.drawable.ic_vec_auto_upload)!!, resources.getString(R.string.auto_upload), autoUpload, 999, true, AutoUploadActivityManager::class.java))
                if (refreshView) {
                    mAdapter.updateList(listItems)
                } else {
                    setCloudServiceAdapter(listItems)
                }
            }
        }
    }

    /**
     * Builds a fresh list on each call. It takes every settings item for the current user type
     * (Zillum or not) and keeps those flagged isCloudService, in their original order.
     */
    internal fun getCloudServiceItems(): MutableList<ListItems> = ArrayList<ListItems>().apply {
        val settingsList: ArrayList<ListItems> = FileUtils(mContext).getSettingsAdapterListItems(LocalPrefs(mContext).isZohoZillumUser())
        settingsList.filterTo(this) { it.isCloudService }
    }

    /**
     * Creates one builder themed with AlertDialogTheme on the first call and returns the same
     * instance afterwards, so each caller overwrites the title, message and buttons left by the
     * one before.
     */
    internal fun getBuildAlertDialog(): androidx.appcompat.app.AlertDialog.Builder? {
        if (builder == null) {
            builder = AlertDialog.Builder(ContextThemeWrapper(mContext, R.style.AlertDialogTheme))
        }
        return builder
    }

    /**
     * Shows a toast with the signed-in account name. For example, 222 reads the Dropbox name,
     * while 1000, 1001, 1007 or any unlisted id falls through to the Zoho account name; a null
     * name shows nothing.
     */
    internal fun showUserName(serviceName: Int) {
        val userName = when (serviceName) {
            111 -> prefs.getGDriveUserName(true)
            222 -> prefs.getDropBoxUserName(true)
            777 -> prefs.getOneDriveUserName(true)
            else -> prefs.getZohoAccountUserName(true)
        }

        if (userName != null) {
            Toast.makeText(mContext, resources.getString(R.string.login_as) + "\n" + userName, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts a login by app id. An id with no branch, such as the auto upload id 999, starts
     * nothing.
     */
    internal fun logInService(serviceName: Int) {
        // GDrive, DropBox and OneDrive have their own login, the Zoho services use zohoLogin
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
                initZohoWorkDrive()
            }
            1007 -> {
                initZohoExpense()
            }
            1000 -> {
                initNoteBook()
            }
        }
    }

    /**
     * Each init method records a selection event before starting the client's login flow. The
     * results arrive through loginSuccess or the error callbacks.
     */
    private fun initDropBox() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT)
        dropBoxClientService.login(true)
    }

    private fun initOneDrive() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_SELECT)
        oneDriveClientService.oneDriveLoginOrLogout(false)
    }

    private fun initZohoWorkDrive() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_SELECT)
        zohoWorkDriveClientService.ensureLoggedIn()
    }

    private fun initZohoExpense() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_SELECT)
        // Expense login goes through ZLoginHelper with the expense client passed in, not through a
        // method on the client itself.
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
     * Runs in the background. Any cloud row whose userName is null has its stored service record
     * deleted and starts its own list reload; the returned future is not used.
     */
    private fun clearLoggedOutData() {
        doAsyncResult {
            getCloudServiceItems().forEach {
                if (it.userName == null) {
                    cloudServiceHelper.deleteCloudService(it.appID)
                    getCloudServiceSettingList()
                }
            }
        }
    }

    /**
     * Creates the adapter, wires the row click handlers and attaches the adapter to the recycler
     * with a vertical linear layout. It is called once from the initial load, and later reloads
     * reuse mAdapter.
     */
    internal fun setCloudServiceAdapter(bindList: MutableList<ListItems>) {
        mAdapter = CloudFileServiceAdapter(mContext, bindList, object : ServiceLogListener {
            override fun onItemClicked(serviceItem: ListItems) {
                // Stored before any branch runs, so a later loginSuccess can tell which service
                // was chosen.
                loggedService = serviceItem.appID
                if (serviceItem.appID == 999) {
                    /**
                    * Check for Auto Upload subscription Feature
                    */
                    if (SubscriptionManager.getInstance(mContext).getAutoUploadFeature() != null){
                        // For example, a missing feature or featureEnabled false both open the
                        // subscription screen with plan 2 and action_auto_upload, and
                        // onActivityResult resumes the flow after a purchase.
                        val autoUploadFeature = SubscriptionManager.getInstance(mContext).getAutoUploadFeature()
                        if (autoUploadFeature!!.featureEnabled){
                            performAutoUploadOnClick()
                        } else {
                            openSubscriptionActivity(2, "action_auto_upload")
                        }
                    } else {
                        openSubscriptionActivity(2, "action_auto_upload")
                    }
                } else {
                    // A null userName means the service is signed out: it signs in when online and
                    // shows a toast otherwise. A signed-in row only shows its account name.
                    if (serviceItem.userName == null) {
                        if ((mContext as BaseActivity).isOnline()) {
                            (mContext as BaseActivity).setDisableTempAppLockStatusForNow(true)
                            logInService(serviceItem.appID)
                        } else {
                            Toast.makeText(mContext, R.string.no_internet_msg, Toast.LENGTH_SHORT)
                                    .show()
                        }
                    } else {
                        showUserName(serviceItem.appID)
                    }
                }
            }

            // Asks for confirmation before signing out, using the shared builder. For example, for
            // 111 with GDrive backup on, the message is drive_sign_out_msg, and the title is the
            // application name followed by the sign_out string.
            fun onLogOutListener(position: Int, serviceItem: ListItems) {
                getBuildAlertDialog()?.setTitle(serviceItem.application + resources.getString(R.string.sign_out))
                val message = if (serviceItem.appID == 111 && userPreferences.getGDriveBackupEnabled()) R.string.drive_sign_out_msg else R.string.sign_out_msg
                getBuildAlertDialog()?.setMessage(message)
                // OK runs the sign-out, while Cancel only closes the dialog.
                getBuildAlertDialog()?.setPositiveButton(R.string.ok) { _, _ ->
                    logOutService(serviceItem.appID)
                }
                getBuildAlertDialog()?.setNegativeButton(R.string.cancel) { _, _ -> }
                getBuildAlertDialog()?.create()?.show()
            }

            // Shows a popup with the sign-out menu on the item view. Choosing it signs out at
            // once, except that Google with backup enabled goes through the confirmation dialog
            // first.
            override fun onItemViewClicked(position: Int, serviceItem: ListItems, view: View) {
                PopupMenu(androidx.appcompat.view.ContextThemeWrapper(view.context, R.style.PopUp_Theme), view).run {
                    setOnMenuItemClickListener {
                        if (serviceItem.appID == 111 && userPreferences.getGDriveBackupEnabled()) {
                            onLogOutListener(position, serviceItem)
                        } else {
                            logOutService(serviceItem.appID)
                        }
                        // Returning true marks the menu click as handled.
                        true
                    }
                    inflate(R.menu.cloud_services_sign_out_menu)
                    show()
                }
            }
        })
        // Each line looks up file_recycler again; if the layout lacks it, the ?. calls skip
        // without error.
        layoutView?.findViewById<RecyclerView>(R.id.file_recycler)?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        layoutView?.findViewById<RecyclerView>(R.id.file_recycler)?.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        layoutView?.findViewById<RecyclerView>(R.id.file_recycler)?.adapter = mAdapter
    }

    /**
     * On tablets the auto upload screen opens through settingsActionListener, which must have been
     * set via setActionListener or the !! throws. On phones the rating score goes up by 2 and
     * AutoUploadActivityManager starts for REQUEST_CHANGES_CODE.
     */
    internal fun performAutoUploadOnClick() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.AUTO_UPLOAD_SELECTION)
        if (DisplayUtils.isTablet(mContext)) {
            settingsActionListener!!.openAutoUploadActivityManagerView()
        } else {
            putMediumScore()
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, AutoUploadActivityManager::class.java), DocScannerConstants.REQUEST_CHANGES_CODE)
        }
    }

    /**
     * Adds 1 to the rating score on every call, even for an id with no branch, then signs out the
     * matching client. The results come back through the logout callbacks.
     */
    internal fun logOutService(serviceName: Int) {
        putLowScore()
        when (serviceName) {
            111 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.GOOGLE_SERVICE_LOGGED_OUT)
                // Google sign-out also turns off GDrive backup and clears the three stored backup
                // file ids before the client signs out.
                userPreferences.enableGDriveBackup(false)
                AppPreferences(mContext).run {
                    setBackupFoldersFileId(null)
                    setBackupPrefFileId(null)
                    setBackupFilesCountFileId(null)
                }
                googleClientService.signOut()
            }
            222 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_LOGGED_OUT)
                dropBoxClientService.logout()
            }
            777 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_LOGGED_OUT)
                oneDriveClientService.signOut()
            }
            1000 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_LOGGED_OUT)
                notebookClientService.logout()
            }
            1001 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_LOGGED_OUT)
                zohoWorkDriveClientService.logoutUser()
            }
            1007 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_LOGGED_OUT)
                zohoExpenseClientService.logout()
            }
        }
    }

    /**
     * Builds the dialog but does not show it. The dialog cannot be canceled, and its body is a
     * TextView in which the patterns found by Linkify.ALL become clickable through
     * LinkMovementMethod; missing resources give 0 padding.
     */
    private fun showAccountStatusAlert(description: String, title: String): AlertDialog? {
        val dialogView = TextView(context)
        val resources = context?.resources
        val paddingAll = resources?.getDimension(R.dimen.alert_text_spacing)?.toInt() ?: 0
        val paddingTop = resources?.getDimension(R.dimen.title_margin_top)?.toInt() ?: 0
        dialogView.setPadding(paddingAll, paddingTop, paddingAll, 0)
        dialogView.setTextColor(
                ColorUtils.resolveThemeAttr(
                        context,
                        R.attr.normal_text_color,
                        R.color.black))

        val spannableString = SpannableString(description)
        Linkify.addLinks(spannableString, Linkify.ALL)
        dialogView.text = spannableString
        dialogView.movementMethod = LinkMovementMethod.getInstance()
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setCancelable(false)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, null)
                .create()
    }

    /**
     * The dialog cannot be canceled. Its OK button sets RESULT_CODE_ZOHO_ONE_SIGN on the host,
     * which must be a CloudServiceActivity, and finishes the host.
     */
    private fun showZohoOneAlert(description: String, title: String): AlertDialog? {
        return AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
                .setCancelable(false)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(R.string.ok) { _: DialogInterface, _: Int ->
                    (mContext as CloudServiceActivity).setResult(DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN)
                    // finish is reachable on mContext because the cast on the line above
                    // smart-casts it to CloudServiceActivity.
                    mContext.finish()
                }
                .create()
    }

    /**
     * Entry point for a reload that updates the existing adapter.
     */
    internal fun refreshCloudList() {
        getCloudServiceSettingList()
    }

    /**
     * On each resume the Dropbox client is created if needed and login(false) is called on it; no
     * other client is touched here.
     */
    internal fun onResume() {
        dropBoxClientService.login(false)
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }

    /**
     * Opens the subscription screen for the given plan.
     *
     * @param planType plan to show on the subscription screen.
     * @param purchaseAction for which action the subscription will be purchased.
     */
    protected fun openSubscriptionActivity(planType: Int, purchaseAction: String) {
        // REORDER_TO_FRONT brings an existing subscription screen to the top instead of stacking a
        // new one. The result returns to the host under REQUEST_CODE_IS_PURCHASED, with
        // purchaseAction read back from the result intent.
        val intent = Intent(mContext, InAppSubscriptionsActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("planToShow", planType)
        intent.putExtra("purchaseAction", purchaseAction)
        (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
    }

    /**
     * Only RESULT_OK for REQUEST_CODE_IS_PURCHASED whose data carries purchaseAction
     * action_auto_upload leads anywhere. If the feature is now enabled, the list is redrawn and
     * the auto upload flow continues; canceled results, null data and other actions are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        when(resultCode){
            Activity.RESULT_OK -> {
                when (requestCode){
                    DocScannerConstants.REQUEST_CODE_IS_PURCHASED -> {
                        if (null != data) {
                            when (data.getStringExtra("purchaseAction")) {
                                "action_auto_upload" -> {
                                    /**
                                     * Continue with auto upload only if the purchase enabled the feature.
                                     */
                                    val autoUploadFeature = SubscriptionManager.getInstance(mContext).getAutoUploadFeature()
                                    if (autoUploadFeature != null){
                                        if (autoUploadFeature.featureEnabled){
                                            mAdapter.notifyDataSetChanged()
                                            performAutoUploadOnClick()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rating score weights: 1 for each sign-out and 2 for each auto upload screen opened on a
     * phone.
     */
    private fun putLowScore(){
        userPreferences.addRatingScore(1)
    }

    private fun putMediumScore(){
        userPreferences.addRatingScore(2)
    }
}
