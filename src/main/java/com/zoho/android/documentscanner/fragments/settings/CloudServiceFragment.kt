/*
 * Shows the cloud services settings screen: a list of storage and note services plus an
 * auto-upload row. Tapping a row either signs into that service or shows who is signed in, and a
 * row's popup menu can sign the service out. The fragment is the callback target of all six
 * service clients, so their sign-in, failure and sign-out outcomes come back here. The sign-in and
 * failure paths rebuild the list on an IO coroutine and hand it to the adapter on the main thread.
 * The id of the last tapped row is kept in loggedService so that loginSuccess can tell which
 * service finished.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam
import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.ListFolderResult
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentCloudServiceBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.notebook.NoteBookItem
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.settings.ServiceLogListener
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadActivityManager
import com.zoho.android.documentscanner.settings.cloudservices.CloudFileServiceAdapter
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils


import com.zoho.android.documentscanner.utils.DocScannerConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements every client callback interface so one instance can be passed as the listener to each
 * client. Most listing, creation and upload callbacks have empty bodies, because this screen only
 * reacts to sign-in and sign-out outcomes.
 */
class CloudServiceFragment : BaseFragment(), DropBoxClientService.DropBoxServiceCallback,
    OneDriveClientService.OneDriveServiceCallback, NotebookClientService.NoteBookServiceCallback,
    ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback,
    ZohoExpenseClientService.ZohoExpenseCallback, GoogleClientService.GoogleServiceCallback {

    /**
     * Built on first use by getBuilder and then reused, so every caller of getBuilder gets the
     * same builder object.
     */
    private var builder: AlertDialog.Builder? = null
    private lateinit var mBinding: FragmentCloudServiceBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    private lateinit var mAdapter: CloudFileServiceAdapter
    /**
     * Set from the tapped row's appID before any sign-in starts, so that loginSuccess, which takes
     * no arguments, can check whether the row was 1000, 1007 or 1001.
     */
    var loggedService = 0
    private val cloudServiceHelper by lazy { CloudServiceHelper }

    val prefs by lazy {
        LocalPrefs(
            DocScanApplication.context
        )
    }


    /**
     * Every client belongs to this fragment and reports to it.
     */
    val dropBoxClientService by lazy { DropBoxClientService(requireActivity(), this, true) }
    /**
     * These clients are lazy, so each is built on first access, after the fragment is attached;
     * requireActivity and requireContext would throw if they were touched before that.
     */
    val oneDriveClientService by lazy { OneDriveClientService(requireActivity(), this, true) }
    val googleClientService by lazy { GoogleClientService(requireContext(), this) }
    val zohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(requireActivity(), this, true) }
    val zohoExpenseClientService by lazy { ZohoExpenseClientService(requireContext(), this) }
    val notebookClientService by lazy { NotebookClientService(requireContext(), this) }

    /**
     * Runs on every resume and calls the Dropbox client's login with false, while a tap on the
     * Dropbox row passes true. Touching the lazy field here also creates that client on the first
     * resume.
     */
    override fun onResume() {
        super.onResume()
        dropBoxClientService.login(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentCloudServiceBinding.inflate(inflater)
        toolBarBinding = mBinding.cloudServiceToolBar
        return mBinding.root
    }

    /**
     * Styles the toolbar, then loads the list asynchronously. The adapter does not exist until the
     * coroutine below reaches bindAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val childCount = toolBarBinding.toolBar.childCount
        // The range includes childCount itself; getChildAt returns null for that index, and the
        // is-check skips it. Only ImageButton children are mirrored, and only in right-to-left
        // layouts.
        for (i in 0..childCount) {
            val v = toolBarBinding.toolBar.getChildAt(i)
            if (v is ImageButton) {
                if (requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    v.rotationY = 180f
                }
            }
        }
        val toolBar = toolBarBinding.toolBar
        // The back arrow is tinted from the theme's toolbarColor attribute, with
        // R.color.toolbar_bg used when the theme does not resolve it.
        val drawable = requireContext().getDrawable(R.drawable.back_arrow)
        drawable?.setTint(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.toolbarColor,
                R.color.toolbar_bg,
            ),
        )
        toolBar.apply {
            navigationIcon = drawable
            setNavigationOnClickListener(NavigationClickListener(this@CloudServiceFragment, 1))
        }

        toolBarBinding.toolBar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.appBarBackground,
                R.color.toolbar_background,
            ),
        )

        toolBarBinding.titleTextView.text = resources.getString(R.string.cloud_service)
        toolBarBinding.titleEditText.visibility = View.GONE
        // The cloud service record is read on IO, and the rows are built and bound on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val service = cloudServiceHelper.getCloudService()
            withContext(Dispatchers.Main) {
                // By the time the IO read finishes, the fragment may have been detached. Returning
                // here avoids requireContext throwing below.
                if (!isAdded) return@withContext
                val listItem = getEnabledListItems()
                // Appends the auto-upload row with id 999, placing it after the enabled services.
                // Its subtitle is the configured service's appName, or null when getCloudService
                // returns null.
                listItem.add(
                    ListItems(
                        requireContext(), requireContext().getDrawable(R.drawable.ic_auto_sync)!!,
                        resources.getString(R.string.auto_upload), service?.appName,
                        999, true,
                        AutoUploadActivityManager::class.java,
                    ),
                )
                bindAdapter(listItem)
            }
        }


        mBinding.root.setBackgroundColor(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.appBarBackground, R.color.app_bg,
            ),
        )
    }

    /**
     * Creates mAdapter, the only place it is assigned. loadCloudServiceSettings,
     * refreshCloudServices, onLogoutDone and the 1016 result branch all call mAdapter and need
     * this to have run first.
     */
    private fun bindAdapter(list: MutableList<ListItems>) {
        mAdapter =
            CloudFileServiceAdapter(requireContext(), list, object : ServiceLogListener {
                override fun onItemClicked(serviceItem: ListItems) {
                    // Recorded for every tap, including the auto-upload row, so loggedService
                    // always holds the most recently tapped id.
                    loggedService = serviceItem.appID
                    // 999 is the auto upload entry
                    if (serviceItem.appID == 999) {
                        // Auto-upload opens its settings only when the subscription reports the
                        // feature as enabled. If the feature is null or disabled, the subscription
                        // screen opens with the "action_auto_upload" tag, which onActivityResult
                        // checks when it returns.
                        val subscriptionManager =
                            SubscriptionManager.getInstance(requireContext()) as SubscriptionManager
                        val isAutoUploadAvailable =
                            subscriptionManager.getAutoUploadFeature() != null && subscriptionManager.getAutoUploadFeature()!!.featureEnabled

                        if (isAutoUploadAvailable) {
                            openAutoUploadSettings()
                        } else {
                            openSubscriptionActivity(1, "action_auto_upload")
                        }
                    } else {
                        // A non-null userName on the row means the service is already signed in,
                        // so the tap shows the stored account instead of starting a sign-in.
                        if (serviceItem.userName != null) {
                            // Picks the stored user by service id. Every id other than 111, 777
                            // and 222, such as 1000, 1001 and 1007, reads the shared account user.
                            // No toast is shown if that lookup returns null.
                            val userName = when (serviceItem.appID) {
                                111 -> prefs.getGDriveUser(true)
                                777 -> prefs.getOneDriveUser(true)
                                222 -> prefs.getDropBoxUser(true)
                                else -> prefs.getZohoAccountUser(true)
                            }
                            userName?.let {
                                Toast.makeText(
                                    requireContext(),
                                    resources.getString(R.string.logged_in_user) + "\n" + userName,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        } else {
                            // The offline check comes before the status change below, so an
                            // offline tap leaves that status untouched.
                            if (!(requireActivity() as BaseActivity).isOnline()) {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.no_internet,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            } else {
                                // Set to true before any sign-in flow starts. refreshCloudServices
                                // sets it back to false, and that method runs after loginSuccess,
                                // onAuthFailed and onPrivateSpaceIdError. An id that matches no
                                // branch below still sets it to true.
                                setDisableTempAppLockStatusForNow(true)
                                when (serviceItem.appID) {
                                    111 -> {
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.GOOGLE_SERVICE_SELECT)
                                        googleClientService.signInIfNeeded()
                                    }
                                    777 -> {
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_SELECT)
                                        oneDriveClientService.oneDriveLoginOrLogout(false)
                                    }
                                    222 -> {
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT)
                                        dropBoxClientService.login(true)
                                    }
                                    1000 -> {
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_SELECT)
                                        notebookClientService.login()
                                    }
                                    1007 -> {
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_SELECT)
                                        zohoExpenseClientService.getDefaultOrganizationId()
                                    }
                                    1001 -> {
                                        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_SELECT)
                                        zohoWorkDriveClientService.ensureLoggedIn()
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }

                // Opens the row's popup menu. The listener receives the row, this fragment, this
                // ServiceLogListener and the view type, so a menu choice can act on the right
                // service.
                override fun onItemViewClicked(type: Int, serviceItem: ListItems, view: View) {
                    val menu = PopupMenu(view.context, view)
                    menu.setOnMenuItemClickListener(
                        CloudServiceMenuClickListener(
                            serviceItem,
                            this@CloudServiceFragment,
                            this,
                            type,
                        ),
                    )
                    menu.inflate(R.menu.cloud_service_menu)
                    menu.show()
                }
            })
        mBinding.fileRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            adapter = mAdapter
        }
    }

    /**
     * Rebuilds the rows the same way as onViewCreated, but pushes them into the existing adapter
     * through updateList. Unlike onViewCreated, it does not check isAdded before using
     * requireContext.
     */
    fun loadCloudServiceSettings() {
        CoroutineScope(Dispatchers.IO).launch {
            val service = cloudServiceHelper.getCloudService()
            withContext(Dispatchers.Main) {
                val listItem = getEnabledListItems()
                listItem.add(
                    ListItems(
                        requireContext(),
                        requireContext().getDrawable(R.drawable.ic_auto_sync)!!,
                        resources.getString(R.string.auto_upload),
                        service?.appName,
                        999,
                        true,
                        AutoUploadActivityManager::class.java,
                    ),
                )
                mAdapter.updateList(listItem)
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the OK button, wired to
     * FragmentDialogClickListener with code 0, is the way to close it. The caller is expected to
     * call show.
     */
    fun createMessageDialog(
        message: String,
        title: String,
    ): AlertDialog? {
        return AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_PD_MaterialAlertDialog)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                R.string.ok,
                FragmentDialogClickListener(
                    this,
                    0,
                ),
            )
            .create()
    }

    /**
     * Builds a non-cancellable dialog whose message can contain tappable links. Because the
     * positive button has a null listener, OK only dismisses the dialog.
     */
    fun createInfoDialog(
        message: String,
        title: String,
    ): AlertDialog? {
        // When context is null, both paddings fall back to 0 instead of throwing, whereas
        // requireContext on the next line still needs an attached fragment.
        val padding = context?.resources?.getDimension(R.dimen.dialog_padding)?.toInt() ?: 0
        val topPadding = context?.resources?.getDimension(R.dimen.dialog_spec_padding)?.toInt() ?: 0
        val textView = TextView(requireContext())
        textView.setPadding(padding, topPadding, padding, 0)
        textView.setTextColor(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.dialogTextColor,
                R.color.text_color,
            ),
        )
        val spannableString = SpannableString(message)
        // Linkify.ALL turns web addresses, email addresses and phone numbers in the message into
        // spans. LinkMovementMethod is what makes those spans respond to taps.
        Linkify.addLinks(spannableString, Linkify.ALL)
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        return AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_PD_MaterialAlertDialog)
            .setCancelable(false).setTitle(
                title,
            )
            .setView(textView).setPositiveButton(
                R.string.ok,
                null,
            )
            .create()
    }

    override fun onOperationFailed() {

    }

    /**
     * Rebuilds the list first, which clears the temporary status set before sign-in and marks the
     * activity result OK, then shows the failure dialog. onError routes here.
     */
    fun onAuthFailed() {
        refreshCloudServices()
        val message = requireContext().getString(R.string.service_failed)
        val title = requireContext().getString(R.string.signing_failed)
        createInfoDialog(message, title)?.show()
    }

    /**
     * Handles the same way as onAuthFailed, but shows a different message and title.
     */
    override fun onPrivateSpaceIdError() {
        refreshCloudServices()
        val message = requireContext().getString(R.string.zohoidp_log_alert)
        val title = requireContext().getString(R.string.sign_in_failed)
        createInfoDialog(message, title)?.show()
    }

    override fun logFailed() {}

    /**
     * Reached from logoutSuccess and onLogoutSuccess. It sets RESULT_OK so the hosting activity's
     * caller can see that something changed.
     */
    override fun onLogoutDone() {
        requireActivity().setResult(Activity.RESULT_OK)
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on IO, so this list comes from application-context helpers. A row with no
            // userName is treated as signed out.
            val accounts = getEnabledListItems()
            // Drop stored entries of services that are no longer signed in
            for (account in accounts) {
                // For each signed-out row, deletes its stored cloud service entry by appID and
                // starts its own reload. For example, with three signed-out services, there are
                // three deletes and three list rebuilds. If none are signed out, nothing is
                // deleted and the list is not rebuilt.
                if (account.userName == null) {
                    DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.deleteByAppId(account.appID)
                    CoroutineScope(Dispatchers.IO).launch {
                        val service = cloudServiceHelper.getCloudService()
                        withContext(Dispatchers.Main) {
                            val listItem = getEnabledListItems()
                            listItem.add(
                                ListItems(
                                    requireContext(),
                                    requireContext().getDrawable(R.drawable.ic_auto_sync)!!,
                                    resources.getString(R.string.auto_upload),
                                    service?.appName,
                                    999,
                                    true,
                                    AutoUploadActivityManager::class.java,
                                ),
                            )
                            mAdapter.updateList(listItem)
                        }
                    }
                }
            }
        }
    }

    /**
     * Because loggedService is set at tap time, a sign-in from row 1000, 1007 or 1001 by a user
     * whom prefs marks as a Zoho One user gets an extra dialog. Other rows only refresh.
     */
    override fun loginSuccess() {
        // Notebook, Expense and WorkDrive sign-ins
        if ((loggedService == 1000 || loggedService == 1007 || loggedService == 1001) &&
            prefs.isZohoOneUser()
        ) {
            val subscriptionManager =
                SubscriptionManager.getInstance(requireContext()) as SubscriptionManager
            // The plan check matches the two plan names exactly. A user holding "Premium Yearly
            // Plan" gets the drive_for_personal_account text, and any other plan set gets
            // buy_subscription.
            val isLegacyPlan =
                subscriptionManager.currentUserPlans.contains("Premium Monthly Plan") ||
                    subscriptionManager.currentUserPlans.contains("Premium Yearly Plan")

            val message = if (isLegacyPlan) {
                requireContext().getString(R.string.drive_for_personal_account)
            } else {
                requireContext().getString(R.string.buy_subscription)
            }
            val title = requireContext().getString(R.string.cloud_service_alert_title)
            createMessageDialog(message, title)?.show()
        }
        // Runs whether or not the dialog was shown.
        refreshCloudServices()
    }

    /**
     * The branches are tested in order. A result for the Google sign-in or purchase request codes
     * never reaches the 1016 check, even if its resultCode is 1016.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when {
            // Only RESULT_OK is forwarded to the Google client. A cancelled sign-in matches this
            // branch and does nothing.
            requestCode == GoogleDriveActivity.requestCodeSignIn -> {
                if (resultCode == Activity.RESULT_OK) {
                    googleClientService.handleSignInResult(data!!)
                }
            }
            // Result of the subscription screen
            requestCode == DocScannerConstants.REQUEST_CODE_IS_PURCHASED -> {
                // Only the "action_auto_upload" tag, the one passed to openSubscriptionActivity
                // from the auto-upload row, is acted on. A null intent or a missing or empty extra
                // does nothing.
                if (data != null) {
                    val upgradeAction = data.getStringExtra("purchaseAction")
                    if (!upgradeAction.isNullOrEmpty()) {
                        when (upgradeAction) {
                            "action_auto_upload" -> {
                                val subscriptionManager =
                                    SubscriptionManager.getInstance(requireContext())
                                val isAutoUploadAvailable =
                                    subscriptionManager.getAutoUploadFeature() != null && subscriptionManager.getAutoUploadFeature()!!.featureEnabled
                                // The feature is checked again after the purchase screen. If it is
                                // still unavailable, the user stays on this screen without a
                                // message.
                                if (isAutoUploadAvailable) {
                                    mAdapter.notifyDataSetChanged()
                                    openAutoUploadSettings()
                                }
                            }
                        }
                    }
                }
            }
            // This compares resultCode, not requestCode, so any launched screen that finishes with
            // 1016 causes the list to be rebuilt.
            1016 == resultCode -> {
                CoroutineScope(Dispatchers.IO).launch {
                    val service = cloudServiceHelper.getCloudService()
                    withContext(Dispatchers.Main) {
                        val listItem = getEnabledListItems()
                        listItem.add(
                            ListItems(
                                requireContext(),
                                requireContext().getDrawable(R.drawable.ic_auto_sync)!!,
                                resources.getString(R.string.auto_upload),
                                service?.appName,
                                999,
                                true,
                                AutoUploadActivityManager::class.java,
                            ),
                        )
                        mAdapter.updateList(listItem)
                    }
                }
            }
        }
    }

    override fun onNotebookItemsLoaded(fromLocal: Boolean, allNotebooks: ArrayList<NoteBookItem>?) {
    }

    override fun onNotebookCreated(item: NoteBookItem) {
    }

    /**
     * The Dropbox, WorkDrive, OneDrive, Google Drive and Expense listing and upload callbacks
     * below are not used by this screen and have empty bodies.
     */
    override fun onFolderListed(introItem: ListFolderResult?, isFilesListed: Boolean) {}

    override fun onItemCreated(boxItem: Metadata) {}

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?) {}

    override fun onFolderItemsLoaded(fromLocal: Boolean, folderList: ArrayList<ZohoWorkDriveItem>?) {}

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {}

    override fun onFileUploaded(file: File?) {}

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?) {}

    override fun onOrganizationsFetched(data: List<Organizations>?) {}

    override fun onUploadSuccess() {}

    override fun onUploadComplete() {}

    override fun onTaskFailure() {}

    /**
     * A client error is handled exactly like a failed sign-in.
     */
    override fun onError() = onAuthFailed()

    override fun logoutSuccess() = onLogoutDone()

    override fun onLogoutSuccess() = onLogoutDone()

    override fun onItemReady(item: ZohoWorkDriveItem?) {}

    /**
     * This is the shared end point after a sign-in attempt. It clears the temporary status set in
     * onItemClicked, marks the activity result OK, and reloads the rows, including the auto-upload
     * subtitle.
     */
    fun refreshCloudServices() {
        setDisableTempAppLockStatusForNow(false)
        requireActivity().setResult(Activity.RESULT_OK)
        CoroutineScope(Dispatchers.IO).launch {
            val service = cloudServiceHelper.getCloudService()
            withContext(Dispatchers.Main) {
                val listItem = getEnabledListItems()
                listItem.add(
                    ListItems(
                        requireContext(),
                        requireContext().getDrawable(R.drawable.ic_auto_sync)!!,
                        resources.getString(R.string.auto_upload),
                        service?.appName,
                        999,
                        true,
                        AutoUploadActivityManager::class.java,
                    ),
                )
                mAdapter.updateList(listItem)
            }
        }
    }

    /**
     * Creates the builder once and returns the same instance on later calls. The companion exposes
     * it to code outside the class.
     */
    private fun getBuilder(): AlertDialog.Builder? {
        if (builder == null) {
            builder = AlertDialog.Builder(
                requireContext(),
                R.style.ThemeOverlay_PD_MaterialAlertDialog,
            )
        }
        return builder
    }

    /**
     * putLowScore runs for every code, including codes no branch handles. Completion is reported
     * back through logoutSuccess or onLogoutSuccess, which lead to onLogoutDone.
     */
    private fun logoutService(serviceCode: Int) {
        putLowScore()
        when (serviceCode) {
            // Google Drive
            111 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.googleServiceLogout)
                // Before signing out of Google Drive, the drive backup flag is turned off and the
                // backup folder id, folder name and account are cleared.
                userPreferences.putBoolean("driveBackupEnabled", false)
                val appPreferences = AppPreferences(requireContext())
                appPreferences.setDriveBackupFolderId(null)
                appPreferences.setDriveBackupFolderName(null)
                appPreferences.setDriveBackupAccount(null)
                googleClientService.signOut()
            }
            // Dropbox
            222 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.dropboxServiceLogout)
                dropBoxClientService.logout()
            }
            // OneDrive
            777 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.onedriveServiceLogout)
                oneDriveClientService.oneDriveLoginOrLogout(true)
            }
            // Zoho Expense
            1007 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.zohoExpenseLogout)
                zohoExpenseClientService.logout()
            }
            // Zoho Notebook
            1000 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.notebookServiceLogout)
                notebookClientService.logout()
            }
            // Zoho WorkDrive
            1001 -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.zohoWorkdriveLogout)
                zohoWorkDriveClientService.logoutUser()
            }
        }
    }

    /**
     * Returns a new mutable list holding only the items flagged isCloudService, so callers can
     * append the auto-upload row without changing the helper's list. It uses the application
     * context, which is why onLogoutDone can call it from IO.
     */
    private fun getEnabledListItems(): MutableList<ListItems> {
        val servicesList =
            FileUtils(DocScanApplication.context).buildCompactCloudItems(LocalPrefs(DocScanApplication.context).isZohoZillumUser())
        val listItem = mutableListOf<ListItems>()
        servicesList.forEach {
            if (it.isCloudService) {
                listItem.add(it)
            }
        }
        return listItem
    }

    /**
     * On tablets this only logs the analytics event and opens nothing. On phones it starts the
     * auto-upload screen with request code 1015.
     */
    fun openAutoUploadSettings() {
        Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.AUTO_UPLOAD_SELECTION)
        if (!DisplayUtils.isTablet(requireContext())) {
            putMediumScore()
            startActivityForResult(
                Intent(requireContext(), AutoUploadActivityManager::class.java),
                1015,
            )
        }
    }

    /**
     * These static entry points give code outside the class, such as the row menu listener, access
     * to the private getBuilder and logoutService.
     */
    companion object {
        @JvmStatic
        fun getBuilder(fragment: CloudServiceFragment) = fragment.getBuilder()

        /** A service row's menu action: signs the service out. */
        @JvmStatic
        fun handleActionItem(fragment: CloudServiceFragment, appId: Int) = fragment.logoutService(appId)
    }
}
