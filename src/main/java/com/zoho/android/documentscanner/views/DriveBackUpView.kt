/*
 * Shows and drives the settings screen for backing up scanned folders, documents and pages to
 * Google Drive. Turning the main switch on registers this view with GDriveWorkManager and
 * GoogleDriveManager, then initializes Drive or starts an interactive sign-in. The loggedIn
 * callback either fetches existing Drive content first or uploads pending local data. The status
 * area is rebuilt by setBackupButton, which runs the pending-data check off the main thread and
 * also reacts to the unique work "driveSyncStatus". The host activity must forward
 * onActivityResult, onResume and onDestroy so the shared listener slots and sign-in result reach
 * this view.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.work.WorkManager

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.gdrive.GDriveServiceListener
import com.zoho.android.documentscanner.gdrive.GDriveWorkManager
import com.zoho.android.documentscanner.gdrive.GoogleDriveManager
import com.zoho.android.documentscanner.helpers.FunctionalHelper
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.apptics.ZAEvents

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.runOnUiThread

/**
 * The hosting context must be an AppCompatActivity, and for the toolbar a BaseActivity, because
 * several paths cast mContext to those types and any other context throws ClassCastException.
 */
class DriveBackUpView(context: Context) : FrameLayout(context), GDriveServiceListener,
    View.OnClickListener {

    /**
     * Filled on first use by the getters below with the helper objects themselves, so code should
     * read them through the getters rather than these fields.
     */
    private var folderHelper: FolderHelper? = null
    private var documentHelper: DocumentHelper? = null
    private var pageHelper: PageHelper? = null
    /**
     * The same object as the constructor context; every activity cast below goes through it.
     */
    internal var mContext: Context
    private var userPreferences: UserPreferences? = null
    private var appPreferences: AppPreferences? = null
    private var googleDriveManager: GoogleDriveManager? = null
    private var settingsActionListener: SettingsActionListener? = null
    /**
     * Inflated once in init with no parent; every view lookup in this class goes through it.
     */
    internal var layoutView: View? = null
    /**
     * Set from outside through setIsFromHomeScreen and read only in onUploadCompleted.
     */
    private var isFromHomeScreen: Boolean = false

    /**
     * layoutView must be inflated before initializeControls, which reads its children; it is
     * attached afterwards with addView.
     */
    init {
        this.mContext = context
        // With a null root, the layout's own root params are dropped, so the next line makes this
        // frame fill its parent.
        this.layoutView = LayoutInflater.from(context).inflate(R.layout.actitvity_drive_backup, null)
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        initializeControls()
        addView(layoutView)
    }


    internal fun setActionListener(actionListener: SettingsActionListener) {
        this.settingsActionListener = actionListener
    }

    /**
     * Created on first call and reused for the rest of the view's life.
     */
    internal fun getUserPreferences(): UserPreferences {
        if (userPreferences == null) {
            userPreferences = UserPreferences(mContext)
        }
        return userPreferences as UserPreferences
    }

    /**
     * Uses the View's context, which is the same object stored in mContext.
     */
    internal fun getAppPreferences(): AppPreferences {
        if (appPreferences == null) {
            appPreferences = AppPreferences(context)
        }
        return appPreferences as AppPreferences
    }

    /**
     * The null check only fires on the first call; afterwards the cached helper object is
     * returned.
     */
    private fun getFolderHelper(): FolderHelper {
        if (folderHelper == null) {
            folderHelper =
                FolderHelper
        }
        return folderHelper!!
    }

    private fun getDocumentHelper(): DocumentHelper {
        if (documentHelper == null) {
            documentHelper = DocumentHelper
        }
        return documentHelper!!
    }

    private fun getPageHelper(): PageHelper {
        if (pageHelper == null) {
            pageHelper = PageHelper
        }
        return pageHelper!!
    }



    /**
     * Creates one GoogleDriveManager on first call and returns that same instance afterwards, so
     * the sign-in started from the switch handler and the result passed in onActivityResult reach
     * the same object.
     */
    private fun getGDService(serviceListener: GDriveServiceListener): GoogleDriveManager? {
        if (googleDriveManager == null) {
            googleDriveManager = GoogleDriveManager(mContext, null)
        }
        return googleDriveManager
    }

    /**
     * Restores the switches and visible sections from the saved preferences, then wires the
     * listeners, the toolbar and the backup-now button.
     */
    private fun initializeControls() {
        if (getUserPreferences().gDriveBackupEnabled) {
            // The checked state is set before the listener is attached further down, so restoring
            // it does not log an event or start a sign-in.
            layoutView!!.findViewById<Switch>(R.id.drive_backup_switch).isChecked = true
            layoutView!!.findViewById<LinearLayout>(R.id.ll_backup_layout).visibility = View.VISIBLE
            layoutView!!.findViewById<RelativeLayout>(R.id.drive_status_layout).visibility =
                View.VISIBLE
            layoutView!!.findViewById<View>(R.id.drive_divider).visibility = View.VISIBLE
            layoutView!!.findViewById<LinearLayout>(R.id.backup_only_wifi).visibility = View.VISIBLE
            layoutView!!.findViewById<Switch>(R.id.backup_only_wifi_switch).isChecked =
                getUserPreferences().backupOnlyOnWifiEnabled
            setSwitchTint(layoutView!!.findViewById(R.id.drive_backup_switch))
            setSwitchTint(layoutView!!.findViewById(R.id.backup_only_wifi_switch))
            // Work status is only watched when backup is already enabled; otherwise the status
            // area stays hidden.
            observeWork()
        } else {
            layoutView!!.findViewById<LinearLayout>(R.id.ll_backup_layout).visibility = View.GONE
            layoutView!!.findViewById<RelativeLayout>(R.id.drive_status_layout).visibility =
                View.GONE
            layoutView!!.findViewById<LinearLayout>(R.id.backup_only_wifi).visibility = View.GONE
            layoutView!!.findViewById<View>(R.id.drive_divider).visibility = View.GONE
            setSwitchTint(layoutView!!.findViewById(R.id.drive_backup_switch))
        }
        layoutView!!.findViewById<Switch>(R.id.drive_backup_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_GDRIVE.GDRIVE_BACKUP_ON
                )
                // Without a network the switch is set back to off, which re-enters this same
                // listener with isChecked false, hides the sections, stores backup as disabled and
                // logs the OFF event.
                if (InternetStateReceiver.isNetworkAvailable(mContext)) {
                    // Registering here routes loggedIn, failed and cancelled back to this view.
                    GDriveWorkManager.setGDriveListener(this)
                    GoogleDriveManager.setDriveListener(this)
                    // When initializeGDrive(true) returns false, an interactive sign-in is started
                    // on the host activity and its result returns through onActivityResult.
                    if (!getGDService(this)?.initializeGDrive(true)!!) {
                        getGDService(this)?.signIn(mContext as AppCompatActivity)
                    }
                    // The enabled preference is not stored on this path; only loggedIn stores it,
                    // so a failed or cancelled login leaves backup off.
                    setSwitchTint(layoutView!!.findViewById(R.id.drive_backup_switch))
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show()
                    layoutView!!.findViewById<Switch>(R.id.drive_backup_switch).isChecked = false
                }
            } else {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_GDRIVE.GDRIVE_BACKUP_OFF
                )
                // This view's own findViewById searches its children, including layoutView, so
                // these are the same views used elsewhere.
                findViewById<LinearLayout>(R.id.ll_backup_layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.drive_status_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.backup_only_wifi).visibility = View.GONE
                findViewById<View>(R.id.drive_divider).visibility = View.GONE
                // After this branch the activity result is set to RESULT_OK in both cases, so the
                // caller sees any toggle as a change.
                getUserPreferences().enableGDriveBackup(false)
                setSwitchTint(layoutView!!.findViewById(R.id.drive_backup_switch))
            }
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
        }
        // Each change is stored right away; the stored flag decides whether backup-now and content
        // retrieval require Wi-Fi.
        layoutView!!.findViewById<Switch>(R.id.backup_only_wifi_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_GDRIVE.GDRIVE_BACKUP_WIFI_ON
                )
            } else {
                Analytics.trackEvent(
                    ZAEvents.SETTINGS_GDRIVE.GDRIVE_BACKUP_WIFI_OFF
                )
            }
            getUserPreferences().enableBackupOnlyOnWifi(isChecked)
            setSwitchTint(layoutView!!.findViewById(R.id.backup_only_wifi_switch))
        }
        setUpToolBar()
        // With Wi-Fi-only on, only Wi-Fi allows an upload; otherwise any network does. Each
        // failure only shows a toast.
        layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).setOnClickListener {
            Analytics.trackEvent(
                ZAEvents.SETTINGS_GDRIVE.GDRIVE_BACKUP_NOW
            )
            if (getUserPreferences().backupOnlyOnWifiEnabled) {
                if (InternetStateReceiver.isWifiEnabled(mContext)) {
                    uploadAllUnSyncedData()
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_wifi_msg), Toast.LENGTH_SHORT).show()
                }
            } else {
                if(InternetStateReceiver.isNetworkAvailable(mContext)) {
                    uploadAllUnSyncedData()
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Blocked while a Drive content fetch has started but not finished: started true and completed
     * false gives only a toast and no upload.
     */
    internal fun uploadAllUnSyncedData() {
        if (getUserPreferences().isRetrieveGDriveContentStarted && !getUserPreferences().isRetrieveGDriveContentCompleted) {
            Toast.makeText(mContext, context.getString(R.string.retrieve_drive_data_msg), Toast.LENGTH_SHORT).show()
        } else {
            // Both listeners are set again so progress and completion reach this view even if
            // another screen replaced them.
            GDriveWorkManager.setGDriveListener(this)
            GoogleDriveManager.setDriveListener(this)
            // 200: upload the unsynced data to Drive
            FunctionalHelper().syncToGDrive(
                200,
                mContext
            )
            // The UI switches to the syncing state at once; onUploadCompleted or the work observer
            // later restores the button.
            showProgressWhileSyncing()
        }
    }

    /**
     * Sets the back icon, title and theme, and sends navigation clicks to the activity's back
     * handling.
     */
    private fun setUpToolBar() {
        val toolbar = layoutView!!.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_white_24dp))
        toolbar.title = mContext.getString(R.string.drive_backup)
        toolbar.setNavigationOnClickListener {
            (mContext as AppCompatActivity).onBackPressed()
        }
        val childCount = toolbar.childCount
        // Looks for the title TextView among the toolbar's children to apply the semibold asset
        // font. An index with no child yields null, which fails the is-check and is skipped.
        for (i in 0..childCount) {
            if (toolbar.getChildAt(i) is TextView) {
                val textView = toolbar.getChildAt(i) as TextView
                textView.typeface = Typeface.createFromAsset(mContext.assets, "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
            }
        }
        (mContext as BaseActivity).setToolBarTheme(toolbar)
    }

    /**
     * The 12-hour pattern turns 14:05 into "02:05 PM" followed by day, short month and year;
     * Locale.ENGLISH keeps month names and AM/PM in English whatever the device language.
     */
    internal fun getLastSyncDisplayDate(lastSyncTime: Date) : String {
        val dateFormat = SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.ENGLISH)
        return dateFormat.format(lastSyncTime)
    }

    /**
     * Checked switches take the theme accent color, falling back to colorPrimaryBlue, with the
     * track at 80 percent alpha; unchecked switches take fixed colors. The tint is not bound to
     * state, so this must be called after each change to isChecked.
     */
    internal fun setSwitchTint(switchId: Switch) {
        if(switchId.isChecked) {
            switchId.thumbDrawable.setTint(ColorUtils.resolveThemeAttr(mContext,
                R.attr.colorAccent,R.color.colorPrimaryBlue
            ))
            switchId.trackDrawable.setTint(
                ColorUtils
                .withAlpha(0.8f, ColorUtils.resolveThemeAttr(mContext,
                    R.attr.colorAccent,R.color.colorPrimaryBlue))
            )
        } else {
            switchId.thumbDrawable.setTint(resources?.getColor(R.color.unchecked_switch_compat_color)!!)
            switchId.trackDrawable.setTint(resources?.getColor(R.color.unchecked_switch_compat_track_color)!!)
        }
    }

    /**
     * Hides the pending text and backup button, disables the button, and shows a spinning sync
     * icon with the syncing message.
     */
    internal fun showProgressWhileSyncing() {
        layoutView!!.findViewById<CustomTextView>(R.id.tv_back_up_pending).visibility = View.GONE
        layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).visibility = View.GONE
        layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).isEnabled = false
        layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).setImageResource(R.drawable.ic_action_sync)
        layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).visibility = View.VISIBLE
        setSyncImgAnimation(true)
        layoutView!!.findViewById<CustomTextView>(R.id.need_to_sync_msg).text = context.getString(R.string.syncing)
    }

    /**
     * Runs only when a work id has been saved. The LiveData is tied to the activity's lifecycle;
     * only the first entry of the unique work "driveSyncStatus" is checked, and an empty or null
     * list is treated like finished work.
     */
    private fun observeWork() {
        if(getAppPreferences().currentWorkId != null) {
            WorkManager.getInstance(mContext).getWorkInfosForUniqueWorkLiveData("driveSyncStatus")
                .observe(mContext as AppCompatActivity) { workInfoList ->
                    if (workInfoList != null && workInfoList.isNotEmpty()) {
                        if (workInfoList[0].state.isFinished) {
                            setSyncImgAnimation(false)
                            setBackupButton()
                        } else {
                            showProgressWhileSyncing()
                        }
                    } else {
                        setSyncImgAnimation(false)
                        setBackupButton()
                    }
                }
        }
    }

    /**
     * Checks in order and stops at the first hit: changed preferences, then unsynced folders,
     * documents and pages. A null or empty list counts as nothing pending. Both callers run it
     * inside doAsync, off the main thread.
     */
    private fun isPendingSyncAvailable() : Boolean {
        if(getUserPreferences().isUserPreferencesChanged) {
            return true
        } else {
            val allDriveUnSyncedFolders = getFolderHelper().allDriveUnSyncedFolders
            if(allDriveUnSyncedFolders != null && allDriveUnSyncedFolders.size > 0) {
                return true
            } else {
                val allDriveUnSyncedDocuments = getDocumentHelper().allDriveUnSyncedDocuments
                if(allDriveUnSyncedDocuments != null && allDriveUnSyncedDocuments.size > 0) {
                    return true
                } else {
                    val allDriveUnSyncedPages = getPageHelper().allDriveUnSyncedPages
                    if(allDriveUnSyncedPages != null && allDriveUnSyncedPages.size > 0) {
                        return true
                    }
                }

            }
        }
        return false
    }

    /**
     * Three paths: Wi-Fi-only without Wi-Fi shows the Wi-Fi alert; any network starts fetching
     * Drive content; no network shows a retry dialog.
     */
    internal fun checkWifiAndRetrieveData() {
        if (getUserPreferences().backupOnlyOnWifiEnabled && !InternetStateReceiver.isWifiEnabled(mContext)) {
            showGDriveBackupUsingWifiAlert()
        } else if(InternetStateReceiver.isNetworkAvailable(mContext)) {
            // Stored before the request so uploadAllUnSyncedData and setBackupButton treat the
            // fetch as in progress until it is marked completed.
            getUserPreferences().saveRetrieveGDriveContentStarted(true)
            layoutView!!.findViewById<LinearLayout>(R.id.ll_backup_layout).visibility = View.VISIBLE
            layoutView!!.findViewById<RelativeLayout>(R.id.drive_status_layout).visibility = View.VISIBLE
            // Only the Drive listener is set here; the work manager listener is set by the upload
            // paths.
            GoogleDriveManager.setDriveListener(this)
            // 201: retrieve the existing content from Drive
            FunctionalHelper().syncToGDrive(
                201,
                mContext
            )
            showProgressWhileSyncing()
        } else {
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    mContext,
                    R.style.AlertDialogTheme
                )
            )
            // The dialog cannot be dismissed by tapping outside; Try again re-runs the whole
            // check, which can show this dialog again.
            builder.setTitle(resources.getString(R.string.network_issue))
                .setMessage(resources.getString(R.string.no_internet_msg))
                .setCancelable(false)
                .setPositiveButton(resources.getString(R.string.try_again)) { dialogInterface, _ ->
                    checkWifiAndRetrieveData()
                    // Cancel keeps the status sections visible and rebuilds the button from the
                    // pending-data check.
                    dialogInterface.cancel()
                }
                .setNegativeButton(resources.getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.cancel()
                    layoutView!!.findViewById<LinearLayout>(R.id.ll_backup_layout).visibility = View.VISIBLE
                    layoutView!!.findViewById<RelativeLayout>(R.id.drive_status_layout).visibility = View.VISIBLE
                    setBackupButton()
                }
            builder.create().show()
        }
    }

    /**
     * Offers three choices: retry the Wi-Fi check, cancel and show the current status, or allow
     * mobile data for this and later backups.
     */
    private fun showGDriveBackupUsingWifiAlert() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                mContext,
                R.style.AlertDialogTheme
            )
        )
        builder.setTitle(resources.getString(R.string.enable_wifi))
            .setMessage(resources.getString(R.string.default_drive_backup_connectivity_msg))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.try_again)) { dialogInterface, _ ->
                checkWifiAndRetrieveData()
                dialogInterface.cancel()
            }
            .setNeutralButton(resources.getString(R.string.cancel)) { dialogInterface, _ ->
                dialogInterface.cancel()
                layoutView!!.findViewById<LinearLayout>(R.id.ll_backup_layout).visibility = View.VISIBLE
                layoutView!!.findViewById<RelativeLayout>(R.id.drive_status_layout).visibility = View.VISIBLE
                setBackupButton()
            }
            .setNegativeButton(resources.getString(R.string.mobile_data)) { dialogInterface, _ ->
                getUserPreferences().enableBackupOnlyOnWifi(false)
                layoutView!!.findViewById<Switch>(R.id.backup_only_wifi_switch).isChecked = false
                checkWifiAndRetrieveData()
                dialogInterface.cancel()
            }
        builder.create().show()

    }

    /**
     * The pending check runs in the background and onComplete delivers the block on the main
     * thread. The last two lines of this method run at once, before that block, so backup is
     * stored as enabled as soon as login succeeds.
     */
    override fun loggedIn(displayName: String) {
        doAsync {
            val isPendingToSync = isPendingSyncAvailable()
            onComplete {
                layoutView!!.findViewById<LinearLayout>(R.id.backup_only_wifi).visibility =
                    View.VISIBLE
                layoutView!!.findViewById<Switch>(R.id.backup_only_wifi_switch).isChecked =
                    getUserPreferences().backupOnlyOnWifiEnabled
                setSwitchTint(layoutView!!.findViewById(R.id.backup_only_wifi_switch))
                // Records that the Drive alert has been shown.
                getAppPreferences().saveDriveAlertShown(true)
                // Once existing Drive content has been fetched, pending data is uploaded or the
                // screen shows nothing to back up; before that, the fetch is started first.
                if (getUserPreferences().isRetrieveGDriveContentCompleted) {
                    if (isPendingToSync) {
                        uploadAllUnSyncedData()
                    } else {
                        layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync)
                            .setImageResource(R.drawable.ic_action_sync)
                        layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).visibility =
                            View.VISIBLE
                        layoutView!!.findViewById<CustomTextView>(R.id.tv_back_up_pending).visibility =
                            View.GONE
                        layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).visibility =
                            View.GONE
                        layoutView!!.findViewById<CustomTextView>(R.id.need_to_sync_msg).text = mContext.getString(R.string.nothing_to_backup)
                    }
                    layoutView!!.findViewById<LinearLayout>(R.id.ll_backup_layout).visibility =
                        View.VISIBLE
                    layoutView!!.findViewById<RelativeLayout>(R.id.drive_status_layout).visibility =
                        View.VISIBLE
                } else {
                    checkWifiAndRetrieveData()
                }
            }
        }
        layoutView!!.findViewById<View>(R.id.drive_divider).visibility = View.VISIBLE
        getUserPreferences().enableGDriveBackup(true)
    }

    /**
     * Wrapped in runOnUiThread because this callback may arrive off the main thread. Unchecking
     * the switch fires its listener, which hides the sections and stores backup as disabled.
     */
    override fun failed(error: String) {
        mContext.runOnUiThread {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show()
            layoutView!!.findViewById<Switch>(R.id.drive_backup_switch).isChecked = false
            setSwitchTint(layoutView!!.findViewById(R.id.drive_backup_switch))
            setSwitchTint(layoutView!!.findViewById(R.id.backup_only_wifi_switch))
        }

    }

    /**
     * Same reset as failed, but it runs directly on the calling thread.
     */
    override fun cancelled() {
        Toast.makeText(mContext, mContext.getString(R.string.drive_login_cancelled), Toast.LENGTH_SHORT).show()
        layoutView!!.findViewById<Switch>(R.id.drive_backup_switch).isChecked = false
        setSwitchTint(layoutView!!.findViewById(R.id.drive_backup_switch))
        setSwitchTint(layoutView!!.findViewById(R.id.backup_only_wifi_switch))
    }

    /**
     * Errors reported here get no response from this view.
     */
    override fun handleError(exception: Exception) {
    }

    /**
     * Stops the spinner and rebuilds the status area; RESULT_OK is set only when the screen was
     * opened from the home screen.
     */
    override fun onUploadCompleted() {
        setSyncImgAnimation(false)
        setBackupButton()
        if(isFromHomeScreen) {
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Rebuilds the status area from a background pending check. Pending data gives a warning icon
     * and an enabled button; with nothing pending and a fetch still running, the progress state is
     * shown; otherwise the button is hidden.
     */
    private fun setBackupButton() {
        if(layoutView != null) {
            doAsync {
                val isPendingToSync = isPendingSyncAvailable()
                onComplete {
                    if (isPendingToSync) {
                        layoutView!!.findViewById<CustomTextView>(R.id.tv_back_up_pending).visibility = View.VISIBLE
                        layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).visibility = View.VISIBLE
                        layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).isEnabled = true
                        layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).visibility = View.VISIBLE
                        layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).setImageResource(R.drawable.ic_warning_24px)
                        // When no sync time is stored (0), the message keeps its previous text.
                        if (getUserPreferences().lastDriveSyncTime > 0L) {
                            layoutView!!.findViewById<CustomTextView>(R.id.need_to_sync_msg).text = resources.getString(R.string.need_drive_backup_msg, getLastSyncDisplayDate(Date(getUserPreferences().lastDriveSyncTime)))
                        }
                    } else {
                        if (getUserPreferences().isRetrieveGDriveContentStarted && !getUserPreferences().isRetrieveGDriveContentCompleted) {
                            showProgressWhileSyncing()
                        } else {
                            layoutView!!.findViewById<CustomTextView>(R.id.tv_back_up_pending).visibility = View.GONE
                            layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).visibility = View.GONE
                            layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).isEnabled = false
                            layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).visibility = View.VISIBLE
                            layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).setImageResource(R.drawable.ic_action_sync)
                            // A stored sync time is shown through getLastSyncDisplayDate; with
                            // none stored, the nothing-to-back-up text is shown.
                            if (getUserPreferences().lastDriveSyncTime > 0L) {
                                layoutView!!.findViewById<CustomTextView>(R.id.need_to_sync_msg).text = resources.getString(R.string.last_drive_sync_time, getLastSyncDisplayDate(Date(getUserPreferences().lastDriveSyncTime)))
                            } else {
                                layoutView!!.findViewById<CustomTextView>(R.id.need_to_sync_msg).text = mContext.getString(R.string.nothing_to_backup)
                            }
                        }
                    }
                    layoutView!!.findViewById<CustomTextView>(R.id.btn_drive_backup).invalidate()
                }
            }
        }
    }

    /**
     * Loads a fresh rotate animation for each start; clearAnimation stops it and leaves the icon
     * where it is.
     */
    private fun setSyncImgAnimation(hasToAnimate : Boolean) {
        if (hasToAnimate) {
            val syncRotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_infinite)
            layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).startAnimation(syncRotateAnimation)
        } else {
            layoutView!!.findViewById<AppCompatImageView>(R.id.img_sync).clearAnimation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001: result of the Drive sign-in
        if (requestCode == DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN) {
            // Only the Drive sign-in result is passed on; other request codes are ignored.
            getGDService(this)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The flag only affects whether onUploadCompleted sets RESULT_OK on the host activity.
     */
    fun setIsFromHomeScreen(boolean: Boolean) {
        isFromHomeScreen = boolean
    }


    /**
     * Click handling is done by the per-view listeners set in initializeControls.
     */
    override fun onClick(v: View?) {}

    override fun onFolderOrDocumentRetrieved() {}

    /**
     * The Drive listener is a single shared slot set through the class, so it is claimed again
     * when the screen resumes.
     */
    fun onResume() {
        GoogleDriveManager.setDriveListener(this)
    }

    /**
     * Clearing both listeners stops the managers from calling into this view after its activity is
     * gone.
     */
    fun onDestroy() {
        GoogleDriveManager.setDriveListener(null)
        GDriveWorkManager.setGDriveListener(null)
    }
}
