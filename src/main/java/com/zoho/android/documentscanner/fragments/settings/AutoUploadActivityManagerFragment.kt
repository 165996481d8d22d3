/*
 * Lists the connected cloud services that can take automatic uploads, signs the user in to the one
 * they pick and opens that service's auto-upload settings. When the view is created, the stored
 * default cloud item is read on an IO coroutine, the service list is bound on the main thread, and
 * settings open at once if a default exists. Selecting a service sets loggedAppID and starts a
 * login. The service's loginSuccess callback may then fetch a missing Zoho id first, using
 * isZohoNeedIds to know that the next success should open settings. Logout callbacks delete
 * database rows for services with no user name and refresh the list.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.content.Context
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.ListFolderResult
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentAutoUploadActivityManagerBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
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
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveTeam
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadSettings
import com.zoho.android.documentscanner.settings.autoupload.ConnectedServiceAdapter
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.onedrive.sdk.extensions.Item
import com.zoho.android.documentscanner.utils.DocScannerConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the callback interfaces of six cloud client services so that each client created
 * below reports login, logout and error results back to this fragment.
 */
class AutoUploadActivityManagerFragment : BaseFragment(),
    DropBoxClientService.DropBoxServiceCallback, OneDriveClientService.OneDriveServiceCallback,
    NotebookClientService.NoteBookServiceCallback,
    ZohoWorkDriveClientService.ZohoWorkDriveServiceCallback,
    ZohoExpenseClientService.ZohoExpenseCallback,
    GoogleClientService.GoogleServiceCallback {

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val preference: LocalPrefs by lazy {
        LocalPrefs(requireContext())
    }

    /**
     * Set when a login succeeded but a Zoho id (private space, notebook or expense organization)
     * was missing and another service call was started to get it; the next loginSuccess sees it
     * and opens settings instead of checking again.
     */
    private var isZohoNeedIds: Boolean = false

    /**
     * Service id of the last row the user selected or acted on; loginSuccess reads it, since the
     * service callbacks do not pass an id.
     */
    private var loggedAppID: Int = 0
    /**
     * Null when the host activity is not a SettingsActionListener, in which case settings always
     * open as a new activity.
     */
    private var settingsActionListener: SettingsActionListener? = null
    private val cloudServiceHelper by lazy { CloudServiceHelper }

    private lateinit var connectedServiceAdapter: ConnectedServiceAdapter
    private lateinit var mBinding: FragmentAutoUploadActivityManagerBinding
    private lateinit var toolBarBinding: AppToolBarBinding

    /**
     * Each client is built on first use with this fragment as its callback; requireContext or
     * requireActivity means first use must come after attach.
     */
    private val dropBoxClientService: DropBoxClientService by lazy {
        DropBoxClientService(requireContext(), this, true)
    }
    private val oneDriveClientService: OneDriveClientService by lazy {
        OneDriveClientService(requireActivity(), this, true)
    }
    private val googleClientService: GoogleClientService by lazy {
        GoogleClientService(requireContext(), this)
    }
    val zohoWorkDriveClientService: ZohoWorkDriveClientService by lazy {
        ZohoWorkDriveClientService(requireActivity(), this, false)
    }
    val zohoExpenseClientService: ZohoExpenseClientService by lazy {
        ZohoExpenseClientService(requireContext(), this)
    }
    val notebookClientService: NotebookClientService by lazy {
        NotebookClientService(requireContext(), this)
    }

    /**
     * Default cloud item from the database, filled on the IO coroutine in onViewCreated; its appID
     * marks the default row in the adapter.
     */
    private var defaultState: CloudItems? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAutoUploadActivityManagerBinding.inflate(inflater)
        toolBarBinding = mBinding.toolBarAutoUpload
        return mBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast, so a host that does not implement the interface just leaves the listener
        // null.
        settingsActionListener = context as? SettingsActionListener
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with false, while selecting the service in loginToService calls the
        // same login with true.
        dropBoxClientService.login(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var i = 0
        val childCount = toolBarBinding.toolBar.childCount
        // The loop goes up to childCount inclusive and exits through the break; at index
        // childCount getChildAt gives null, which fails the ImageButton check.
        while (i <= childCount) {
            val v = toolBarBinding.toolBar.getChildAt(i)
            if (v is ImageButton) {
                // Image buttons in the toolbar are mirrored only under a right-to-left layout
                // direction.
                if (requireContext().resources.configuration.layoutDirection
                    == ViewCompat.LAYOUT_DIRECTION_RTL
                ) {
                    v.rotationY = 180f
                }
            }
            if (i == childCount) {
                break
            }
            i++
        }
        toolBarBinding.toolBar.apply {
            val drawable = requireContext().getDrawable(R.drawable.ic_baseline_arrow_back_24)
            drawable?.setTint(
                ColorUtils.resolveThemeAttr(
                    requireContext(),
                    R.attr.colorAppPrimaryIcon,
                    R.color.colorAppPrimaryIcon
                )
            )
            navigationIcon = drawable
            // On tablets back tells the listener to select -1 instead of closing the activity; on
            // phones it finishes the host activity.
            setNavigationOnClickListener {
                if (DisplayUtils.isTablet(context)) {
                    settingsActionListener?.onSettingSelected(-1)
                } else {
                    requireActivity().apply {
                        finish()
                    }
                }
            }
            background =
                ColorDrawable(
                    ColorUtils.resolveThemeAttr(
                        requireContext(),
                        R.attr.colorAppPrimaryBackground,
                        R.color.colorAppPrimaryBackground
                    )
                )
        }
        toolBarBinding.titleTextView.text =
            resources.getString(R.string.document_scanner_auto_upload_title)
        toolBarBinding.titleEditText.visibility = View.GONE
        // The database read happens on IO, and the adapter setup and navigation are switched to
        // Main because they touch views and start activities.
        val readDatabase = lifecycleScope.launch(Dispatchers.IO) {
            defaultState = DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()?.getDefaultItems()
            withContext(Dispatchers.Main) {
                setConnectedCloudServiceAdapter()

                // If a default item exists, its settings open right after the list is built, with
                // no user tap.
                if (defaultState != null) {
                    openAutoUploadSettings(defaultState?.appID!!)
                }
            }
        }


    }

    /**
     * Must run before refreshConnectedServices, because connectedServiceAdapter is lateinit and is
     * only assigned here.
     */
    private fun setConnectedCloudServiceAdapter() {

        val llm = LinearLayoutManager(requireContext())
        val itemAnimator = DefaultItemAnimator()

        mBinding.connectedService.apply {
            layoutManager = llm
            itemAnimator.also {
                this.itemAnimator = it
            }
        }

        connectedServiceAdapter = mBinding.connectedService.run {
            ConnectedServiceAdapter(
                requireContext(),
                defaultState?.appID,
                getEnabledServiceItems(),
                object : ConnectedServiceAdapter.AdapterListener {
                    // Row tap: always goes through a login, and loginSuccess decides later whether
                    // to fetch ids or open settings.
                    override fun onServiceSelected(serviceItem: ListItems) {
                        loggedAppID = serviceItem.appID
                        loginToService(serviceItem.appID)
                    }

                    // Action tap: skips the login when the needed Zoho id is already stored. For
                    // example, with 1001 and no private space id saved, isZohoNeedIds becomes true
                    // and ensureLoggedIn runs; its loginSuccess then finds the flag set and opens
                    // settings for 1001.
                    override fun onServiceAction(serviceItem: ListItems) {
                        loggedAppID = serviceItem.appID
                        if (preference.getZohoPrivateSpaceId() == null && serviceItem.appID == 1001) {
                            isZohoNeedIds = true
                            zohoWorkDriveClientService.ensureLoggedIn()
                        } else if (preference.getZohoNotebookId() == null && serviceItem.appID == 1000) {
                            isZohoNeedIds = true
                            notebookClientService.login()

                        } else if (preference.getZohoExpenseOrgId() == null && serviceItem.appID == 1007) {
                            isZohoNeedIds = true
                            zohoExpenseClientService.getDefaultOrganizationId()

                        } else {
                            isZohoNeedIds = false
                            openAutoUploadSettings(serviceItem.appID)
                        }
                    }
                }
            ).also {
                adapter = it
            }
        }
    }


    /**
     * Maps a service id to its client, logging the matching analytics event first; an id not
     * listed here does nothing and no callback follows.
     */
    private fun loginToService(appId: Int) {
        when (appId) {
            111 -> {
                val info =
                    ZAEvents.SETTINGS_CLOUD_SERVICES.GOOGLE_SERVICE_SELECT
                Analytics.trackEvent(info)
                googleClientService.signInIfNeeded()
            }
            222 -> {
                val info =
                    ZAEvents.SETTINGS_CLOUD_SERVICES.DROPBOX_SERVICE_SELECT
                Analytics.trackEvent(info)
                dropBoxClientService.login(true)
            }
            777 -> {
                val info =
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ONEDRIVE_SERVICE_SELECT
                Analytics.trackEvent(info)
                oneDriveClientService.oneDriveLoginOrLogout(false)
            }
            1000 -> {
                val info =
                    ZAEvents.SETTINGS_CLOUD_SERVICES.NOTEBOOK_SERVICE_SELECT
                Analytics.trackEvent(info)
                notebookClientService.login()
            }
            1001 -> {
                val info =
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_WORKDRIVE_SELECT
                Analytics.trackEvent(info)
                zohoWorkDriveClientService.ensureLoggedIn()
            }
            1007 -> {
                val info =
                    ZAEvents.SETTINGS_CLOUD_SERVICES.ZOHO_EXPENSE_SELECT
                Analytics.trackEvent(info)
                zohoExpenseClientService.getDefaultOrganizationId()
            }
        }
    }


    /**
     * Builds a non-cancelable dialog whose body is a TextView with linkified text, so it closes
     * only through the positive button, which has no listener of its own.
     */
    fun createErrorDialog(message: String, title: String): AlertDialog? {
        val tv = TextView(requireContext())
        val padding: Int = requireContext().resources?.getDimension(R.dimen.spacing_sixteen)?.toInt() ?: 0
        val bottomPadding: Int = requireContext().resources?.getDimension(R.dimen.dp_8)?.toInt() ?: 0
        // Side padding comes from spacing_sixteen, top padding from dp_8 and bottom padding is 0;
        // each falls back to 0 if the resource lookup yields null.
        tv.setPadding(padding, bottomPadding, padding, 0)

        val stringId: Int = R.attr.colorAppSecondaryText
        val id: Int = R.color.colorAppSecondaryText
        tv.setTextColor(ColorUtils.resolveThemeAttr(requireContext(), stringId, id))
        val spannableString = SpannableString(message)
        // Linkify.ALL turns web addresses, emails, phone numbers and map addresses in the message
        // into spans, and LinkMovementMethod makes those spans respond to taps.
        Linkify.addLinks(spannableString, Linkify.ALL)
        tv.text = spannableString
        tv.movementMethod = LinkMovementMethod.getInstance()

        return AlertDialog.Builder(requireContext(), R.style.MyAlertDialogTheme)
            .setCancelable(false)
            .setTitle(title).setView(tv)
            .setPositiveButton(2131952671, null)
            .create()
    }

    /**
     * The listing, creation and upload callbacks required by the interfaces do nothing here; this
     * screen acts only on login, logout and error results.
     */
    override fun onNotebookItemsLoaded(success: Boolean, items: ArrayList<NoteBookItem>?) {
    }

    override fun onNotebookCreated(item: NoteBookItem) {
    }

    override fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean) {
    }

    override fun onItemCreated(item: Metadata) {
    }

    override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {
    }

    override fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?) {
    }

    override fun onItemReady(workDriveItem: ZohoWorkDriveItem?) {
    }

    override fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?) {
    }

    override fun onOrganizationsFetched(data: List<Organizations>?) {
    }

    override fun onFileUploaded(file: com.google.api.services.drive.model.File?) {
    }

    override fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<com.google.api.services.drive.model.File>?) {
    }

    override fun onUploadSuccess() {
    }

    override fun onUploadComplete() {
    }

    override fun onTaskFailure() {
    }

    override fun onError() = showLoginErrorDialog()

    /**
     * The logout callbacks of the different service interfaces all go to clearLoggedOutData.
     */
    override fun onLogoutDone() = clearLoggedOutData()

    override fun logoutSuccess() = clearLoggedOutData()

    override fun onLogoutSuccess() = clearLoggedOutData()

    fun getEnabledServiceItems(): MutableList<ListItems> {
        // Builds the full compact item list, with the isZohoZillumUser flag passed in, and keeps
        // only cloud-service entries; it is rebuilt on each call, including from the IO coroutine
        // in clearLoggedOutData.
        return FileUtils(requireContext()).buildCompactItems(
            localPreferences.isZohoZillumUser()
        ).filter {
            it.isCloudService
        } as MutableList<ListItems>
    }


    /**
     * Used for the onError callback; reuses createErrorDialog with the login-failed message.
     */
    fun showLoginErrorDialog() {
        val message =
            requireContext().getString(R.string.document_scanner_drive_service_login_failed_to_load)
        val title = requireContext().getString(R.string.app_payment_gateway_error_message_title)
        createErrorDialog(message, title)?.show()
    }

    /**
     * Called by whichever client just logged in. On the first success the stored id for
     * loggedAppID is checked: a missing one triggers its fetch and sets isZohoNeedIds, and a later
     * success arriving with the flag set opens settings. The host must be a BaseActivity for the
     * app-lock flag cast to work.
     */
    override fun loginSuccess() {
        if (isZohoNeedIds) {
            isZohoNeedIds = false
            (requireContext() as BaseActivity).disableTempAppLockStatusForNow = false
            openAutoUploadSettings(loggedAppID)
            return
        }
        if (preference.getZohoPrivateSpaceId() == null && loggedAppID == 1001) {
            isZohoNeedIds = true
            zohoWorkDriveClientService.ensureLoggedIn()
        } else if (preference.getZohoNotebookId() == null && loggedAppID == 1000) {
            isZohoNeedIds = true
            notebookClientService.login()

        } else if (preference.getZohoExpenseOrgId() == null && loggedAppID == 1007) {
            isZohoNeedIds = true
            zohoExpenseClientService.getDefaultOrganizationId()
        } else {
            isZohoNeedIds = false
            (requireContext() as BaseActivity).disableTempAppLockStatusForNow = false
            openAutoUploadSettings(loggedAppID)
        }
    }

    /**
     * On a failed login only the temporary app-lock flag is restored; no dialog is shown and
     * loggedAppID is kept.
     */
    override fun logFailed() {
        (requireContext() as BaseActivity).disableTempAppLockStatusForNow = false
    }

    /**
     * Shows an error with a private-team title; isZohoNeedIds is not reset here, so it stays as
     * set until the next loginSuccess or onServiceAction.
     */
    override fun onPrivateSpaceIdError() {
        val message =
            requireContext().getString(R.string.document_scanner_drive_service_login_failed_to_load)
        val title = requireContext().getString(R.string.document_scanner_service_private_team_load_error)
        createErrorDialog(message, title)?.show()
    }

    override fun onOperationFailed() {
    }


    /**
     * The appID extra tells AutoUploadSettings which service to configure; the phone path starts
     * it for a result that onActivityResult handles.
     */
    fun openAutoUploadSettings(appId: Int) {
        Intent(requireContext(), AutoUploadSettings::class.java).apply {
            putExtra("appID", appId)
        }.also {
            if (DisplayUtils.isTablet(requireContext()) && settingsActionListener != null) {
                // On tablets whose host is a SettingsActionListener (taken in onAttach), settings
                // are shown through the listener, not a new activity.
                settingsActionListener?.onSettingSelected(appId)
                settingsActionListener?.onSettingsReset()
            } else {
                startActivityForResult(it, DocScannerConstants.REQUEST_CODE_AUTO_UPLOAD_SETTING)
            }
        }
    }

    /**
     * Runs on its own CoroutineScope on IO, not on lifecycleScope, then refreshes the list on
     * Main.
     */
    fun clearLoggedOutData() {
        CoroutineScope(Dispatchers.IO).launch {
            //remove the logged out user details
            for (item in getEnabledServiceItems()) {
                // A null userName is taken as logged out, so that service's database row is
                // deleted by appID; signed-in services keep their rows.
                if (item.userName == null) {
                    DocScannerDatabase.getOrCreateInstance()?.getCloudServiceDao()
                        ?.deleteById(item.appID)
                }
            }
            withContext(Dispatchers.Main) {
                refreshConnectedServices()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A Google sign-in result with RESULT_OK is passed on with data asserted non-null; any
            // other result code goes through logFailed.
            GoogleDriveActivity.REQUEST_CODE_SIGN_IN -> {
                if (resultCode == Activity.RESULT_OK) {
                    googleClientService.handleSignInResult(data!!)
                } else {
                    logFailed()
                }
            }
        }
        // A separate when, so a request code is checked against both blocks; only RESULT_CANCELED
        // from the settings screen is handled, making the host set RESULT_CHANGES_CODE and finish,
        // and other result codes are ignored.
        when (requestCode) {
            DocScannerConstants.REQUEST_CODE_AUTO_UPLOAD_SETTING -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> requireActivity().apply {
                        setResult(DocScannerConstants.RESULT_CHANGES_CODE)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the enabled service list and gives it to the existing adapter; it assumes
     * setConnectedCloudServiceAdapter has already run.
     */
    private fun refreshConnectedServices() {
        connectedServiceAdapter.refreshItems(getEnabledServiceItems())
    }

}
