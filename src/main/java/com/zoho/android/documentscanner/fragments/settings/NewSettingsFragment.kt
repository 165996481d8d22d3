/*
 * Drives the settings screen, binding each row to a stored preference, a feature check or another
 * settings activity. onCreateView inflates the binding and toolbar and defers the colour grid
 * until the list has a width. onViewCreated wires the click and switch listeners, fills labels
 * from AppPreferences, UserPreferences and SubscriptionManager, and starts the background lookups.
 * Phones open sub-settings with startActivity or startActivityForResult, and onActivityResult
 * updates the matching label when they return; on tablets most rows call SettingsFragmentListener
 * instead. Theme changes run through onCheckedChanged or the colour grid callback, then
 * onThemeChanged repaints the views.
 */
package com.zoho.android.documentscanner.fragments.settings

import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.ThemeColorChangeListener
import com.zoho.android.documentscanner.activities.AboutActivity
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.EmailTemplateActivity
import com.zoho.android.documentscanner.activities.ImageFilterSettingActivity
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.activities.SettingsFragmentListener
import com.zoho.android.documentscanner.activities.SwitchStorageActivity
import com.zoho.android.documentscanner.activities.TranslateLanguageSettingsActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentNewSettingsBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.fragments.CancelDialogClickListener
import com.zoho.android.documentscanner.fragments.FragmentDialogListener
import com.zoho.android.documentscanner.gdrive.DriveBackUpActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.settings.cloudservices.CloudServiceActivity
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActivity
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.PrivacyPolicyAlert
import com.zoho.android.documentscanner.widgets.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handles every row click in onClick and every switch in onCheckedChanged, branching on the view
 * id.
 */
class NewSettingsFragment : BaseFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private lateinit var toolBarBinding: AppToolBarBinding
    private var actionBar: ActionBar? = null
    /**
     * Lazy and built from mActivity!!, so it must not be read before the fragment is attached to
     * an activity.
     */
    private val prefs: LocalPrefs by lazy { LocalPrefs(mActivity!!) }
    lateinit var mBinding: FragmentNewSettingsBinding
    private var appPreferences: AppPreferences? = null
    var themeColorAdapter: ThemeColorsAdapter? = null
    private var privacyAlert: PrivacyPolicyAlert? = null
    /**
     * Holds the last colour picked in the grid as a full ARGB int; it is written by the grid
     * callback and by setThemeChangedColor.
     */
    var themeChangedColor: Int = 0
    private var mProgressDialog: ProgressDialog? = null
    var signSdk: SignSDKClient? = null
    private var activityListener: SettingsFragmentListener? = null

    /**
     * Created on first use, which is the first sign-in attempt from the account row.
     */
    private val zohoAccount: ZohoWorkDriveClientService by lazy {
        ZohoWorkDriveClientService(mActivity!!, null, false)
    }
    /**
     * Backing field for alertBuilder; stays null until the log-out dialog is first built.
     */
    private var builder: AlertDialog.Builder? = null


    /**
     * One builder per fragment, reused across clicks. The log-out path sets the message, title and
     * both buttons each time, so nothing from an earlier click carries over.
     */
    val alertBuilder: AlertDialog.Builder
        get() {
            if (builder == null)
                builder = AlertDialog.Builder(mActivity!!)
            return builder!!
        }

    /**
     * Creates AppPreferences on first call and caches it. Code that reads the appPreferences field
     * directly sees null until this has run once.
     */
    fun getAppPreferences(): AppPreferences {
        if (appPreferences == null)
            appPreferences = AppPreferences(requireContext())
        return appPreferences!!
    }

    val localPrefs: LocalPrefs
        get() = prefs

    val zohoWorkDriveClient: ZohoWorkDriveClientService
        get() = zohoAccount

    companion object {
        /**
         * Static entry points that let other classes, such as the dialog listeners, reach the
         * fragment's private fields and helpers.
         */
        @JvmStatic
        fun createConfirmationDialog(
            fragment: NewSettingsFragment,
            message: String,
            title: String
        ): AlertDialog {
            // The dialog cannot be cancelled by back press or an outside tap, so the OK button,
            // handled with code 0, is the only way to close it.
            return AlertDialog.Builder(
                fragment.requireContext(),
                R.style.AlertDialogTheme
            )
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    R.string.label_ok,
                    NewSettingsDialogClickListener(fragment, 0)
                )
                .create()
        }

        /**
         * Rebuilds the grid from the list's current width; onConfigurationChanged calls this with
         * a delay on phones.
         */
        @JvmStatic
        fun refreshColorGridWidth(fragment: NewSettingsFragment) {
            val width = fragment.mBinding.rvColors.width
            fragment.initColorRecyclerView(width)
        }

        /**
         * Does nothing when the dialog was never created or is already hidden, so it can be called
         * more than once.
         */
        @JvmStatic
        fun dismissProgressDialog(fragment: NewSettingsFragment) {
            if (fragment.mProgressDialog != null && fragment.mProgressDialog!!.isShowing)
                fragment.mProgressDialog?.dismiss()
        }

        /**
         * Returns the cached field without creating it, so the result is null if getAppPreferences
         * has not run yet.
         */
        @JvmStatic
        fun peekAppPreferences(fragment: NewSettingsFragment): AppPreferences? {
            return fragment.appPreferences
        }

        @JvmStatic
        fun getBinding(fragment: NewSettingsFragment): FragmentNewSettingsBinding {
            return fragment.mBinding
        }

        @JvmStatic
        fun getSignSdk(fragment: NewSettingsFragment): SignSDKClient? {
            return fragment.signSdk
        }

        @JvmStatic
        fun getThemeColorAdapter(fragment: NewSettingsFragment): ThemeColorsAdapter? {
            return fragment.themeColorAdapter
        }

        @JvmStatic
        fun setThemeChangedColor(fragment: NewSettingsFragment, value: Int) {
            fragment.themeChangedColor = value
        }

    }

    /**
     * Tablet hosts set this; while it is null, every activityListener?. call in this class does
     * nothing.
     */
    fun setActivityListener(listener: SettingsFragmentListener) {
        activityListener = listener
    }

    /**
     * Shows the last Drive sync time only when Drive backup is enabled and a positive time is
     * stored. A missing value reads as 0 and hides the label, the same as backup being off.
     */
    fun updateLastBackupText() {
        if (getUserPreferences().isDriveBackupEnabled) {
            val lastSyncTime = getUserPreferences().getPreferences().getLong("driveLastSyncTime", 0L)
            if (lastSyncTime > 0L) {
                val label = mActivity!!.getString(R.string.last_backup)
                // The 12-hour clock with AM/PM is followed by day, short month name and year;
                // Locale.ENGLISH keeps English month names whatever the device language.
                val formattedTime = SimpleDateFormat("hh:mma dd MMM yyyy", Locale.ENGLISH).format(Date(lastSyncTime))
                // The label and the time are joined with no separator, so any spacing has to come
                // from the string resource.
                mBinding.tvLastBackUp.text = label + formattedTime
                mBinding.tvLastBackUp.visibility = View.VISIBLE
                return
            }
            mBinding.tvLastBackUp.visibility = View.GONE
            return
        }
        mBinding.tvLastBackUp.visibility = View.GONE
    }

    /**
     * Sums up the connected cloud services in one line and shows the Zoho account state. Both come
     * from fresh reads, so it can be called again after the cloud services screen returns.
     */
    fun refreshCloudServiceInfo() {

        val items: ArrayList<ListItems> =
            FileUtils(mActivity!!).buildCompactCloudItems(LocalPrefs(mActivity!!).isZohoZillumUser())

        val filteredList: ArrayList<ListItems> = ArrayList<ListItems>()
        // Only cloud-service items that have a user name count as connected.
        items.filter { it.isCloudService }
            .forEach { item ->
                if (item.userName != null) {
                    filteredList.add(item)
                }
            }

        if (!filteredList.isEmpty()) {
            mBinding.tvSelectedCloudService.visibility = View.VISIBLE
            // One service shows just its name. With three connected, guide_on_list gets the first
            // name and 2, the count of the others.
            if (filteredList.size == 1) {
                mBinding.tvSelectedCloudService.setText(filteredList[0].application)
            } else {
                val text = String.format(
                    resources.getString(R.string.guide_on_list),
                    *arrayOf<Any?>(
                        filteredList[0].application,
                        filteredList.size - 1
                    )
                )
                mBinding.tvSelectedCloudService.setText(text)
            }
        } else {
            mBinding.tvSelectedCloudService.visibility = View.GONE
        }

        // Signed in shows the account user and the log-out button; signed out shows a
        // not-logged-in label and hides log-out.
        if (ZLoginHelper.isSignedIn(mActivity!!)) {
            mBinding.zohoAccUserName.visibility = View.VISIBLE
            mBinding.zohoAccText.text = mActivity!!.getString(R.string.label_account)
            mBinding.zohoAccLogOut.visibility = View.VISIBLE
            mBinding.zohoAccUserName.text = localPrefs.getZohoAccountUser(false)
        } else {
            mBinding.zohoAccText.text = mActivity!!.getString(R.string.label_zoho_account)
            mBinding.zohoAccUserName.text = mActivity!!.getString(R.string.label_not_logged_in)
            mBinding.zohoAccLogOut.visibility = View.GONE
        }
    }

    /**
     * Repaints the toolbar background and title from the current theme attributes; it runs after
     * every theme switch, since the toolbar keeps its colours until set again.
     */
    fun updateToolbarColors() {
        val toolBar = toolBarBinding.toolBar
        toolBar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.bgColor,
                R.color.zadsTheme1bgColor
            )
        )
        val textColor = ColorUtils.resolveThemeAttr(
            requireContext(), R.attr.textPrimaryColor,
            R.color.zadsTheme1TextPrimaryColor
        )
        toolBarBinding.titleTextView.setTextColor(textColor)
    }


    /**
     * Builds the view and takes over the host's action bar. The host must be an AppCompatActivity,
     * or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentNewSettingsBinding.inflate(inflater)

        // toolbar
        toolBarBinding = mBinding.settingsToolbar
        // The !! throws if the fragment is not attached to an activity.
        val hostActivity = (activity as AppCompatActivity?)!!
        hostActivity.setSupportActionBar(toolBarBinding.toolBar)
        actionBar = hostActivity.supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.elevation = 0f
        }
        toolBarBinding.toolBar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.bgColor,
                R.color.zadsTheme1bgColor
            )
        )
        toolBarBinding.titleTextView.text = requireContext().getString(R.string.settings_text)
        // The title edit field is hidden and the title gets no background, so the toolbar shows
        // plain read-only text.
        toolBarBinding.titleTextView.background = null
        toolBarBinding.titleEditText.visibility = View.GONE

        // Lays out the theme color grid once the real width of the list is known
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the grid is built only once, on the
                    // first layout pass, when rvColors has a real width.
                    mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    initColorRecyclerView(mBinding.rvColors.width)
                }
            }
        )

        return mBinding.root
    }

    /**
     * Wires listeners and restores stored values. Each switch gets its isChecked before its
     * listener, so restoring a state does not run onCheckedChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All rows share this fragment's onClick and are told apart there by view id; the toolbar
        // back arrow has its own listener.
        mBinding.aboutLayout.setOnClickListener(this)
        toolBarBinding.toolBar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                4
            )
        )
        mBinding.ocr.setOnClickListener(this)
        mBinding.zohoAccService.setOnClickListener(this)
        mBinding.zohoAccLogOut.setOnClickListener(this)
        mBinding.security.setOnClickListener(this)
        mBinding.workflow.setOnClickListener(this)
        mBinding.translation.setOnClickListener(this)
        mBinding.nameTemplate.setOnClickListener(this)
        mBinding.emailTemplate.setOnClickListener(this)
        mBinding.cloudServices.setOnClickListener(this)
        mBinding.imageSetting.setOnClickListener(this)
        mBinding.eSignature.setOnClickListener(this)
        mBinding.tvPremiumUpgrade.setOnClickListener(this)
        mBinding.googleDriveBackup.setOnClickListener(this)
        mBinding.currentPlanLayout.setOnClickListener(this)
        mBinding.storage.setOnClickListener(this)
        // The label stays hidden unless Drive backup is on and a sync time is stored.
        updateLastBackupText()

        // Maps the stored default filter code to its label. Codes 4 and 0, like any other code not
        // listed, show the "none" label.
        val imageFilterName = when (getAppPreferences().getDefaultImageFilter()) {
            1 -> mActivity!!.getString(R.string.image_filter_edit_gray)
            2 -> mActivity!!.getString(R.string.image_filter_edit_document)
            3 -> mActivity!!.getString(R.string.image_filter_edit_document_plus)
            5 -> mActivity!!.getString(R.string.image_filter_edit_magic)
            6 -> mActivity!!.getString(R.string.image_filter_edit_denoise)
            7 -> mActivity!!.getString(R.string.image_filter_edit_bw)
            8 -> mActivity!!.getString(R.string.image_filter_edit_neat)
            else -> mActivity!!.getString(R.string.image_filter_edit_none)
        }
        mBinding.imageFilterName.text = imageFilterName
        // In dark theme the colour grid is disabled, so swatches cannot be picked.
        mBinding.switchDarkTheme.isChecked = getUserPreferences().isDarkTheme
        if (mBinding.switchDarkTheme.isChecked) {
            mBinding.rvColors.setEnabled(false)
            mBinding.rvColors.setClickable(false)
        }
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchDarkTheme)
        // Attached after isChecked is set, so only user changes reach onCheckedChanged.
        mBinding.switchDarkTheme.setOnCheckedChangeListener(this)
        mBinding.switchStartWithCamera.isChecked = getAppPreferences().isCameraLaunchPreference()
        mBinding.switchCropAfterScan.isChecked = getAppPreferences().isCropAfterScan()
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchStartWithCamera)
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchCropAfterScan)
        mBinding.switchStartWithCamera.setOnCheckedChangeListener(this)
        mBinding.switchCropAfterScan.setOnCheckedChangeListener(this)
        mBinding.switchSaveToGallery.isChecked = getAppPreferences().getSaveToGalleryPreference()
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchSaveToGallery)
        mBinding.switchSaveToGallery.setOnCheckedChangeListener(this)
        mBinding.switchDeviceTheme.isChecked = getUserPreferences().isUseSystemTheme
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchDeviceTheme)
        mBinding.switchDeviceTheme.setOnCheckedChangeListener(this)
        // Runs after the device-theme switch is restored, because it only acts when the app
        // follows the system theme.
        updateDarkThemeSwitch()
        initSignSdk()
        refreshCloudServiceInfo()
        // The language lookups run on the IO dispatcher and only the text update returns to the
        // main thread. A null lookup leaves the label empty.
        CoroutineScope(Dispatchers.IO).launch {
            // The first selected OCR and translation languages are the ones in use.
            val ocrLanguageName = OcrLanguageHelper.getSelectedLanguages()?.firstOrNull()?.languageName
            val translationLanguageName = LanguageHelper().getSelectedLanguage().firstOrNull()?.languageName
            withContext(Dispatchers.Main) {
                mBinding.tvOcrLang.text = ocrLanguageName
                mBinding.tvTranslationLang.text = translationLanguageName
            }
        }
        // The flag is saved before the dialog is shown, so it appears at most once even if it is
        // dismissed without accepting.
        if (!getAppPreferences().isPrivacyDialogShown()) {
            getAppPreferences().markPrivacyDialogShown()
            privacyAlert = PrivacyPolicyAlert(
                mActivity as AppCompatActivity,
                object : PrivacyPolicyAlert.PolicyAlertListener {
                    override fun onAccept() {
                        privacyAlert = null
                    }
                })
            privacyAlert!!.showAlertDialog(mActivity!!)
        }
        mBinding.googleDriveBackup.visibility = View.GONE
        refreshPremiumIcons()
        // false means internal storage; onActivityResult later rewrites this label after the
        // storage screen returns.
        val isExternal = getAppPreferences().getSwitchExternalStorage()
        mBinding.tvStorageStatus.text = mActivity!!.getString(
            if (!isExternal)
                R.string.guide_on_internal_storage
            else
                R.string.guide_external_storage
        )
    }

    /**
     * Shows a premium badge on each paid row whose feature is missing or disabled, and shows the
     * plan name. The plan name is loaded on IO and may arrive after the badges are set.
     */
    fun refreshPremiumIcons() {
        CoroutineScope(Dispatchers.IO).launch {
            val currentPlanName = SubscriptionManager.getInstance(mActivity!!).userPurchasedPlans
            withContext(Dispatchers.Main) {
                mBinding.tvCurrentPlanName.text = currentPlanName
            }
        }
        val gDrivePlan = SubscriptionManager.getInstance(mActivity!!)
            .gDriveBackupFeature
        // A null feature counts the same as a disabled one, so the badge stays visible.
        if (gDrivePlan != null && gDrivePlan.featureEnabled) {
            mBinding.drivePremiumIcon.visibility = View.INVISIBLE
        } else {
            mBinding.drivePremiumIcon.visibility = View.VISIBLE
        }

        val workFlowPlan = SubscriptionManager.getInstance(mActivity!!)
            .workFlowFeature
        if (workFlowPlan != null && workFlowPlan.featureEnabled) {
            mBinding.workflowPremiumIcon.visibility = View.INVISIBLE
        } else {
            mBinding.workflowPremiumIcon.visibility = View.VISIBLE
        }

        val eSignPlan = SubscriptionManager.getInstance(mActivity!!)
            .getSignDocumentsFeature()
        if (eSignPlan != null && eSignPlan.featureEnabled) {
            mBinding.signPremiumIcon.visibility = View.INVISIBLE
        } else {
            mBinding.signPremiumIcon.visibility = View.VISIBLE
        }
        // The image setting badge is hidden whatever the plan.
        mBinding.imageSettingPremiumIcon.visibility = View.INVISIBLE
        val themePlan = SubscriptionManager.getInstance(mActivity!!)
            .getThemesFeature()
        if (themePlan != null && themePlan.featureEnabled) {
            mBinding.purchaseIcon.visibility = View.INVISIBLE
        } else
            mBinding.purchaseIcon.visibility = View.VISIBLE
        // Rebinds the colour swatches so they redraw for the current plan.
        if (themeColorAdapter != null)
            themeColorAdapter!!.notifyDataSetChanged()
    }

    /**
     * Does nothing on tablets; on phones the Drive screen's result comes back under
     * REQUEST_CODE_DRIVE_SIGN_IN, which refreshes the last-backup label.
     */
    fun startDriveBackup() {
        if (DisplayUtils.isTablet(mActivity!!))
            return
        val intent = Intent(mActivity!!, DriveBackUpActivity::class.java)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN)
    }

    /**
     * Does nothing on tablets, including when reached from a completed purchase in
     * onActivityResult.
     */
    fun openImageFilterSettings() {
        if (DisplayUtils.isTablet(mActivity!!))
            return

        startActivityForResult(
            Intent(mActivity!!, ImageFilterSettingActivity::class.java),
            1041
        )
    }

    /**
     * Logs the analytics event before choosing the route, so tablets log it even when no listener
     * is set.
     */
    fun openWorkflowSettings() {
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.SETTINGS_WORKFLOW)
        if (DisplayUtils.isTablet(mActivity!!)) {
            activityListener?.onOpenWorkFlow()
        } else {
            startActivity(Intent(mActivity!!, WorkFlowActivity::class.java))
        }
    }

    /**
     * Adds 3 to the rating score; if cachedUserPreferences returns null, nothing happens.
     */
    fun resetUserPreference() {
        cachedUserPreferences()?.addRatingScore(3)
    }

    /**
     * Brings the switches and grid selection back in line with stored preferences after an outside
     * change.
     */
    fun refreshThemeSettings() {
        onThemeChanged()
        val preferences = getUserPreferences()
        // Setting isChecked to a different value fires onCheckedChanged, which repeats that
        // switch's preference writes and theme changes.
        mBinding.switchDeviceTheme.isChecked = preferences.isUseSystemTheme
        if (!preferences.isUseSystemTheme) {
            mBinding.switchDarkTheme.isChecked = preferences.isDarkTheme
        }
        // The stored theme colour is a hex string, parsed back to an int to mark the selected
        // swatch.
        themeColorAdapter?.setSelectedColor(Color.parseColor(ThemeUtils.getThemeColor(mActivity!!)))
    }

    /**
     * Repaints the toolbar, switches, dividers, text and background from the current theme
     * attributes. Every theme path ends here, so a newly themed view has to be added here as well.
     */
    fun onThemeChanged() {
        if (ThemeUtils.isDarkMode(mActivity!!)) {
            Color.parseColor("#000000")
            updateToolbarColors()
        } else {
            Color.parseColor(ThemeUtils.getThemeColor(mActivity!!))
            updateToolbarColors()
        }

        val navigationIcon = toolBarBinding.toolBar.navigationIcon
        navigationIcon?.setTint(
            ColorUtils.resolveThemeAttr(
                requireContext(), R.attr
                    .textPrimaryColor, R.color.zadsTheme1TextPrimaryColor
            )
        )
        // The signing SDK gets its dark style only when the stored theme colour is exactly
        // "#000000"; any other colour validates the theme and applies the day style.
        if (signSdk != null) {
            if (ThemeUtils.getThemeColor(mActivity!!) == "#000000") {
                if (signSdk != null) {
                    signSdk!!.getSignSdk()?.setTheme(R.style.zs_DarkTheme)
                }
            } else {
                if (signSdk != null) {
                    signSdk!!.getSignSdk()?.let { zssdk ->
                        ThemeUtils.validateTheme(mActivity!!)
                        zssdk.setTheme(R.style.zs_DayTheme)
                    }
                }
            }
        }

        (mActivity as BaseActivity).setSwitchTint(mBinding.switchStartWithCamera)
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchSaveToGallery)
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchCropAfterScan)
        // When the app follows the system theme, the dark switch tint is left to
        // updateDarkThemeSwitch at the end of this method.
        when (getUserPreferences().isUseSystemTheme) {
            true -> {

            }

            false -> (mActivity as BaseActivity).setSwitchTint(mBinding.switchDarkTheme)
        }
        (mActivity as BaseActivity).setSwitchTint(mBinding.switchDeviceTheme)
        // Divider, text and background colours are resolved from the current theme through
        // ColorUtils.resolveThemeAttr, so they follow the activity theme.
        val dividerColor = ColorUtils.resolveThemeAttr(
            mActivity!!,
            R.attr.dividerColor,
            R.color.zadsTheme1DividerColor
        )
        mBinding.divider.setBackgroundColor(dividerColor)
        mBinding.dividerOne.setBackgroundColor(dividerColor)
        mBinding.dividerTwo.setBackgroundColor(dividerColor)
        mBinding.dividerThree.setBackgroundColor(dividerColor)
        mBinding.dividerFour.setBackgroundColor(dividerColor)
        mBinding.divider11.setBackgroundColor(dividerColor)
        val textColor = ColorUtils.resolveThemeAttr(
            mActivity!!, R.attr.textPrimaryColor,
            R.color.zadsTheme1TextPrimaryColor
        )
        mBinding.tvCameraSettings.setTextColor(textColor)
        mBinding.tvTemplates.setTextColor(textColor)
        mBinding.tvThemes.setTextColor(textColor)
        mBinding.tvPremiumUpgrade.setTextColor(textColor)
        val bgColor = ColorUtils.resolveThemeAttr(
            mActivity!!, R.attr.bgColor,
            R.color.zadsTheme1bgColor
        )
        mBinding.root.setBackgroundColor(bgColor)
        mBinding.svSettings.setBackgroundColor(bgColor)
        val secondaryTextColor = ColorUtils.resolveThemeAttr(
            mActivity!!, R.attr
                .textSecondaryColor, R.color.zadsTheme1TextSecondaryColor
        )
        mBinding.tvCurrentPlanName.setTextColor(secondaryTextColor)
        mBinding.tvDriveBackup.setTextColor(secondaryTextColor)
        mBinding.tvCloudServices.setTextColor(secondaryTextColor)
        mBinding.tvTranslation.setTextColor(secondaryTextColor)
        mBinding.tvWorkflows.setTextColor(secondaryTextColor)
        mBinding.tvESignature.setTextColor(secondaryTextColor)
        mBinding.tvSecurity.setTextColor(secondaryTextColor)
        mBinding.tvStartWithCamera.setTextColor(secondaryTextColor)
        mBinding.tvSaveToGallery.setTextColor(secondaryTextColor)
        mBinding.tvNameTemplate.setTextColor(secondaryTextColor)
        mBinding.tvEmailTemplate.setTextColor(secondaryTextColor)
        mBinding.tvCropAfterScan.setTextColor(secondaryTextColor)
        mBinding.tvUseDeviceTheme.setTextColor(secondaryTextColor)
        mBinding.tvAbout.setTextColor(secondaryTextColor)
        mBinding.zohoAccText.setTextColor(secondaryTextColor)
        mBinding.imageSettingText.setTextColor(secondaryTextColor)
        // Following the system theme greys out the dark-theme label, matching the locked switch.
        if (getUserPreferences().isUseSystemTheme) {
            mBinding.tvDarkTheme.setTextColor(resources.getColor(R.color.grey_disable_color))
        } else mBinding.tvDarkTheme.setTextColor(secondaryTextColor)
        mBinding.tvOcr.setTextColor(secondaryTextColor)
        mBinding.tvStorage.setTextColor(secondaryTextColor)
        // Runs last so its system-theme tint and grey label win over the colours set above.
        updateDarkThemeSwitch()


    }

    /**
     * Only signed-in users get a client. The application's shared signSDK is used when present, or
     * a new one is built on the application context; either way it gets the same theme rule as
     * onThemeChanged.
     */
    fun initSignSdk() {
        if (ZLoginHelper.isSignedIn(mActivity!!)) {
            // The application may be absent, and the safe call then leaves signSdk null, which
            // sends control to the new-client branch.
            val docScanApplication = DocScanApplication.getDocScanApplication()
            signSdk = docScanApplication?.signSDK
            if (signSdk != null) {
                if (ThemeUtils.getThemeColor(mActivity!!) == "#000000") {
                    if (signSdk != null) {
                        signSdk!!.getSignSdk()?.setTheme(R.style.zs_DarkTheme)
                    }
                } else {
                    if (signSdk != null) {
                        signSdk!!.getSignSdk()?.let { zssdk ->
                            ThemeUtils.validateTheme(mActivity!!)
                            zssdk.setTheme(R.style.zs_DayTheme)
                        }
                    }
                }
            } else {
                // The application context is used so the client does not hold this activity.
                signSdk = SignSDKClient(mActivity!!.applicationContext)
                if (ThemeUtils.getThemeColor(mActivity!!) == "#000000") {
                    if (signSdk != null) {
                        signSdk!!.getSignSdk()?.setTheme(R.style.zs_DarkTheme)
                    }
                } else {
                    if (signSdk != null) {
                        signSdk!!.getSignSdk()?.let { zssdk ->
                            ThemeUtils.validateTheme(mActivity!!)
                            zssdk.setTheme(R.style.zs_DayTheme)
                        }
                    }
                }
            }
        }
    }


    /**
     * Acts only when the app follows the system theme. It tints the dark switch to match the
     * system mode, locks it and greys its label; otherwise it leaves the switch as it is.
     */
    fun updateDarkThemeSwitch() {
        if (getUserPreferences().isUseSystemTheme) {
            val darkMode: Boolean = ThemeUtils.isDarkMode(mActivity!!)
            if (darkMode) {
                mBinding.switchDarkTheme.thumbDrawable.setTint(resources.getColor(R.color.colorAccent))
                mBinding.switchDarkTheme.trackDrawable.setTint(resources.getColor(R.color.colorAccent))
                Color.parseColor("#000000")
                updateToolbarColors()
            } else {
                mBinding.switchDarkTheme.thumbDrawable.setTint(resources.getColor(R.color.seed_color))
                mBinding.switchDarkTheme.trackDrawable.setTint(resources.getColor(R.color.seed_color))
                Color.parseColor(ThemeUtils.getThemeColor(mActivity!!))
                updateToolbarColors()
            }
            // Locked so the user cannot set dark mode by hand while the system decides it; the
            // device-theme switch unlocks it when turned off.
            mBinding.switchDarkTheme.isClickable = false
            mBinding.switchDarkTheme.invalidate()
            mBinding.tvDarkTheme.setTextColor(resources.getColor(R.color.grey_disable_color))
        }

    }

    /**
     * Saves each switch to its preference, logs analytics and queues a USER_PREFERENCE sync
     * record. The theme switches also change night mode and repaint the screen.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.id
        if (id == R.id.switchSaveToGallery) {
            (mActivity as BaseActivity).setSwitchTint(mBinding.switchSaveToGallery)
            // Turning the gallery option on is saved only inside the permission callback, so a
            // refused permission leaves the stored value off; turning it off is saved at once.
            if (isChecked) {
                (mActivity as BaseActivity).checkStoragePermission {
                    getAppPreferences().setSaveToGalleryPreference(isChecked)
                }
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_ON)
            } else {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_OFF)
                getAppPreferences().setSaveToGalleryPreference(isChecked)
            }
            // The sync record is queued whether or not the permission was granted; a missing sync
            // handler skips it.
            val syncHandler = DocScanApplication.getSyncHandler()
            syncHandler?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.SAVE_TO_GALLERY.value, 1001
            )
        } else if (id == R.id.switchStartWithCamera) {
            if (isChecked) {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_ON)
            } else {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_OFF)
            }
            (mActivity as BaseActivity).setSwitchTint(mBinding.switchStartWithCamera)
            getAppPreferences().setCameraLaunchPreference(isChecked)
            getUserPreferences()!!.setUserPrefChanged(true)
            val syncHandler = DocScanApplication.getSyncHandler()
            syncHandler?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.START_WITH_CAMERA.value, 1001
            )
        } else if (id == R.id.switchCropAfterScan) {
            Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.CROP_AFTER_SCAN)
            (mActivity as BaseActivity).setSwitchTint(mBinding.switchCropAfterScan)
            getAppPreferences().setCropAfterScan(isChecked)
            getUserPreferences()!!.setUserPrefChanged(true)
            val syncHandler = DocScanApplication.getSyncHandler()
            syncHandler?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.CROP_AFTER_SCAN.value, 1001
            )
        } else if (id == R.id.switchDeviceTheme) {
            (mActivity as BaseActivity).setSwitchTint(mBinding.switchDeviceTheme)
            // Saved first, so updateDarkThemeSwitch and onThemeChanged below read the new value.
            getUserPreferences()!!.saveBoolean("useSystemTheme", isChecked)
            if (isChecked) {
                // MODE_NIGHT_FOLLOW_SYSTEM; -1 also clears the grid selection, since no stored
                // colour applies.
                AppCompatDelegate.setDefaultNightMode(-1)
                themeColorAdapter?.setSelectedColor(-1)
                updateDarkThemeSwitch()
            } else {
                // Leaving system mode picks MODE_NIGHT_YES (2) or MODE_NIGHT_NO (1) from the
                // stored dark-theme flag.
                if (getUserPreferences()!!.isDarkTheme) {
                    AppCompatDelegate.setDefaultNightMode(2)
                    applyLightTheme()
                } else {
                    AppCompatDelegate.setDefaultNightMode(1)
                    applyDarkTheme()
                }
                (mActivity as BaseActivity).setSwitchTint(mBinding.switchDarkTheme)
                mBinding.switchDarkTheme.isClickable = true
                mBinding.switchStartWithCamera.invalidate()
                mBinding.switchSaveToGallery.invalidate()
                mBinding.switchDarkTheme.invalidate()
                ThemeUtils.setAppTheme(mActivity as AppCompatActivity)
                EventBus.getDefault().post("themeChanged")
                getUserPreferences()!!.setUserPrefChanged(true)
                onThemeChanged()
            }
            // Broadcast locally in both branches so other screens can react to the theme change.
            LocalBroadcastManager.getInstance(mActivity!!)
                .sendBroadcast(Intent("com.zoho.android.docscanner.theme.resultBroadcast"))
            val syncHandler = DocScanApplication.getSyncHandler()
            syncHandler?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.DEVICE_THEME_ENABLE.value, 1001
            )
        } else if (id == R.id.switchDarkTheme) {
            (mActivity as BaseActivity).setSwitchTint(mBinding.switchDarkTheme)
            // Saved before the night mode and colour are applied, so later reads of isDarkTheme
            // see the new value.
            getUserPreferences()!!.setDarkTheme(isChecked)
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(2)
                Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_ON)
                applyLightTheme()
                updateDarkThemeSwitch()
            } else {
                AppCompatDelegate.setDefaultNightMode(1)
                Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_OFF)
                applyDarkTheme()
            }
            val syncHandler = DocScanApplication.getSyncHandler()
            syncHandler?.createOrUpdateSyncRecord(
                "USER_PREFERENCE",
                SyncUserPrefTypes.NIGHT_MODE_ENABLE.value, 1001
            )
            // The shared tail runs for both on and off: it repaints switches, sets the app theme,
            // posts "themeChanged" on EventBus, flags the preferences as changed and repaints this
            // screen.
            resetUserPreference()
            mBinding.switchStartWithCamera.invalidate()
            mBinding.switchSaveToGallery.invalidate()
            mBinding.switchDarkTheme.invalidate()
            ThemeUtils.setAppTheme(mActivity as AppCompatActivity)
            EventBus.getDefault().post("themeChanged")
            getUserPreferences()!!.setUserPrefChanged(true)
            onThemeChanged()
        }
    }

    /**
     * Sends each returning sub-screen's result to the label it affects. super is called at the end
     * of every path except the early finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result of 1035 closes the settings screen with the same result
        if (resultCode == DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN) {
            mActivity!!.setResult(DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN)
            mActivity!!.finish()
            return
        }
        when (requestCode) {
            // A purchase sets RESULT_OK with isPlanPurchased on the host, refreshes the badges and
            // resumes the action that opened the upgrade screen. A null data intent skips all of
            // this.
            DocScannerConstants.REQUEST_CODE_IS_PURCHASED -> {
                if (data != null) {
                    val intent = Intent().apply {
                        putExtra("isPlanPurchased", true)
                    }
                    (mActivity!! as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
                    refreshPremiumIcons()
                    // The paid actions run only when their feature now reports enabled;
                    // photo_filter opens at once, and unknown actions are ignored.
                    val purchaseAction = data.getStringExtra("purchaseAction")
                    if (purchaseAction != null) {
                        when (purchaseAction) {
                            "photo_filter" -> openImageFilterSettings()

                            "action_sign" -> {
                                val eSignFeature = SubscriptionManager.getInstance(mActivity!!)
                                    .getSignDocumentsFeature()
                                if (eSignFeature != null) {
                                    if (eSignFeature.featureEnabled) {
                                        startESignature()
                                    }
                                }
                            }

                            "action_workflow" -> {
                                val workFlowPlan = SubscriptionManager.getInstance(mActivity!!)
                                    .workFlowFeature
                                if (workFlowPlan != null) {
                                    if (workFlowPlan.featureEnabled) {
                                        openWorkflowSettings()
                                    }
                                }
                            }

                            "action_drive_backup" -> {
                                val plan = SubscriptionManager.getInstance(mActivity!!)
                                    .gDriveBackupFeature
                                if (plan != null) {
                                    if (plan.featureEnabled) {
                                        startDriveBackup()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The Drive screen may have synced, so the last-backup time is read again.
            DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN -> {
                updateLastBackupText()
            }

            // Only a returned language changes the label; cancelling leaves the old one.
            DocScannerConstants.REQUEST_CODE_OCR -> {
                val language: OcrLanguage? =
                    data?.getExtras()?.getParcelable<OcrLanguage>("ocrLanguage")
                if (language != null) {
                    mBinding.tvOcrLang.visibility = View.VISIBLE
                    mBinding.tvOcrLang.text = language.languageName
                }
            }

            DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS -> {
                if (data != null && data.getBooleanExtra("isPlanPurchased", false)) {
                    val intent = Intent().apply {
                        putExtra("isPlanPurchased", true)
                    }
                    (mActivity!! as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
                    refreshPremiumIcons()
                }
            }

            DocScannerConstants.REQUEST_CODE_TRANSLATION -> {
                // From API 33 the class-typed getParcelable is used; older versions fall back to
                // the untyped call.
                val language: Language? = if (Build.VERSION.SDK_INT >= 33) {
                    data?.getExtras()?.getParcelable("translationLanguage", Language::class.java)
                } else {
                    data?.getExtras()?.getParcelable<Language>("translationLanguage")
                }

                if (language != null) {
                    mBinding.tvTranslationLang.visibility = View.VISIBLE
                    mBinding.tvTranslationLang.text = language.languageName
                }
            }

            // Shows literal English text here, unlike the string resources used in onViewCreated.
            DocScannerConstants.RESULT_CODE_SWITCH_STORAGE -> {
                mBinding.tvStorageStatus.text = if (!getAppPreferences().getSwitchExternalStorage())
                    "Internal Storage" else "External/SD Card "
            }
            // Cloud services can change both the backup time and the connected-service summary, so
            // both are refreshed.
            DocScannerConstants.REQUEST_CODE_CLOUD_SERVICES -> {
                updateLastBackupText()
                refreshCloudServiceInfo()
            }

            // An empty or missing filter name keeps the current label.
            DocScannerConstants.REQUEST_CODE_PHOTO_FILTER -> {
                val imagefilter = data?.getExtras()?.getString("ImageFilter")
                if (!TextUtils.isEmpty(imagefilter))
                    mBinding.imageFilterName.text = imagefilter
            }
        }
        // Passes every result on to the base fragment after local handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Signs the user in first if needed and continues only on success; a failed login is dropped
     * without a message.
     */
    fun startESignature() {
        if (!ZLoginHelper.isSignedIn(mActivity!!)) {
            ZLoginHelper.login(mActivity as AppCompatActivity, object : ZLoginHelper.LoginListener {
                override fun onLoginSuccess(token: String, baseDomain: String) {
                    startESignatureFlow()
                }

                override fun onLoginFailure(errMsg: String) {
                }
            })
        } else {
            startESignatureFlow()
        }
    }


    /**
     * Shows a progress dialog, makes sure the client exists, then opens signing on the main
     * thread. If the client is still null, the dialog closes and nothing opens.
     */
    fun startESignatureFlow() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(mActivity!!)
            mProgressDialog?.setCancelable(false)
        }
        mProgressDialog!!.show()
        if (signSdk == null) {
            initSignSdk()
        }
        // The client is read on IO and used on the main thread, where the dialog is dismissed
        // before the signing activity starts.
        CoroutineScope(Dispatchers.IO).launch {
            val signSdkClient = signSdk
            withContext(Dispatchers.Main) {
                dismissProgressDialog(this@NewSettingsFragment)
                signSdkClient?.openSignActivity(mActivity!!)
            }
        }

    }


    /**
     * Stores amber_900 as the theme colour, selects the first palette colour in the grid, sets the
     * theme badge from the plan and repaints through onThemeChanged.
     */
    fun applyDarkTheme() {
        val arListColors = DocScanApplication.getContext().getResources().getIntArray(
            R.array.mdcolor_palette
        )
        // Masking with 0xFFFFFF drops alpha: 0xFF2196F3 becomes 0x2196F3, formatted as "#2196F3",
        // the form setThemePreference receives.
        val color = String.format(
            "#%06X",
            0xFFFFFF and resources
                .getColor(R.color.amber_900)
        )

        updateToolbarColors()
        val themesFeature = SubscriptionManager.getInstance(mActivity!!).getThemesFeature()
        if (themesFeature != null && themesFeature.featureEnabled) {
            mBinding.purchaseIcon.visibility = View.INVISIBLE
        } else {
            mBinding.purchaseIcon.visibility = View.VISIBLE
        }
        getAppPreferences()?.setThemePreference(color)
        // A null adapter, before the grid is built, skips the selection.
        themeColorAdapter?.setSelectedColor(arListColors[0])
        onThemeChanged()
    }

    /**
     * Stores seed_color_one as the theme colour, selects it in the grid and hides the theme badge.
     * It does not call onThemeChanged; its callers do that afterwards.
     */
    fun applyLightTheme() {
        val color = String.format(
            "#%06X",
            0xFFFFFF and resources
                .getColor(R.color.seed_color_one)
        )
        updateToolbarColors()
        mBinding.purchaseIcon.visibility = View.INVISIBLE
        Color.parseColor("#000000")

        updateToolbarColors()
        getAppPreferences()?.setThemePreference(color)
        themeColorAdapter?.setSelectedColor(resources.getColor(R.color.seed_color_one))
    }

    /**
     * Routes each row by view id. Phones start an activity, some for a result handled in
     * onActivityResult; tablets mostly call activityListener. Paid rows check the feature first
     * and otherwise open the subscription screen with the action to resume.
     */
    override fun onClick(v: View?) {
        when ((v?.id)) {
            R.id.nameTemplate -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.SETTINGS_NAME_TEMPLATE)
                // Tablets hand off to the host listener; a null listener ignores the tap.
                if (!DisplayUtils.isTablet(mActivity!!)) startActivity(
                    Intent(mActivity!!, NameTemplateActivity::class.java)
                ) else activityListener?.onAddTemplate()
            }

            R.id.cloudServices -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.SETTINGS_CLOUD_SERVICES)
                if (!DisplayUtils.isTablet(mActivity!!)) startActivityForResult(
                    Intent(mActivity!!, CloudServiceActivity::class.java),
                    1011
                ) else activityListener?.onOpenCloudService()
            }

            R.id.emailTemplate -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.SETTINGS_EMAIL_TEMPLATE)
                if (!DisplayUtils.isTablet(mActivity!!)) startActivity(
                    Intent(mActivity!!, EmailTemplateActivity::class.java)
                ) else activityListener?.onOpenEmailTemplate()
            }

            R.id.workflow -> {
                // A missing or disabled feature opens the upgrade flow tagged action_workflow,
                // which onActivityResult resumes after purchase.
                val workFlowFeature = SubscriptionManager.getInstance(mActivity!!).workFlowFeature
                if (workFlowFeature != null && workFlowFeature.featureEnabled) {
                    openWorkflowSettings()
                } else {
                    openSubscriptionActivity(1, "action_workflow")
                }
            }

            R.id.ocr -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_OCR.SETTINGS_OCR)
                if (!DisplayUtils.isTablet(mActivity!!)) startActivityForResult(
                    Intent(mActivity!!, OCRLanguageSettingsActivity::class.java),
                    1020
                )
            }

            R.id.aboutLayout -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_ABOUT.SETTINGS_ABOUT)
                if (!DisplayUtils.isTablet(mActivity!!)) startActivity(
                    Intent(
                        mActivity!!, AboutActivity::class.java
                    )
                ) else activityListener?.onOpenWorkFlow()
            }

            R.id.security -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
                val intent = Intent(mActivity!!, PrivacyAndSecurityActivity::class.java)
                // These flags bring an existing PrivacyAndSecurityActivity forward instead of
                // stacking a new one.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
                if (!DisplayUtils.isTablet(mActivity!!)) startActivityForResult(
                    intent, 1009
                ) else activityListener?.onBackToSettings()
            }

            R.id.zohoAccService -> {
                // Signed out starts sign-in through the WorkDrive client; signed in only shows the
                // account user in a toast.
                if (!ZLoginHelper.isSignedIn(mActivity!!)) {
                    zohoWorkDriveClient.ensureLoggedIn()
                } else {
                    Toast.makeText(mActivity, localPrefs.getZohoAccountUser(true).toString(), Toast.LENGTH_SHORT)
                        .show()
                }
            }
           R.id.zohoAccLogOut -> {
                   // runBlocking blocks the calling thread until the pending sync records are read
                   // on IO.
                   val pendingSyncRecords: List<*>? = runBlocking(Dispatchers.IO) {
                       pendingSyncRecords()
                   }
                   val isPending: Boolean = pendingSyncRecords != null && pendingSyncRecords.isNotEmpty()
                   // Unsynced records change the dialog to a warning with a Force Logout button
                   // handled with code 1; otherwise the negative button cancels. The OK listener
                   // is told which case applies.
                   if (isPending) {
                       alertBuilder.setMessage("Cannot logout for while since some of the data haven't synced")
                       alertBuilder.setNegativeButton("Force Logout", NewSettingsDialogClickListener(this, 1))
                   } else {
                       alertBuilder.setMessage(mActivity!!.getString(R.string.zoho_log_out_message))
                       alertBuilder.setNegativeButton(
                           R.string.cancel,
                           CancelDialogClickListener(17)
                       )
                   }
                   // Title and OK are set in both cases, so the reused builder keeps no earlier
                   // state.
                   alertBuilder.setTitle(mActivity!!.getString(R.string.label_sign_out))
                   alertBuilder.setPositiveButton(
                       R.string.label_ok,
                       FragmentDialogListener(this, isPending)
                   )
                   val dialog = alertBuilder.create()
                   dialog?.show()
           }

            R.id.imageSetting -> openImageFilterSettings()
            R.id.translation -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_TRANSLATION.SETTINGS_TRANSLATION)
                if (!DisplayUtils.isTablet(mActivity!!)) startActivityForResult(
                    Intent(mActivity!!, TranslateLanguageSettingsActivity::class.java),
                    1010
                ) else activityListener?.onOpenTranslation()
            }
            R.id.eSignature -> {
                val signDocumentsFeature = SubscriptionManager.getInstance(mActivity!!).getSignDocumentsFeature()
                if (signDocumentsFeature != null && signDocumentsFeature.featureEnabled) {
                    startESignature()
                } else {
                    openSubscriptionActivity(1, "action_sign")
                }
            }

            R.id.tvPremiumUpgrade -> {
                Analytics.trackEvent(ZAEvents.SETTING_UPGRADE.SETTING_UPGRADE)
                openSubscriptionActivity(1,"action_premium_upgrade")
            }
            R.id.currentPlanLayout -> {
                Analytics.trackEvent(ZAEvents.SETTING_UPGRADE.SETTINGS_PLAN_SELECT)
                // Premium and Basic plan names open the upgrade with 1; any other text, including
                // an empty label before refreshPremiumIcons fills it, uses 0.
                when (mBinding.tvCurrentPlanName.text!!.toString()) {
                    "Premium Monthly Plan", "Premium Yearly Plan" -> {
                        openSubscriptionActivity(1,"action_premium_upgrade")
                    }

                    "Basic Plan" -> {
                        openSubscriptionActivity(1,"action_premium_upgrade")
                    }
                    else -> {
                        openSubscriptionActivity(0,"action_premium_upgrade")
                    }
                }
            }

            R.id.googleDriveBackup -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_GDRIVE.SETTINGS_GDRIVE_SELECTED)
                val gDriveBackupFeature = SubscriptionManager.getInstance(mActivity!!).gDriveBackupFeature
                if (gDriveBackupFeature != null && gDriveBackupFeature.featureEnabled) {
                    startDriveBackup()
                } else {
                    openSubscriptionActivity(1, "action_drive_backup")
                }
            }

            R.id.storage -> {
                if (!DisplayUtils.isTablet(mActivity!!))
                    startActivityForResult(
                        Intent(
                            mActivity!!,
                            SwitchStorageActivity::class.java
                        ), 1043
                    )
                else activityListener?.onOpenStorage()
            }
        }
    }

    /**
     * The colour grid depends on width, so it is rebuilt after rotation or resizing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (DisplayUtils.isTablet(mActivity!!)) {
            (mActivity as BaseActivity).isInMultiWindowModeActive
            // On tablets the width is the preview item width minus the base panel width.
            val panelWidth =
                DisplayUtils.getPreviewItemWidth(mActivity!!) - mActivity!!.resources.getDimension(
                    R.dimen.panel_base_width
                )
            initColorRecyclerView(panelWidth.toInt())
        } else {
            // On phones the rebuild waits 100 ms so rvColors can be re-measured before its width
            // is read.
            Handler().postDelayed({ refreshColorGridWidth(this) }, 100)
        }
    }

    /**
     * Replaces the layout manager and adapter each time it is called; the span count comes from
     * the given width, and the minimum height from the row count.
     */
    fun initColorRecyclerView(width: Int) {
        mBinding.rvColors?.let { rv ->
            val themeColors = DocScanApplication.getContext().getResources().getIntArray(
                R.array.mdcolor_palette
            )
            val itemWidth = resources.getDimension(
                R.dimen.theme_colors_card_width
            )
            val itemMargin = resources.getDimension(
                R.dimen.theme_colors_card_margin
            )
            val frontPanelWidth = width
            // With width 1000 and a 48 + 8 card, 1000 / 56 = 17 columns; a zero width before
            // layout still gives 1.
            val spanCount = Math.max(
                1, frontPanelWidth / (itemMargin + itemWidth).toInt()
            )
            // Rounds up so a partial row counts: 20 colours over 17 columns give 2 rows.
            val rowCount = Math.ceil(
                (themeColors.size.toFloat() / spanCount).toDouble()
            )
            // With 2 rows: 48 × 2 + 8 × 2 = 112, used as the list's minimum height.
            val themeWidth = (resources.getDimension(R.dimen.theme_colors_card_width) * rowCount).toInt()
            val themeMargin = (resources.getDimension(R.dimen.theme_colors_card_margin) * rowCount).toInt()
            val totalThemeItemWidth = themeWidth + themeMargin
            // Saves the picked colour as a hex string without alpha, marks it selected and
            // repaints. It writes through the appPreferences field, so nothing is stored if that
            // field is still null.
            val callback: (Int) -> Unit = { position ->
                val color = themeColors[position]
                val themeColorHex = String.format("#%06X", 0xFFFFFF and color)
                themeChangedColor = color
                appPreferences?.setThemePreference(themeColorHex)
                themeColorAdapter?.setSelectedColor(color)
                onThemeChanged()
            }

            themeColorAdapter = ThemeColorsAdapter(object : ThemeColorChangeListener {
                // The adapter passes the picked colour and its position; the position is used.
                override fun onThemeColorChanged(theme: Int, accent: Int) = callback(accent)
            }, mActivity!!)
            // Columns come from spanCount; fixed size suits a list that the callback never
            // resizes.
            rv.layoutManager = GridLayoutManager(mActivity!!, spanCount)
            rv.setHasFixedSize(true)
            rv.minimumHeight = totalThemeItemWidth
            rv.adapter = themeColorAdapter

            rv.getChildAt(0)
        }
    }

}
