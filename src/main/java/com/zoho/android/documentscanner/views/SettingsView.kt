/*
 * Drives the settings screen: a FrameLayout that inflates fragment_settings, loads its switches
 * and labels from AppPreferences, UserPreferences and SubscriptionManager, and reacts to taps in
 * onClick and to switch changes in onCheckedChanged. On phones a tapped row starts an activity,
 * and onActivityResult handles what it returns. On tablets the row builds a sub-view instead:
 * attachView slides it over parentView, and onFinishActivity with removeVisibleView slides it away
 * again. Paid rows check a subscription feature first and otherwise open the subscription screen,
 * whose result replays the requested action once the feature is enabled. Theme edits update the
 * stored preferences, the night mode and a sticky EventBus event, and onThemeChanged then recolors
 * the screen.
 */
package com.zoho.android.documentscanner.views

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.AboutActivity
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.EmailTemplateActivity
import com.zoho.android.documentscanner.activities.ImageFilterSettingActivity
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.activities.SwitchStorageActivity
import com.zoho.android.documentscanner.activities.TranslateLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.WifiShareIntroActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.gdrive.DriveBackUpActivity
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.interfaces.ThemeColorChangeListener
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zoho_login.isAccountAvailable
import com.zoho.android.documentscanner.services.zoho_login.isPermissionReAuthenticationNeeded
import com.zoho.android.documentscanner.services.zoho_login.shouldShowLoginRequiredDialog
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.settings.cloudservices.CloudServiceActivity
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActivity
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.PrivacyPolicyAlert
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.wifiShare.util.WifiShareForegroundService
import com.zoho.sign.sdk.exception.SignSDKException
import com.zoho.sign.sdk.fragment.SignSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKCreateOrganizationListener
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.profile.activities.SignSDKProfileActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class SettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Copied from the constructor context in init and used for launches, casts and preference
     * lookups. It is the same object as the view's own context property, which some methods read
     * instead.
     */
    lateinit var mContext: Context

    /**
     * Created on first use by getAppPreferences. Read it only through that getter, because the
     * field stays null until then.
     */
    private var appPreferences: AppPreferences? = null

    private var actionBar: ActionBar? = null

    private var ocrLanguageSettingsView: OCRLanguageSettingsView? = null

    private var translateLanguageSettingsView: TranslateLanguageSettingsView? = null

    private var toolBar: Toolbar? = null

    private var emailTemplateView: EmailTemplateView? = null

    private var nameTemplateView: NameTemplateView? = null

    private var workFlowActionActivityView: WorkFlowActionActivityView? = null

    /**
     * Backing field of the buildAlertDialog getter. Once built, the builder is kept, so a later
     * dialog starts from the same builder with whatever title, message and buttons were set on it
     * before. Only the sign-account failure path clears it to get a fresh builder.
     */
    private var builder: androidx.appcompat.app.AlertDialog.Builder? = null

    private var autoUploadSettingsView: AutoUploadSettingsView? = null

    private var cloudServiceView: CloudServiceView? = null

    lateinit var layoutView: View

    private var userPreferences: UserPreferences? = null

    private var imageFilterSettingView: ImageFilterSettingView? = null

    private var switchStorageView: SwitchStorageView? = null

    private var driveBackUpView: DriveBackUpView? = null

    private var workFlowActivityView: WorkFlowActivityView? = null

    private var aboutView: AboutView? = null

    private var privacySettingsView: PrivacySettingsView? = null

    private var autoUploadActivityManagerView: AutoUploadActivityManagerView? = null

    /**
     * Set by initSignSDK, and only while a login exists. When it stays null, onThemeChanged skips
     * the sign theme update, and showESignatureActivity calls initSignSDK again before its
     * request.
     */
    private var signSdk: SignSDKClient? = null

    private var wifiShareIntroView: WifiShareIntroView? = null

    private var privacyAlert: PrivacyPolicyAlert? = null

    /**
     * Request code handed to ActivityCompat.requestPermissions. The grant answer arrives in the
     * activity's onRequestPermissionsResult under this code, not in this view.
     */
    private val REQUEST_MULTIPLE_PERMISSIONS = 1

    /**
     * Set through setActionListener. Every tablet sub-view except the privacy one dereferences it
     * with !!, and so do onCreateWorkFlow, onUpdateWorkFlow and the auto-upload branch of
     * onFinishActivity. It must therefore be set before any of them run.
     */
    private var settingsActionListener: SettingsActionListener? = null

    private var mProgressDialog: ProgressDialog? = null

    /**
     * Built on first access. It supplies the account user name shown in the toast and in the
     * account row.
     */
    val prefs: LocalPrefs by lazy { LocalPrefs(context) }

    /**
     * Holds the WifiShareForegroundService companion. Its isWifiShareActive flag picks the on or
     * off label at startup and again when request 1038 returns.
     */
    val serviceStatus: WifiShareForegroundService.Companion by lazy {
        WifiShareForegroundService
    }

    /**
     * Kept by requestMultiplePermissionsWithRationale so the listener outlives the permission
     * request. Each new request replaces it.
     */
    private var requestPermissionListener: RequestPermissionListener? = null

    /**
     * Built on first use, which is either the first tap on the account row while signed out or the
     * logout confirmation. mContext is cast to AppCompatActivity only at that moment, and the
     * callback receives this view and its context.
     */
    private val zohoAccount by lazy {
        ZohoWorkDriveClientService(
            mContext as AppCompatActivity,
            ZohoAccountCallback(
                this,
                context
            ),
            true
        )
    }

    /**
     * Container that attachView stacks tablet sub-views into and removeVisibleView takes them out
     * of. It is assigned in init right after inflation, before anything can be attached.
     */
    private var parentView: RelativeLayout

    /**
     * Last color picked in the theme grid. It is written only by the grid listener and is not read
     * inside this class.
     */
    var themeChangedColor: Int = 0

    /**
     * Null until the first layout pass runs initializeRecyclerView, so setSelectedColor and
     * notifyDataSetChanged calls made before then do nothing. Each rebuild of the grid replaces it
     * with a new adapter.
     */
    var themeColorAdapter: ThemeColorsAdapter? = null

    /**
     * parentView is looked up before anything can be attached to it. setActionBar runs before
     * initViews, so toolBar is already set when initViews wires the navigation click.
     */
    init {
        mContext = context
        layoutView = LayoutInflater.from(context).inflate(R.layout.fragment_settings, null)
        parentView = layoutView.findViewById(R.id.settings_fragment_mainLayout)
        setActionBar(layoutView)
        addView(layoutView)
        // Before the first layout pass rv_colors has a width of 0, so the grid is built here, once
        // the real width is known. The listener removes itself first, so later layout passes do
        // not rebuild the grid.
        layoutView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val recyclerWidth = layoutView.findViewById<RecyclerView>(R.id.rv_colors).width
                initializeRecyclerView(recyclerWidth)
                // Returns the settings list to its top once the grid has its adapter.
                layoutView.findViewById<ScrollView>(R.id.sv_settings).fullScroll(View.FOCUS_UP)

            }
        })
        initViews()
        // Only reads the service flag; it neither starts nor stops the service. The label is
        // refreshed again when request 1038 returns.
        if(serviceStatus.isWifiShareActive){
            layoutView.findViewById<CustomTextView>(R.id.tv_scanner_web_status).text = context.resources.getString(R.string.on)
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tv_scanner_web_status).text = context.resources.getString(R.string.off)
        }
        // Uses the view's own findViewById, which finds tv_storage_status only because addView has
        // already attached layoutView. A false value from getSwitchExternalStorage shows the
        // internal label, and true shows the external one.
        findViewById<CustomTextView>(R.id.tv_storage_status).text = mContext.getString(if(!getAppPreferences().getSwitchExternalStorage()) R.string.internal else R.string.external)

    }

    /**
     * Creates the preferences object on the first call and returns the same object afterwards.
     * initViews calls it early, so code that later reads the field directly sees a non-null value.
     */
    protected fun getUserPreferences(): UserPreferences {
        if (userPreferences == null) {
            userPreferences = UserPreferences(mContext)
        }
        return userPreferences!!
    }

    /**
     * Writes through the field rather than the getter, so the score is stored only once
     * getUserPreferences has created the object. initViews does that before any switch or color
     * callback can reach this method.
     */
    private fun putHighScore() {
           userPreferences?.ratingScore = 3
    }

    /**
     * Same lazy pattern as getUserPreferences, built with the view's context.
     */
    private fun getAppPreferences(): AppPreferences {
        if (appPreferences == null) {
            appPreferences = AppPreferences(context)
        }
        return appPreferences!!
    }

    /**
     * Installs the layout's toolbar as the activity's support action bar and shows the up arrow
     * with no elevation. It then applies the activity's toolbar theme and restyles the toolbar's
     * children.
     */
    private fun setActionBar(v: View) {
        toolBar = v.findViewById(R.id.settings_toolbar)
        (mContext as AppCompatActivity).apply {
            setSupportActionBar(toolBar)
            this@SettingsView.actionBar = supportActionBar
        }
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.elevation = 0F
        }
        (mContext as BaseActivity).setToolBarTheme(toolBar!!)
        // Runs only when the toolbar has a title. Its TextView children get the semibold asset
        // font, and its ImageButton children, such as the navigation button, are mirrored in
        // right-to-left layouts.
        if(toolBar?.title?.isNotEmpty() as Boolean){
            for (j in 0 until toolBar!!.childCount) {
                val view: View? = toolBar?.getChildAt(j)
                if (view is TextView) {
                    view.setTypeface(
                        Typeface.createFromAsset(
                            mContext.assets,
                            "fonts/${resources.getString(R.string.docscanner_semibold_default_font)}"
                        )
                    )
                }else if(view is ImageButton){
                    // Mirrors the button horizontally, so an arrow drawn for left-to-right points
                    // the other way under RTL.
                    if (mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        view.rotationY = 180F
                    }
                }
            }
        }
    }

  // Sets up the settings screen: click listeners, switch states and tints, theme and
  // privacy handling, and a background task that loads the selected languages.
  private fun initViews() {
    layoutView.findViewById<LinearLayout>(R.id.about_layout).setOnClickListener(this)
    // The up arrow finishes the activity directly rather than going through onFinishActivity, so
    // open tablet sub-views are not closed one by one first.
    toolBar?.setNavigationOnClickListener { (mContext as AppCompatActivity).finish() }
    layoutView.findViewById<RelativeLayout>(R.id.ocr).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.zoho_acc_service).setOnClickListener(this)
    layoutView.findViewById<AppCompatImageView>(R.id.zoho_acc_log_out).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.security).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.workflow).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.translation).setOnClickListener(this)
    layoutView.findViewById<LinearLayout>(R.id.name_template).setOnClickListener(this)
    layoutView.findViewById<LinearLayout>(R.id.email_template).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.cloud_services).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.image_setting).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.eSignature).setOnClickListener(this)
    layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.google_drive_backup).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.current_plan_layout).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.scanner_web).setOnClickListener(this)
    layoutView.findViewById<RelativeLayout>(R.id.storage).setOnClickListener(this)
    // Fills in or hides the last-backup label before the backup row itself is hidden further down.
    checkAndSetDriveBackupTime()
    // getPhotoFilterName turns the stored filter id into a label. An id with no matching case
    // shows the smoother label.
    val selectedFilterId = getAppPreferences().getDefaultImageFilter()
    layoutView.findViewById<CustomTextView>(R.id.image_filter_name).text = getPhotoFilterName(selectedFilterId)
    // Each switch gets its stored state before its listener is attached. Restoring the state here
    // therefore does not run onCheckedChanged, so it writes no preferences and sends no analytics.
    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isChecked = getUserPreferences().darkThemePreference
    // While dark theme is on, the color grid's RecyclerView is disabled and made unclickable.
    if (layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isChecked) {
      layoutView.findViewById<RecyclerView>(R.id.rv_colors).isEnabled = false
      layoutView.findViewById<RecyclerView>(R.id.rv_colors).isClickable = false
    }
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme))
    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).setOnCheckedChangeListener(this)
    // Same order as the dark switch: state first, then tint, then listener.
    layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).isChecked = getAppPreferences().isCameraLaunchPreference()
    layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan).isChecked = getAppPreferences().isCropAfterScan()
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera))
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan))
    layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).isChecked = getAppPreferences().getSaveToGalleryPreference()
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery))
    layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).setOnCheckedChangeListener(this)
    layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme).isChecked = getUserPreferences().isUseSystemTheme
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme))
    layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme).setOnCheckedChangeListener(this)
    // Following the device theme is only offered from Android 10 on
    if (Build.VERSION.SDK_INT < 29) {
      layoutView.findViewById<LinearLayout>(R.id.ll_device_theme).visibility = GONE
      layoutView.findViewById<CustomTextView>(R.id.device_theme_enable_text).visibility = GONE
    } else {
      // From Android 10 on, the device-theme row stays visible, and disableAppThemes grays out the
      // dark switch if following the device theme is already on.
      disableAppThemes()
    }
    // initSignSDK picks up the sign client now, so later theme changes can reach it.
    // setLogInCloudServices fills in the cloud summary and the account row.
    initSignSDK()
    setLogInCloudServices()
    // Loads the selected languages off the main thread
    doAsync {
      val selectedLanguage = LanguageHelper().getSelectedLanguage()
      val ocrlanguage = OcrLanguageHelper.getSelectedLanguages()
      // onComplete runs back on the main thread, so the language labels are touched only there,
      // through SettingsLanguageUpdater, which receives both results.
      onComplete {
        SettingsLanguageUpdater(selectedLanguage, this@SettingsView, ocrlanguage).invoke(this@SettingsView)
      }
    }
    // The flag is stored before the dialog is shown, so the dialog appears at most once, even if
    // the user leaves without answering.
    if (!getAppPreferences().isPrivacyDialogShown()) {
      getAppPreferences().markPrivacyDialogShown()
      showPrivacyAlertDialog()
    }
    // The backup row is always hidden here, whatever the subscription. Its click branch and its
    // premium icon update remain, but a GONE row receives no taps.
    layoutView.findViewById<RelativeLayout>(R.id.google_drive_backup).visibility = GONE
    // Runs last, so the plan label and the premium icons reflect the current SubscriptionManager
    // state.
    setCurrentPlans()
  }

    /**
     * All switches are updated accordingly here
     *
     * @param buttonView the view
     * @param state whether checked or unchecked
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, state: Boolean) {
        // A null buttonView, or an id not listed here, matches no branch and nothing happens.
        // Switch changes made in code after initViews also arrive here, such as the
        // save-to-gallery reset below.
        when (buttonView?.id) {
            // Turning this on follows the device night mode, and disableAppThemes locks the app
            // theme controls. Turning it off returns to the stored dark-theme choice and makes the
            // dark switch clickable again. Only the off path posts themeChanged and runs
            // onThemeChanged.
            R.id.switch_device_theme -> {
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_device_theme))
                getUserPreferences().saveSystemTheme(switchState = state)
                if (state) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    themeColorAdapter?.setSelectedColor(-1)
                    disableAppThemes()
                } else {
                    // Night mode is first set to off, and then to on only when the stored dark
                    // choice is on. The last call wins, so the net result is the stored dark
                    // choice.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    if (getUserPreferences().darkThemePreference) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        setDarkModeThemeColor()
                    } else
                        setDefaultThemeColor()
                    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme))
                    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isClickable = true
                    layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).invalidate()
                    layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).invalidate()
                    layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
                    ThemeUtils.setAppTheme(mContext as AppCompatActivity)
                    // A sticky post keeps the last themeChanged event on the bus, so subscribers
                    // that register later still receive it.
                    EventBus.getDefault()?.postSticky("themeChanged")
                    getUserPreferences().setUserPrefChanged(true)
                    onThemeChanged()
                }
                // Sent whether the switch turned on or off, so local receivers registered for this
                // action hear about every device-theme change.
                val deviceThemeIntent = Intent("com.zoho.android.docscanner.theme.resultBroadcast")
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(deviceThemeIntent)
            }
            R.id.switch_save_to_gallery -> {
                (mContext as BaseActivity).setSwitchTint(findViewById<SwitchCompat>(R.id.switch_save_to_gallery))
                // Turning this on goes through the activity's checkStoragePermission, not the
                // method of the same name in this view. True is stored only when the listener
                // reports a grant.
                if (state) {
                    (mContext as BaseActivity).checkStoragePermission(object :
                        RequestPermissionListener {
                        override fun onPermissionResult(grantState: Boolean) {
                            if (grantState) {
                                getAppPreferences().setSaveToGalleryPreference(state)
                            } else {
                                // Unchecking here re-enters onCheckedChanged with state false.
                                // That call tracks the off event and stores false, and the next
                                // line then stores the same value again.
                                layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).isChecked = false
                                getAppPreferences().setSaveToGalleryPreference(false)
                            }
                        }
                    })
                    // The on event is tracked right after the permission request call, whether or
                    // not a grant follows.
                    Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_ON)
                } else {
                    Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_OFF)
                    getAppPreferences().setSaveToGalleryPreference(state)
                }
            }
            // Stores the choice to open the camera first and flags that the user preferences
            // changed.
            R.id.switch_start_with_camera -> {
                if (state) {
                    Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_ON)
                } else {
                    Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_OFF)
                }
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera))
                getAppPreferences().setCameraLaunchPreference(state)
                getUserPreferences().setUserPrefChanged(true)
            }
            // Both states send the same crop event; only the stored crop-after-scan value differs.
            R.id.switch_crop_after_scan -> {
                if (state) {
                    Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.CROP_AFTER_SCAN)

                } else {
                    Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.CROP_AFTER_SCAN)
                }
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_crop_after_scan))
                getAppPreferences().setCropAfterScan(state)
                getUserPreferences().setUserPrefChanged(true)
            }
            // When on, this sets night mode on, applies the dark toolbar color and runs
            // disableAppThemes. When off, it sets night mode off and applies the default palette
            // color. Both paths then share the tail below.
            R.id.switch_dark_theme -> {
                (mContext as BaseActivity).setSwitchTint(layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme))
                getUserPreferences().saveDarkThemePreference(switchState = state)
                if (state) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_ON)
                    setDarkModeThemeColor()
                    disableAppThemes()
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_OFF)
                    setDefaultThemeColor()
                }
                // The tail runs for both states: the score, a redraw of the three switches, the
                // activity theme, the sticky themeChanged event, the changed flag and a full
                // recolor in onThemeChanged.
                putHighScore()
                layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).invalidate()
                layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery).invalidate()
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
                ThemeUtils.setAppTheme(mContext as AppCompatActivity)
                EventBus.getDefault()?.postSticky("themeChanged")
                getUserPreferences().setUserPrefChanged(true)
                onThemeChanged()
            }
        }
    }

    /**
     * logic for to launch Wifi Share Service
     */
    fun startWifiShareForegroundService(isStartService: Boolean) {
        // The boolean travels as the service_status extra. ContextCompat.startForegroundService
        // calls startForegroundService on Android 8 and later and startService before that,
        // whatever the boolean's value.
        val intent = Intent(mContext, WifiShareForegroundService::class.java)
        intent.putExtra("service_status", isStartService)
        ContextCompat.startForegroundService(mContext, intent)
    }

    /**
     *   Disable Switches of app's themes.
     */
    private fun disableAppThemes() {
        // Does nothing unless following the device theme is on. Then the dark switch gets the
        // unchecked colors for the current night mode, becomes unclickable, and its label turns
        // light gray. The toolbar takes the fixed #2D2D2C color in night mode, and the stored
        // theme color otherwise.
        if (getUserPreferences().isUseSystemTheme) {
            if (ThemeUtils.isDarkMode(mContext)) {
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).thumbDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_track_color
                    )
                )
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).trackDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_track_color
                    )
                )
                setToolbarColor(Color.parseColor("#2D2D2C"))
            } else {
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).thumbDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_color
                    )
                )
                layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).trackDrawable.setTint(
                    resources.getColor(
                        R.color.unchecked_switch_compat_color
                    )
                )
                setToolbarColor(Color.parseColor(ThemeUtils.getThemeColor(mContext)))
            }
            // Only the device-theme off path in onCheckedChanged makes the dark switch clickable
            // again.
            layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).isClickable = false
            layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
            layoutView.findViewById<CustomTextView>(R.id.tv_dark_theme).setTextColor(resources.getColor(R.color.light_gray))
        }
    }

    /**
     * change theme and navigation bar color to Dark Mode Theme.
     */
    private fun setDarkModeThemeColor() {
        // Masking with 0xFFFFFF drops the alpha byte before formatting. For example, the color
        // 0xFF1A2B3C becomes #1A2B3C, the same six-digit form that the grid listener stores.
        val darkModeThemeColor =
            "#%06X".format(0xFFFFFF and resources.getColor(R.color.colorPrimaryDark))
        if (ColorUtils.isColorDark(R.color.colorPrimaryDark)) {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
        } else {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
        }
        // The paid-theme badge is hidden while dark mode is on, whatever the subscription.
        layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.INVISIBLE
        setToolbarColor(Color.parseColor("#2D2D2C"))
        // Stores the dark color as the theme preference. The next line marks it in the grid, if
        // the grid exists yet.
        getAppPreferences().setThemePreference(darkModeThemeColor)
        themeColorAdapter?.setSelectedColor(resources.getColor(R.color.colorPrimaryDark))
    }

    /*
     * theme_colors holds the selectable theme colours; this resets
     * the theme to the default colour.
     */
    private fun setDefaultThemeColor() {
        // Index 0 of theme_colors is taken as the default entry, so the array must hold at least
        // one element.
        val intArray = DocScanApplication.context.resources.getIntArray(R.array.theme_colors)
        // Same alpha-stripping format as in setDarkModeThemeColor, applied here to
        // colorPrimaryBlue.
        val colorCode =
            "#" + String.format("%06X", 0xFFFFFF and resources.getColor(R.color.colorPrimaryBlue))

        /*
        * Toolbar navigation icon and title colour follow the brightness
        * of the theme colour
        */
        if (ColorUtils.isColorDark(R.color.colorPrimaryBlue)) {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
        } else {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
        }
        // The badge on the theme grid shows only when the themes feature is missing or disabled.
        val themesFeatureSet = SubscriptionManager.getInstance(mContext).getThemesFeature()
        if (themesFeatureSet != null && themesFeatureSet.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.VISIBLE
        }
        // Unlike setToolbarColor, this sets the background and status bar directly; the icon and
        // title colors come from the check above.
        toolBar?.setBackgroundColor(resources.getColor(R.color.colorPrimaryBlue))

        (mContext as BaseActivity).setStatusBarColor(
            ColorUtils.getDarkenedColor(
                resources.getColor(
                    R.color.colorPrimaryBlue
                )
            )
        )
        getAppPreferences().setThemePreference(colorCode)
        themeColorAdapter?.setSelectedColor(intArray[0])
        // onThemeChanged then recolors the rest of the screen from the newly stored color.
        onThemeChanged()
    }

    private fun showPrivacyAlertDialog(){
        // Accepting the alert opens the privacy and security settings.
        privacyAlert = PrivacyPolicyAlert((mContext as AppCompatActivity), object :
            PrivacyPolicyAlert.PolicyAlertListener {
            override fun onAccept() {
                openPrivacySecuritySettings()
            }

            fun onDismiss(isShowNextPopup: Boolean) {

            }
        })
        privacyAlert!!.showAlertDialog(mContext)
    }

    private fun openPrivacySecuritySettings(){
        Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
        val intent = Intent(mContext, PrivacyAndSecurityActivity::class.java)
        // These flags reuse an existing instance of the screen instead of stacking a second one.
        // KEY_COME_FROM_SETTING is false here, while the security row sends true.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING,false)
        (mContext as AppCompatActivity).startActivityForResult(intent,DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS)
    }

    /**
     * Returns false only for the Basic Plan on a device that isIndianLocale accepts, and
     * setCurrentPlans then shows the free plan instead. Any other plan name, or any other locale,
     * returns true.
     */
    private fun checkForIndianLocalePlans(currentPlan: String?): Boolean {
        return currentPlan != "Basic Plan" || !isIndianLocale()
    }

    protected fun isIndianLocale(): Boolean {
        // Returns true when the default time zone's display name or id matches either of the two
        // checks; otherwise the locale decides. For example, the id Asia/Kolkata gives true at
        // once, the locale hi_IN gives true through its country, and en_US gives false.
        if ("India Standard Time" != TimeZone.getDefault().displayName) {
            if ("Asia/Kolkata" != TimeZone.getDefault().id) {
                val locale: Locale = Locale.getDefault()
                return locale.language.contains("IN", ignoreCase = true) || locale.country.contains(
                    "IN",
                    ignoreCase = true
                )
            }
        }
        return true
    }

    private fun setCurrentPlans() {
        // The plan name as kept by SubscriptionManager. An empty or null value always shows the
        // free plan.
        val currentPlan: String? =
            SubscriptionManager.getInstance(mContext).userPurchasedPlans
        // For example, Premium Yearly Plan shows its own name and the paid icon and hides the
        // upgrade link. Basic Plan with an Indian locale falls to the else branch.
        if ((!TextUtils.isEmpty(currentPlan)) && checkForIndianLocalePlans(currentPlan)) {
            layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name).text = currentPlan
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_status_icon)
                .setImageResource(R.drawable.ic_icn_feature_paid)
            layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).visibility = View.GONE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_status_icon)
                .setImageResource(R.drawable.ic_nav_icon_free)
            layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name).text = "Free Plan"
            layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).visibility =
                View.VISIBLE
        }
        // Each block below follows one rule: a premium badge is hidden when its feature object
        // exists and is enabled, and shown when the object is null or disabled.
        val gDriveBackupFeature = SubscriptionManager.getInstance(mContext).gDriveBackupFeature
        if (gDriveBackupFeature != null && gDriveBackupFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.drive_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.drive_premium_icon).visibility =
                View.VISIBLE
        }
        val workFlowFeature = SubscriptionManager.getInstance(mContext).workFlowFeature
        if (workFlowFeature != null && workFlowFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.workflow_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.workflow_premium_icon).visibility =
                View.VISIBLE
        }
        val signDocumentsFeature = SubscriptionManager.getInstance(mContext).getSignDocumentsFeature()
        if (signDocumentsFeature != null && signDocumentsFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.sign_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.sign_premium_icon).visibility =
                View.VISIBLE
        }
        val scannerFeature = SubscriptionManager.getInstance(mContext).scannerFeature
        if (scannerFeature != null && scannerFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.web_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.web_premium_icon).visibility =
                View.VISIBLE
        }

        val filterOptionFeature = SubscriptionManager.getInstance(mContext).filterOptionFeature
        if (filterOptionFeature != null && filterOptionFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.image_setting_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.image_setting_premium_icon).visibility =
                View.VISIBLE
        }
        val themesFeatureSet = SubscriptionManager.getInstance(mContext).getThemesFeature()
        if (themesFeatureSet != null && themesFeatureSet.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.VISIBLE
        }
        // Lets the grid redraw after its badge changes. This has no effect before the grid exists.
        themeColorAdapter?.notifyDataSetChanged()
    }

    fun setLogInCloudServices() {
        // Counts the providers in FileUtils' settings list that are cloud services with a non-null
        // user name, and shows a summary of them.
        val selectedCloudprovider: ArrayList<ListItems> = ArrayList()
        val localFileItems: ArrayList<ListItems> = ArrayList()
        val localPrefs = LocalPrefs(mContext)
        // Get the list of all available cloud service providers and show the no of
        // services logged in
        for (listItems in FileUtils(mContext).getSettingsAdapterListItems(localPrefs.isZohoZillumUser())) {
            if (listItems.isCloudService) {
                localFileItems.add(listItems)
            }
        }
        for (listItems in localFileItems) {
            // A non-null userName marks a provider as logged in; even an empty name counts.
            if (listItems.userName != null) {
                selectedCloudprovider.add(listItems)
            }
        }
        // With none logged in, the summary is hidden. With one, its application name is shown.
        // With more, the log_in_cloud_services format receives the first name and the number of
        // others, so three providers pass the first name and 2.
        if (selectedCloudprovider.size > 0) {
            layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).visibility = VISIBLE
            if (selectedCloudprovider.size == 1) {
                layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).text =
                    selectedCloudprovider[0].application
            } else {
                layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).text = String.format(
                    resources.getString(R.string.log_in_cloud_services),
                    selectedCloudprovider[0].application,
                    selectedCloudprovider.size - 1
                )
            }
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tv_selected_cloud_service).visibility = GONE
        }

        // Set the Zoho One username
        if (isZohoLogged()) {
            setZohoUserName()
        } else {
            hideZohoUserName()
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK. OK sets the same result code that
     * onActivityResult checks first, then finishes through SettingsActivity. The dialog is
     * returned without being shown.
     */
    fun showZohoOneAlert(description: String?, title: String?): AlertDialog {
        return AlertDialog.Builder(
            ContextThemeWrapper(
                context, R.style.AlertDialogTheme
            )
        )
            .setCancelable(false)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(R.string.ok) { _, _ ->
                (mContext as AppCompatActivity).setResult(DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN)
                (mContext as SettingsActivity).finishActivity()
            }
            .create()
    }

    /**
     * initialize the recycler view for the theme color select view.
     */
    private fun initializeRecyclerView(recyclerWidth: Int) {
        // Builds a grid of palette circles sized from the width passed in. It is called once after
        // the first layout and again after each configuration change.
        val recyclerView = layoutView.findViewById<RecyclerView>(R.id.rv_colors)
        if (recyclerView != null) {
            val arrayColors =
                DocScanApplication.getContext().resources.getIntArray(R.array.theme_colors)
            val itemLayoutWidth =
                (resources.getDimension(R.dimen.theme_circle_diameter) +
                        resources.getDimension(R.dimen.theme_circle_vertical_spacing)).toInt()
            // The span count is how many circles fit across, never less than 1. For example, a
            // width of 1000, a diameter of 120 and a spacing of 40 give 1000 / 160 = 6 columns,
            // and 8 colors then need ceil(8 / 6) = 2 rows. A width of 0 still gives 1 column.
            val spanCount = max(1, recyclerWidth / itemLayoutWidth)
            val rows = ceil((arrayColors.size.toFloat() / spanCount).toDouble())
            // A pick is applied only while the themes feature is enabled. Otherwise it opens the
            // subscription screen with plan type 1, which openSubscriptionActivity sends as 2.
            val themeColorChangeListener = object : ThemeColorChangeListener {
                override fun onThemeColorChanged(color: Int, position: Int) {
                    if (SubscriptionManager.getInstance(context).getThemesFeature() != null && SubscriptionManager.getInstance(
                            context
                        ).getThemesFeature()!!.featureEnabled
                    ) {
                        themeChangedColor = color
                        setAnalyticsForThemeColor(position)
                        val selectedColor = String.format("#%06X", 0xFFFFFF and color)
                        if (ColorUtils.isColorDark(color)) {
                            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
                            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
                        } else {
                            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
                            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
                        }
                        putHighScore()
                        layoutView.findViewById<SwitchCompat>(R.id.switch_start_with_camera).invalidate()
                        layoutView.findViewById<SwitchCompat>(R.id.switch_save_to_gallery)
                            .invalidate()
                        layoutView.findViewById<SwitchCompat>(R.id.switch_dark_theme).invalidate()
                        toolBar?.setBackgroundColor(color)
                        (mContext as BaseActivity).setStatusBarColor(
                            ColorUtils.getDarkenedColor(
                                color
                            )
                        )
                        // Stored as #RRGGBB without alpha; for example, 0xFF1A2B3C becomes
                        // #1A2B3C.
                        getAppPreferences().setThemePreference(selectedColor)
                        getUserPreferences().setUserPrefChanged(true)
                        ThemeUtils.setAppTheme(mContext as AppCompatActivity)
                        val eventBus = EventBus.getDefault()
                        eventBus?.postSticky("themeChanged")
                        // Marks the palette entry at the picked position rather than the color
                        // passed in.
                        themeColorAdapter?.setSelectedColor(arrayColors[position])
                        onThemeChanged()
                    } else {
                        openSubscriptionActivity(
                            1,
                            "action_themes"
                        )
                    }
                }
            }
            // Every call replaces the old adapter with a new one, so no selection held by the
            // previous adapter carries over.
            themeColorAdapter = ThemeColorsAdapter(themeColorChangeListener, context)
            recyclerView.layoutManager =
                GridLayoutManager(mContext, spanCount, GridLayoutManager.VERTICAL, false)
            layoutView.findViewById<RecyclerView>(R.id.rv_colors).setHasFixedSize(true)
            // The minimum height is rows times the diameter plus rows times the spacing, each
            // truncated to an int. With the numbers above that is 2 × 120 + 2 × 40 = 320.
            layoutView.findViewById<RecyclerView>(R.id.rv_colors)
                .setMinimumHeight(
                    (resources.getDimension(R.dimen.theme_circle_diameter) * rows).toInt()
                            + (resources.getDimension(R.dimen.theme_circle_vertical_spacing) * rows).toInt()
                )
            layoutView.findViewById<RecyclerView>(R.id.rv_colors).adapter = themeColorAdapter
            layoutView.findViewById<RecyclerView>(R.id.rv_colors).getChildAt(0)
        }
    }

    /**
     * Positions 0 to 4 each send their own event; any other position sends none.
     */
    private fun setAnalyticsForThemeColor(colorPos: Int) {
        when (colorPos) {
            0 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_BLUE_SELECT)
            1 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_RED_SELECT)
            2 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_ORANGE_SELECT)
            3 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_GREEN_SELECT)
            4 -> Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_PURPLE_SELECT)
        }
    }

    /**
     * Set the toolbar background color.
     *
     * @param color Toolbar background color
     */
    private fun setToolbarColor(color: Int) {
        // Dark colors get the inverted arrow and a white title, and light colors the normal arrow
        // and a black title. The status bar gets a darkened version of the same color.
        if (ColorUtils.isColorDark(
                color
            )
        ) {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
        } else {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
        }
        toolBar?.setBackgroundColor(color)
        (mContext as BaseActivity).setStatusBarColor(ColorUtils.getDarkenedColor(color))
    }

  // Applies the current theme colours to the toolbar, switches, dividers and text,
  // and passes the theme on to the sign SDK.
  fun onThemeChanged() {
    // Night mode forces the toolbar to the fixed #2D2D2C color. Otherwise the stored theme color
    // is used, and it must parse as a color string or parseColor throws.
    if (ThemeUtils.isDarkMode(mContext)) {
      setToolbarColor(Color.parseColor("#2D2D2C"))
    } else {
      setToolbarColor(Color.parseColor(ThemeUtils.getThemeColor(mContext)))
    }
    if (signSdk != null) {
      // A stored theme color equal to #2D2D2C selects SignSdkTheme; any other color uses the app's
      // current theme.
      if (ThemeUtils.getThemeColor(mContext) == "#2D2D2C") {
        signSdk?.getInstance()?.setTheme(R.style.SignSdkTheme)
      } else {
        signSdk?.getInstance()?.setTheme(ThemeUtils.getCurrentTheme(mContext))
      }
    }
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_start_with_camera) as SwitchCompat)
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_save_to_gallery) as SwitchCompat)
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_crop_after_scan) as SwitchCompat)
    // While the device theme is followed, the dark switch keeps the grayed colors set by
    // disableAppThemes.
    if (!getUserPreferences().isUseSystemTheme) {
      (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_dark_theme) as SwitchCompat)
    }
    (mContext as BaseActivity).setSwitchTint(layoutView.findViewById(R.id.switch_device_theme) as SwitchCompat)
    // Each color comes from a theme attribute, with the given color resource as the fallback, so
    // the values follow the theme that was just applied.
    setDividerColor(
      ColorUtils.resolveThemeAttr(
        mContext, R.attr.divider_color, R.color.divider_color
      )
    )
    setTitleTextColor(
      ColorUtils.resolveThemeAttr(
        mContext, R.attr.colorAccent, R.color.colorAccentBlue
      )
    )
    setSettingsBackgroundColor(
      ColorUtils.resolveThemeAttr(
        mContext, R.attr.settings_activity_background_color, R.color.white
      )
    )
    setNormalTextColor(
      ColorUtils.resolveThemeAttr(
        mContext, R.attr.normal_text_color, R.color.black
      )
    )
    // Runs last, so while the device theme is followed its grayed dark switch and toolbar color
    // override the tints set above.
    disableAppThemes()
  }

  /**
   * Applies one color to the six fixed dividers in the layout.
   */
  fun setDividerColor(dividerColor: Int) {
    layoutView.findViewById<View>(R.id.divider).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_one).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_two).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_three).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider_four).setBackgroundColor(dividerColor)
    layoutView.findViewById<View>(R.id.divider1_1).setBackgroundColor(dividerColor)
  }

  fun setNormalTextColor(textColor: Int) {
    layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_drive_backup).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_cloud_services).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_translation).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_workflows).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_e_signature).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_security).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_start_with_camera).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_save_to_gallery).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_name_template).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_email_template).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_crop_after_scan).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_use_device_theme).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_about).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.zoho_acc_text).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.image_setting_text).setTextColor(textColor)
    // The dark-theme label stays light gray while the device theme is followed, matching
    // disableAppThemes.
    if (getUserPreferences().isUseSystemTheme) {
      layoutView.findViewById<CustomTextView>(R.id.tv_dark_theme)
        .setTextColor(resources.getColor(R.color.light_gray))
    } else {
      layoutView.findViewById<CustomTextView>(R.id.tv_dark_theme).setTextColor(textColor)
    }
    layoutView.findViewById<CustomTextView>(R.id.tv_ocr).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_scanner_web).setTextColor(textColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_storage).setTextColor(textColor)
  }

  private fun setSettingsBackgroundColor(bgcolor: Int) {
    layoutView.setBackgroundColor(bgcolor)
    layoutView.findViewById<ScrollView>(R.id.sv_settings).setBackgroundColor(bgcolor)
  }

  /**
   * Section titles and the upgrade link take the accent color.
   */
  private fun setTitleTextColor(titleColor: Int) {
    layoutView.findViewById<CustomTextView>(R.id.tv_camera_settings).setTextColor(titleColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_templates).setTextColor(titleColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_themes).setTextColor(titleColor)
    layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).setTextColor(titleColor)
  }

    /**
     * These two keys go out as purchaseAction and are matched again as literal strings in
     * onActivityResult.
     */
    companion object {
        private const val SCANNER = "scanner_web"
        private const val PHOTO_FILTER = "photo_filter"
    }

    /**
     * A null view or an unknown id does nothing. Paid rows check their SubscriptionManager feature
     * and either run the action or open the subscription screen with an action key, which
     * onActivityResult replays after a purchase.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            // Needs scannerFeature; the SCANNER key reruns performScannerWeb once a purchase
            // enables it.
            R.id.scanner_web -> {
                if (SubscriptionManager.getInstance(mContext).scannerFeature != null && SubscriptionManager.getInstance(mContext).scannerFeature!!.featureEnabled) {
                    performScannerWeb()
                } else {
                    openSubscriptionActivity(
                            2,
                            SCANNER
                    )
                }
            }

            // When signed out, the tap starts the login through zohoAccount. When signed in, it
            // only shows the stored user name in a toast.
            R.id.zoho_acc_service -> {
                if (!isZohoLogged()) {
                    zohoAccount.ensureLoggedIn()
                } else {
                    Toast.makeText(mContext, "${prefs.getZohoAccountUserName(true)}", Toast.LENGTH_SHORT).show()
                }
            }

            R.id.zoho_acc_log_out -> {
                // Each step calls buildAlertDialog again, so title, message and buttons end
                // up on one dialog only if it returns the same builder every time. If it returns
                // null, the ?. chain skips every step and no dialog appears.
                buildAlertDialog
                        ?.setTitle(mContext.getString(R.string.zoho_account))
                buildAlertDialog
                        ?.setMessage(mContext.getString(R.string.sign_out_msg))
                buildAlertDialog
                        ?.setPositiveButton(R.string.ok) { _, _ ->
                            Analytics.trackEvent(ZAEvents.SETTINGS_LOGOUT.SETTINGS_LOGOUT,
                                    ZAEvents.SETTINGS_LOGOUT.reAuth to isPermissionReAuthenticationNeeded().toString(),
                                    ZAEvents.SETTINGS_LOGOUT.shouldShowLoginDialog to shouldShowLoginRequiredDialog(mContext).toString(),
                                    ZAEvents.SETTINGS_LOGOUT.isDemoAccount to (!isAccountAvailable(mContext)).toString())
                            // Logs out only after the analytics event carrying the three account
                            // flags. Cancel only dismisses the dialog.
                            zohoAccount.logoutUser()
                        }
                buildAlertDialog
                        ?.setNegativeButton(R.string.cancel) { dialog, _ -> }
                buildAlertDialog
                        ?.create()
                        ?.show()
            }

            // Tablets open an in-screen sub-view. Phones start an activity, and its request code
            // routes the chosen language back through onActivityResult.
            R.id.translation -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_TRANSLATION.SETTINGS_TRANSLATION)
                if (DisplayUtils.isTablet(mContext)) {
                    showTranslateLanguageSettingsView()
                } else {
                    val intent = Intent(mContext, TranslateLanguageSettingsActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_TRANSLATION)
                }

            }

            // Same split as translation. On tablets the chosen OCR language arrives through
            // onOCRLanguageChanged instead.
            R.id.ocr -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_OCR.SETTINGS_OCR)
                if (DisplayUtils.isTablet(mContext)) {
                    showOCRLanguageSettingsView()
                } else {
                    val intent = Intent(mContext, OCRLanguageSettingsActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_OCR)
                }

            }

            // When the phone activity returns, the backup label and the cloud summary are
            // refreshed; on tablets the same happens when onFinishActivity closes the sub-view.
            R.id.cloud_services -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.SETTINGS_CLOUD_SERVICES)
                if (DisplayUtils.isTablet(mContext)) {
                    showCloudServiceView()
                } else {
                    val intent = Intent(mContext, CloudServiceActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_CLOUD_SERVICES)
                }
            }

            // Gated on the Drive backup feature, though initViews hides this row.
            R.id.google_drive_backup -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_GDRIVE.SETTINGS_GDRIVE_SELECTED)
                if (SubscriptionManager.getInstance(mContext).gDriveBackupFeature != null && SubscriptionManager.getInstance(mContext).gDriveBackupFeature!!.featureEnabled) {
                    performGDriveBackup()

                } else {
                    openSubscriptionActivity(
                            2,
                            "action_drive_backup"
                    )
                }
            }

            // RESULT_CODE_SWITCH_STORAGE is passed as the request code, and onActivityResult
            // matches it in its request-code branch.
            R.id.storage -> {
                if (DisplayUtils.isTablet(mContext)) {
                    showOptStorageView()
                } else {
                    val intent = Intent(mContext, SwitchStorageActivity::class.java)
                    (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.RESULT_CODE_SWITCH_STORAGE)
                }
            }

            // Started without a result, so nothing on this screen is refreshed when it returns.
            R.id.name_template -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.SETTINGS_NAME_TEMPLATE)
                if (DisplayUtils.isTablet(mContext)) {
                    showNameTemplateView()
                } else {
                    val intent = Intent(mContext, NameTemplateActivity::class.java)
                    (mContext as AppCompatActivity).startActivity(intent)
                }
            }

            R.id.email_template -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.SETTINGS_EMAIL_TEMPLATE)
                if (DisplayUtils.isTablet(mContext)) {
                    showEmailTemplateView()
                } else {
                    val intent = Intent(mContext, EmailTemplateActivity::class.java)
                    (mContext as AppCompatActivity).startActivity(intent)
                }

            }


            // The intent is built in both cases but started only on phones. Tablets show
            // PrivacySettingsView instead.
            R.id.security -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
                val intent = Intent(mContext, PrivacyAndSecurityActivity::class.java)
                intent.apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
                }
                if (DisplayUtils.isTablet(mContext)) {
                    showPrivacySettingsView()
                } else {
                    (mContext as AppCompatActivity).startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS)
                }
            }


            R.id.about_layout -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_ABOUT.SETTINGS_ABOUT)
                if (DisplayUtils.isTablet(mContext)) {
                    showAboutView()
                } else {
                    val intent = Intent(mContext, AboutActivity::class.java)
                    (mContext as AppCompatActivity).startActivity(intent)
                }
            }


            // E-signature needs the sign-documents feature; performESignature then checks the
            // login.
            R.id.eSignature -> {
                if (SubscriptionManager.getInstance(mContext).getSignDocumentsFeature() != null && SubscriptionManager.getInstance(mContext).getSignDocumentsFeature()!!.featureEnabled) {
                    performESignature()
                } else {
                    openSubscriptionActivity(
                            2,
                            "action_sign"
                    )
                }
            }


            // PHOTO_FILTER is the key that onActivityResult uses to reopen the filter screen after
            // a purchase.
            R.id.image_setting -> {
                if (SubscriptionManager.getInstance(mContext).filterOptionFeature != null && SubscriptionManager.getInstance(mContext).filterOptionFeature!!.featureEnabled) {
                    performPhotoFilter()
                } else {
                    openSubscriptionActivity(
                            1,
                            PHOTO_FILTER
                    )
                }
            }

            // Work flows need workFlowFeature; the action_workflow key replays performWorkFlow
            // after a purchase.
            R.id.workflow -> {

                if (SubscriptionManager.getInstance(mContext).workFlowFeature != null && SubscriptionManager.getInstance(mContext).workFlowFeature!!.featureEnabled) {
                    performWorkFlow()
                } else {
                    openSubscriptionActivity(
                            2,
                            "action_workflow"
                    )
                }
            }


            // Always opens on plan 2 with a key that onActivityResult does not replay.
            R.id.tv_premium_upgrade -> {
                Analytics.trackEvent(ZAEvents.SETTING_UPGRADE.SETTING_UPGRADE)
                openSubscriptionActivity(2, "action_premium_upgrade")
            }

            // The plan label decides which plan the subscription screen opens on. Basic Plan sends
            // 1, which openSubscriptionActivity turns into 2. The two premium plans send 2.
            // Anything else, including the Free Plan label, sends 0.
            R.id.current_plan_layout -> {
                Analytics.trackEvent(ZAEvents.SETTING_UPGRADE.SETTINGS_PLAN_SELECT)
                when (layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name)?.text!!.toString()) {
                    "Basic Plan" -> openSubscriptionActivity(1, "action_premium_upgrade")
                    "Premium Monthly Plan", "Premium Yearly Plan" -> openSubscriptionActivity(2, "action_premium_upgrade")
                    else -> openSubscriptionActivity(0, "action_premium_upgrade")
                }
            }
        }
    }

    /**
     * Makes the user-name row and the logout icon visible and fills in the stored account name.
     */
    private fun setZohoUserName() {
        val btnSBT = layoutView.findViewById<CustomTextView>(R.id.zoho_acc_user_name);
        btnSBT.visibility = VISIBLE
        layoutView.findViewById<CustomTextView>(R.id.zoho_acc_text).text = mContext.getString(R.string.zoho)
        layoutView.findViewById<AppCompatImageView>(R.id.zoho_acc_log_out).visibility = VISIBLE
        btnSBT.text = prefs.getZohoAccountUserName(true)

    }

    /**
     * The user-name view keeps its visibility and shows the sign-in description instead.
     */
    private fun hideZohoUserName() {
        layoutView.findViewById<CustomTextView>(R.id.zoho_acc_text).text = mContext.getString(R.string.sign_in_with_zoho_capt)
        layoutView.findViewById<CustomTextView>(R.id.zoho_acc_user_name).text = mContext.getString(R.string.sign_in_with_zoho_desc)

        layoutView.findViewById<AppCompatImageView>(R.id.zoho_acc_log_out).visibility = GONE
    }

    /**
     * Tablets get the backup sub-view. Phones start DriveBackUpActivity under
     * REQUEST_CODE_DRIVE_SIGN_IN, and the backup label is refreshed when it returns OK.
     */
    private fun performGDriveBackup() {
        if (DisplayUtils.isTablet(mContext)) {
            showDriveBackupView()
        } else {
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, DriveBackUpActivity::class.java), DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN)
        }
    }

    /**
     * Phones start WorkFlowActivity without a result. Tablets use WorkFlowActivityView, which
     * requests 34 and 35 and the work-flow callbacks below act on.
     */
    private fun performWorkFlow() {
        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.SETTINGS_WORKFLOW)

        if (DisplayUtils.isTablet(mContext)) {
            showWorkFlowActivityView()
        } else {
            (mContext as AppCompatActivity).startActivity(Intent(mContext, WorkFlowActivity::class.java))
        }
    }

    /**
     * On phones, 1038 is the request code that onActivityResult uses to refresh the on/off label.
     */
    private fun performScannerWeb() {
        if (DisplayUtils.isTablet(mContext)) {
            showWifiShareIntroView()
        } else {
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, WifiShareIntroActivity::class.java), 1038)
        }
    }

    /**
     * On phones the chosen filter name comes back under REQUEST_CODE_PHOTO_FILTER; on tablets it
     * arrives through onFilterChanged.
     */
    private fun performPhotoFilter() {
        if (DisplayUtils.isTablet(mContext)) {
            showImageFilterSettingView()
        } else {
            (mContext as AppCompatActivity).startActivityForResult(Intent(mContext, ImageFilterSettingActivity::class.java), DocScannerConstants.REQUEST_CODE_PHOTO_FILTER)
        }
    }

    /**
     * Plan type 1 is sent as 2, and other values pass through unchanged: 0 sends 0, 1 sends 2 and
     * 2 sends 2. The action key travels as purchaseAction, and REORDER_TO_FRONT brings a running
     * subscription screen forward.
     */
    protected fun openSubscriptionActivity(planType: Int, purchaseAction: String) {
        val subscriptionsIntent = Intent(mContext, InAppSubscriptionsActivity::class.java)
        subscriptionsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        subscriptionsIntent.putExtra("planToShow", if (planType == 1) 2 else planType)
        subscriptionsIntent.putExtra("purchaseAction", purchaseAction)
        (mContext as AppCompatActivity).startActivityForResult(subscriptionsIntent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
    }

    /**
     * The label shows only when backup is enabled and the stored sync time is above 0.
     */
    private fun checkAndSetDriveBackupTime() {
        if (getUserPreferences().gDriveBackupEnabled) {
            val lastSyncTime: Long = getUserPreferences().lastDriveSyncTime
            if (lastSyncTime > 0) {
                layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).text = mContext.getString(R.string.last_backup) + getLastSyncDisplayDate(Date(lastSyncTime))
                layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).visibility = VISIBLE
            } else {
                layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).visibility = GONE
            }
        } else {
            layoutView.findViewById<CustomTextView>(R.id.tv_last_back_up).visibility = GONE
        }
    }

    /**
     * Formats a twelve-hour time with an AM/PM marker, then the day, the short month name and a
     * four-digit year. Locale.ENGLISH keeps the month name and the marker in English whatever the
     * device language, while the device time zone still applies.
     */
    private fun getLastSyncDisplayDate(d: Date): String {
        return SimpleDateFormat("hh:mma dd MMM yyyy", Locale.ENGLISH).format(d)
    }

    /**
     * Without a login, it signs in first and sets up the application-wide sign client before
     * continuing. A failed login only logs the message.
     */
    private fun performESignature() {
        if (!ZLoginHelper.isLoggedIn(mContext)) {
            ZLoginHelper.login(mContext as AppCompatActivity, object : ZLoginHelper.LoginListener {
                override fun onLoginSuccess(token: String, baseDomain: String) {
                    DocScanApplication.getDocScanApplication().initSignSDK()
                    showESignatureActivity()
                }

                override fun onLoginFailure(errMsg: String) {
                    Log.logError("SignInError ", errMsg)
                }
            })
        } else {
            showESignatureActivity()
        }
    }

    /**
     * Shows a non-cancelable progress dialog, makes sure signSdk is set, then requests the current
     * user inside the activity's lifecycle scope. Both callback paths dismiss the progress dialog.
     */
    private fun showESignatureActivity() {
        showProgressDialog()
        if (signSdk == null) {
            initSignSDK()
        }
        (mContext as AppCompatActivity).lifecycleScope.launch {
        signSdk?.instance?.getCurrentUserDetail(object : ZSSDKResponseCallback<DomainUser> {

            override fun onLoadingMessage(loadingMessage: String) {
                Log.logDebug("SignSDK", " getCurrentUserDetails onLoading : " + loadingMessage)
            }

            // Error 9041 gets a dialog; any other failure shows the SDK's message in a long toast.
            override fun onFailure(exception: ZSSDKFailureException) {
                dismissProgressDialog()
                Log.logDebug("SignSDK", " getCurrentUserDetails onfailed : " + exception.message)
                // 9041: the user has no Zoho Sign account
                if (exception.errorCode == 9041) {
                    // Clearing builder makes buildAlertDialog start a fresh builder, so no title
                    // or buttons left from an earlier dialog appear on this one.
                    builder = null
                    buildAlertDialog?.setMessage(mContext.getString(R.string.sign_no_account))
                    buildAlertDialog?.setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> dismissProgressDialog() }
                    buildAlertDialog?.create()?.show()
                } else {
                    Toast.makeText(mContext, exception.getErrorMessage(), Toast.LENGTH_LONG).show()
                }
            }

            // A null response only dismisses the progress dialog. With an account id, the profile
            // screen opens. Without one, the create-account page opens, and onAttachFragment links
            // its success to the profile screen.
            override fun onResponse(response: DomainUser?, message: String) {
                dismissProgressDialog()
                Log.logDebug("SignSDK", " getCurrentUserDetails onSuccess")
                response?.also {
                    if (!TextUtils.isEmpty(it.accountId)) {
                        openESignProfileActivity()
                    } else {
                        signSdk!!.instance?.launchCreateSignAccountPage((mContext as AppCompatActivity).supportFragmentManager)
                    }
                }

            }
        }, "")
        }
    }

    /**
     * Started from mContext without a result.
     */
    private fun openESignProfileActivity() {
        val intent = Intent(mContext, SignSDKProfileActivity::class.java)
        mContext.startActivity(intent)
    }

    // Logs out of the Zoho account when the dialog's button is pressed.
    private fun confirmLogout(view: SettingsView, dialog: DialogInterface, which: Int) {
        view.zohoAccount.logoutUser()
    }

    /**
     * Must be called before any tablet sub-view that needs the listener opens.
     */
    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }

    /**
     * Passes onResume only to the first visible sub-view, checked in this order: cloud services,
     * auto-upload manager, work-flow action, then backup.
     */
    internal fun onResume() {
        if (cloudServiceView != null && cloudServiceView!!.visibility == VISIBLE)
            cloudServiceView!!.onResume()
        else if (autoUploadActivityManagerView != null && autoUploadActivityManagerView!!.visibility == VISIBLE)
            autoUploadActivityManagerView!!.onResume()
        else if (workFlowActionActivityView != null && workFlowActionActivityView!!.visibility == VISIBLE)
            workFlowActionActivityView!!.onResume()
        else if (driveBackUpView != null && driveBackUpView!!.visibility == VISIBLE)
            driveBackUpView!!.onResume()
    }

    /**
     * Only a visible backup sub-view is told about destruction.
     */
    internal fun onDestroy() {
        if (driveBackUpView != null && driveBackUpView!!.visibility == VISIBLE)
            driveBackUpView!!.onDestroy()
    }

    internal fun openAutoUploadView() {
        showAutoUploadActivityManagerView()

    }

    internal fun openAutoUploadSettingsView() {
        showAutoUploadSettingsView()
    }

    internal fun openWorkFlowActionActivityView() {
        showWorkFlowActionActivityView()
    }

    internal fun removeSpecifiedView(view: View) {
        removeVisibleView(view)
    }

    /**
     * Results are routed first by resultCode and then by requestCode; a Drive sign-in result of
     * any code is routed with RESULT_OK. Otherwise only RESULT_OK, RESULT_CANCELED and 1035 are
     * acted on; any other resultCode is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes this result code on to the host activity and closes it
        if (resultCode == DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN) {
            val activity = mContext as AppCompatActivity
            activity.setResult(DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN)
            activity.finish()
            return
        }
        when (if (requestCode == GoogleDriveActivity.REQUEST_CODE_SIGN_IN) RESULT_OK else resultCode) {
            RESULT_OK -> {


                // Kotlin's when tests its branches in order and runs only the first match, so if
                // two constants share a value, the earlier branch wins.
                when (requestCode) {

                    // Reads the service flag again after the phone intro screen returns.
                    1038 -> layoutView.findViewById<CustomTextView>(
                        R.id.tv_scanner_web_status
                    ).text = if (serviceStatus.isWifiShareActive)
                        context.resources.getString(R.string.on)
                    else
                        context.resources.getString(R.string.off)

                    // Refreshes the storage label after the storage switch screen returns.
                    DocScannerConstants.RESULT_CODE_SWITCH_STORAGE -> {
                        findViewById<CustomTextView>(R.id.tv_storage_status).text =
                            if (!getAppPreferences().getSwitchExternalStorage())
                                "Internal Storage"
                            else
                                "External/SD Card "
                    }

                    // Same refresh as closing the tablet cloud sub-view in onFinishActivity.
                    DocScannerConstants.REQUEST_CODE_CLOUD_SERVICES -> {
                        checkAndSetDriveBackupTime()
                        setLogInCloudServices()
                    }

                    // An empty or missing translationLanguage extra leaves the label as it was.
                    DocScannerConstants.REQUEST_CODE_TRANSLATION -> {
                        val translationLanguage =
                            data?.extras?.getString("translationLanguage")
                        if (!TextUtils.isEmpty(translationLanguage)) {
                            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang)
                                .visibility = View.VISIBLE
                            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).text =
                                translationLanguage
                        }
                    }

                    // The ocrLanguage extra must be a parcelable OcrLanguage. If it is missing,
                    // the label stays unchanged.
                    DocScannerConstants.REQUEST_CODE_OCR -> {
                        val ocrLanguage =
                            data?.extras?.getParcelable<OcrLanguage?>("ocrLanguage")
                        if (ocrLanguage != null) {
                            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).visibility =
                                View.VISIBLE
                            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).text =
                                ocrLanguage.languageName
                        }
                    }

                    // A missing or empty ImageFilter extra keeps the old filter name.
                    DocScannerConstants.REQUEST_CODE_PHOTO_FILTER -> {
                        val imageFilter: String? =
                            data?.extras?.getString("ImageFilter")
                        if (!TextUtils.isEmpty(imageFilter)) {
                            layoutView.findViewById<CustomTextView>(R.id.image_filter_name).text =
                                imageFilter
                        }
                    }

                    // A visible backup sub-view handles the result itself; otherwise only the
                    // backup label is refreshed.
                    DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN -> if (this.driveBackUpView != null && this.driveBackUpView!!.visibility == View.VISIBLE)
                        driveBackUpView!!.onActivityResult(requestCode, resultCode, data)
                    else
                        checkAndSetDriveBackupTime()

                    // resultCode here is the real one, because the mapping above changed only the
                    // value the outer when tests. Success hands the data to the first visible view
                    // of auto-upload manager and cloud services, and failure calls logFailed on
                    // that same view. Nothing happens when neither is visible.
                    GoogleDriveActivity.REQUEST_CODE_SIGN_IN -> {
                        if (resultCode == RESULT_OK) {
                            if (autoUploadActivityManagerView != null && this.autoUploadActivityManagerView!!.visibility == View.VISIBLE) {
                                autoUploadActivityManagerView!!.onDriveLogInSuccess(data!!)
                            } else if (cloudServiceView != null && this.cloudServiceView!!.visibility == View.VISIBLE) {
                                cloudServiceView!!.onDriveLogInSuccess(data!!)
                            }
                        } else {
                            if (autoUploadActivityManagerView != null && this.autoUploadActivityManagerView!!.visibility == View.VISIBLE) {
                                autoUploadActivityManagerView!!.logFailed()
                            } else if (cloudServiceView != null && this.cloudServiceView!!.visibility == View.VISIBLE) {
                                cloudServiceView!!.logFailed()
                            }
                        }
                    }

                    // Folder data goes to the auto-upload settings view first, and otherwise to
                    // the work-flow action view. data must be non-null whenever either one is
                    // visible.
                    DocScannerConstants.REQUEST_FOLDER -> if (autoUploadSettingsView != null && this.autoUploadSettingsView!!.visibility == View.VISIBLE)
                        autoUploadSettingsView!!.onUpdateFolder(data!!)
                    else if (workFlowActionActivityView != null && this.workFlowActionActivityView!!.visibility == View.VISIBLE)
                        workFlowActionActivityView!!.onUpdateFolder(data!!)

                    // Needs workFlowActionActivityView to exist and data to be non-null, because
                    // both are dereferenced with !!.
                    100 -> workFlowActionActivityView!!.showNoteBookUI(
                        data!!
                    )

                    // Request 34 updates and 35 creates an item in the tablet work-flow list,
                    // which must already exist. onUpdateWorkFlow and onCreateWorkFlow below do the
                    // same from a bundle.
                    34 -> workFlowActivityView!!.updateItem(
                        data
                    )

                    35 -> workFlowActivityView!!.createItem(
                        data
                    )

                    // Counts as a purchase only when the isPlanPurchased extra is true. The
                    // activity's result is then set to OK with the same flag, so its caller learns
                    // of the purchase, and the plan labels are refreshed.
                    DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS -> if (data != null && data.getBooleanExtra(
                            "isPlanPurchased",
                            false
                        )
                    ) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("isPlanPurchased", true)
                        (mContext as AppCompatActivity).setResult(RESULT_OK, resultIntent)
                        setCurrentPlans()
                    }
                    // Any non-null data counts as a purchase here. It gets the same forwarding and
                    // refresh as above before the requested action is replayed.
                    DocScannerConstants.REQUEST_CODE_IS_PURCHASED -> if (data != null) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("isPlanPurchased", true)
                        (mContext as AppCompatActivity).setResult(RESULT_OK, resultIntent)
                        setCurrentPlans()
                        var purchaseAction: String? = data.getStringExtra("purchaseAction")

                        // Each key matches one gate in onClick and reruns its action only if that
                        // feature is now enabled. action_themes, action_premium_upgrade and
                        // unknown keys run nothing further.
                        if (purchaseAction != null) {
                            when (purchaseAction) {

                                "scanner_web" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).scannerFeature
                                    if (feature?.featureEnabled == true) {
                                        performScannerWeb()
                                    }
                                }
                                "action_drive_backup" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).gDriveBackupFeature
                                    if (feature?.featureEnabled == true) {
                                        performGDriveBackup()
                                    }
                                }

                                "action_workflow" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).workFlowFeature
                                    if (feature?.featureEnabled == true) {
                                        performWorkFlow()
                                    }
                                }

                                "photo_filter" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).filterOptionFeature
                                    if (feature?.featureEnabled == true) {
                                        performPhotoFilter()
                                    }
                                }
                                "action_sign" -> {
                                    val feature: Feature? = SubscriptionManager.getInstance(mContext).getSignDocumentsFeature()
                                    if (feature?.featureEnabled == true) {
                                        performESignature()
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // A cancelled result matters only for requests 34 and 1016, and only while the
            // matching tablet sub-view is visible: 34 deletes an item from the work-flow list, and
            // 1016 refreshes the cloud list.
            RESULT_CANCELED -> {
                when (requestCode) {
                    34 -> workFlowActivityView?.let {
                        if (workFlowActivityView?.visibility == View.VISIBLE) {
                            workFlowActivityView?.deleteItemFromPosition();
                        }

                    }
                    1016 -> cloudServiceView?.let {
                        if (cloudServiceView?.visibility == View.VISIBLE) {
                            cloudServiceView?.refreshCloudList();
                        }

                    }
                }
            }
        }
    }

    /**
     * Tablet counterpart of the translation result; an empty name changes nothing.
     */
    internal fun onTranslationLanguageChanged(language: String) {
        if (!TextUtils.isEmpty(language)) {
            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).visibility =
                View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tv_translation_lang).text = language
        }
    }

    internal fun onFilterChanged(filterName: String) {
        if (!TextUtils.isEmpty(filterName)) {
            layoutView.findViewById<CustomTextView>(R.id.image_filter_name).text = filterName
        }
    }

    /**
     * Closes the OCR sub-view after showing the name, so ocrLanguageSettingsView must already have
     * been opened. An empty name leaves the sub-view open.
     */
    internal fun onOCRLanguageChanged(language: String?) {
        if (!TextUtils.isEmpty(language)) {
            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).visibility = View.VISIBLE
            layoutView.findViewById<CustomTextView>(R.id.tv_ocr_lang).text = language
            removeVisibleView(ocrLanguageSettingsView!!)
        }
    }

    /**
     * Same effect as a cancelled request 34, for the tablet list.
     */
    internal fun onDeleteWorkFlow() {
        if (workFlowActivityView != null) {
            if (workFlowActivityView?.visibility == View.VISIBLE) {
                workFlowActivityView?.deleteItemFromPosition();
            }
        }
    }

    /**
     * Puts the work-flow parent from the listener's bundle into an intent, as request 35 would
     * deliver it. A value that is not a WorkFlow goes in as null.
     */
    internal fun onCreateWorkFlow() {
        if (workFlowActivityView != null) {
            if (workFlowActivityView?.visibility == View.VISIBLE) {
                val workFlowBundle: Bundle = settingsActionListener!!.getWorkFlowBundle()
                var intent: Intent = Intent()

                intent.putExtra(
                    "WORK_FLOW_PARENT",
                    workFlowBundle.getParcelable<Parcelable>("WORK_FLOW_PARENT") as? WorkFlow
                )
                workFlowActivityView?.createItem(intent);
            }
        }
    }

    /**
     * Same as onCreateWorkFlow, but passes the intent to updateItem, mirroring request 34.
     */
    internal fun onUpdateWorkFlow() {
        if (workFlowActivityView != null) {
            if (workFlowActivityView?.visibility == View.VISIBLE) {
                val workFlowBundle: Bundle = settingsActionListener!!.getWorkFlowBundle()
                var intent: Intent = Intent()

                intent.putExtra(
                    "WORK_FLOW_PARENT",
                    workFlowBundle.getParcelable<Parcelable>("WORK_FLOW_PARENT") as? WorkFlow
                )
                workFlowActivityView?.updateItem(intent);
            }
        }
    }

    /**
     * Each show method below creates a new sub-view that replaces the field's earlier instance,
     * gives it the action listener where it takes one, and slides it in with attachView.
     */
    private fun showDriveBackupView() {
        driveBackUpView = DriveBackUpView(mContext)
        driveBackUpView?.setActionListener(settingsActionListener!!)
        attachView(driveBackUpView as DriveBackUpView)
    }

    private fun showAboutView() {
        aboutView = AboutView(mContext)
        aboutView?.setActionListener(settingsActionListener!!)
        attachView(aboutView as AboutView)
    }

    private fun showEmailTemplateView() {
        emailTemplateView = EmailTemplateView(mContext)
        emailTemplateView?.setActionListener(settingsActionListener!!)
        attachView(emailTemplateView as EmailTemplateView)
    }

    /**
     * This is the only sub-view opened without an action listener.
     */
    private fun showPrivacySettingsView() {
        privacySettingsView = PrivacySettingsView(mContext)
        attachView(privacySettingsView as PrivacySettingsView)
    }

    private fun showNameTemplateView() {
        nameTemplateView = NameTemplateView(mContext)
        nameTemplateView?.setActionListener(settingsActionListener!!)
        attachView(nameTemplateView as NameTemplateView)
    }

    private fun showImageFilterSettingView() {
        imageFilterSettingView = ImageFilterSettingView(mContext)
        imageFilterSettingView?.setActionListener(settingsActionListener!!)
        attachView(imageFilterSettingView as ImageFilterSettingView)
    }

    private fun showTranslateLanguageSettingsView() {
        translateLanguageSettingsView = TranslateLanguageSettingsView(mContext)
        translateLanguageSettingsView?.setActionListener(settingsActionListener!!)
        attachView(translateLanguageSettingsView as TranslateLanguageSettingsView)
    }

    private fun showOCRLanguageSettingsView() {
        ocrLanguageSettingsView = OCRLanguageSettingsView(mContext)
        ocrLanguageSettingsView?.setActionListener(settingsActionListener!!)
        attachView(ocrLanguageSettingsView as OCRLanguageSettingsView)
    }

    private fun showCloudServiceView() {
        cloudServiceView = CloudServiceView(mContext)
        cloudServiceView?.setActionListener(settingsActionListener!!)
        attachView(cloudServiceView as CloudServiceView)
    }

    private fun showAutoUploadActivityManagerView() {
        autoUploadActivityManagerView = AutoUploadActivityManagerView(mContext)
        autoUploadActivityManagerView?.setActionListener(settingsActionListener!!)
        attachView(autoUploadActivityManagerView as AutoUploadActivityManagerView)
    }

    private fun showAutoUploadSettingsView() {
        autoUploadSettingsView = AutoUploadSettingsView(mContext)
        autoUploadSettingsView?.setActionListener(settingsActionListener!!)
        attachView(autoUploadSettingsView as AutoUploadSettingsView)
    }

    private fun showWorkFlowActivityView() {
        workFlowActivityView = WorkFlowActivityView(mContext)
        workFlowActivityView?.setActionListener(settingsActionListener!!)
        attachView(workFlowActivityView as WorkFlowActivityView)
    }

    /**
     * initiateViews runs before the view is attached.
     */
    private fun showWorkFlowActionActivityView() {
        workFlowActionActivityView = WorkFlowActionActivityView(mContext)
        workFlowActionActivityView?.setActionListener(settingsActionListener!!)
        workFlowActionActivityView?.initiateViews()
        attachView(workFlowActionActivityView as WorkFlowActionActivityView)
    }

    private fun showWifiShareIntroView() {
        wifiShareIntroView = WifiShareIntroView(mContext)
        wifiShareIntroView?.setActionListener(settingsActionListener!!)
        attachView(wifiShareIntroView as WifiShareIntroView)
    }

    private fun showOptStorageView() {
        switchStorageView = SwitchStorageView(mContext)
        switchStorageView?.setActionListener(settingsActionListener!!)
        attachView(switchStorageView as SwitchStorageView)
    }

    /**
     * Each attach gives the view a freshly generated id, adds it on top of parentView and slides
     * it in from the right.
     */
    private fun attachView(view: View) {
        view.visibility = View.VISIBLE
        view.id = View.generateViewId()

        val animationSlideFromRight: Animation = AnimationUtils.loadAnimation(
            mContext,
            R.anim.slide_from_right
        )

        parentView.addView(view)
        view.startAnimation(animationSlideFromRight)
    }

    // Closes the topmost visible sub-view, or finishes the activity when none is open.
    internal fun onFinishActivity() {
        // The branches are checked in this order, and the first visible view in the chain is the
        // one closed, so each call closes at most one level, except in the auto-upload settings
        // case.
        if (driveBackUpView?.visibility == View.VISIBLE) {
            removeVisibleView(driveBackUpView as View)
        } else if (aboutView?.visibility == View.VISIBLE) {
            removeVisibleView(aboutView as View)
        } else if (emailTemplateView?.visibility == View.VISIBLE) {
            removeVisibleView(emailTemplateView as View)
            Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.EMAIL_TEMPLATE_DISCARD)
        } else if (nameTemplateView?.visibility == View.VISIBLE) {
            removeVisibleView(nameTemplateView as View)
            Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_DISCARD)
        } else if (translateLanguageSettingsView?.visibility == View.VISIBLE) {
            removeVisibleView(translateLanguageSettingsView as View)
        } else if (ocrLanguageSettingsView?.visibility == View.VISIBLE) {
            ocrLanguageSettingsView?.onOCRViewBackPressed()
            removeVisibleView(ocrLanguageSettingsView as View)
        } else if (privacySettingsView?.visibility == View.VISIBLE) {
            removeVisibleView(privacySettingsView as View)
        } else if (autoUploadSettingsView?.visibility == View.VISIBLE) {
            // Needs cloudServiceView to exist. Unless the back press was manual, the auto-upload
            // manager beneath is closed as well, so two levels close at once.
            cloudServiceView!!.refreshCloudList()
            removeVisibleView(autoUploadSettingsView as View)
            if (!settingsActionListener!!.getIsManualBackPressed()) {
                removeVisibleView(autoUploadActivityManagerView as View)
            }
        } else if (autoUploadActivityManagerView?.visibility == View.VISIBLE) {
            cloudServiceView!!.refreshCloudList()
            removeVisibleView(autoUploadActivityManagerView as View)
        } else if (cloudServiceView?.visibility == View.VISIBLE) {
            checkAndSetDriveBackupTime()
            setLogInCloudServices()
            removeVisibleView(cloudServiceView as View)
        } else if (workFlowActionActivityView?.visibility == View.VISIBLE) {
            // The work-flow views handle back themselves and are not removed here.
            workFlowActionActivityView?.onBackPressed()
        } else if (workFlowActivityView?.visibility == View.VISIBLE) {
            workFlowActivityView?.onBackPressed()
        } else if (imageFilterSettingView?.visibility == View.VISIBLE) {
            imageFilterSettingView?.onFilterBackPressed()
            removeVisibleView(imageFilterSettingView as View)
        } else {
            (mContext as SettingsActivity).finishActivity()
        }
    }

    /**
     * The view is removed and set to GONE only when the slide ends. Until then it still counts as
     * VISIBLE for onResume, onFinishActivity and the result routing.
     */
    private fun removeVisibleView(visibleView: View) {
        val anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_right)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                parentView.removeView(visibleView)
                visibleView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        visibleView.startAnimation(anim)
    }

    /**
     * Tablets size the grid from the dialog width minus the title margin. Phones wait 100 ms and
     * then read the grid's own width, giving the new layout a chance to run first.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (DisplayUtils.isTablet(mContext)) {
            val width = DisplayUtils.getDialogWidth(mContext)
            initializeRecyclerView((width - mContext.resources
                .getDimension(R.dimen.toolbar_title_left_margin)).toInt())
        } else {
            Handler().postDelayed(
                { initializeRecyclerView(layoutView.findViewById<RecyclerView>(R.id.rv_colors).width) },
                100
            )
        }
    }

    /**
     * Does nothing when no dialog exists or it is not showing.
     */
    private fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    /**
     * Reuses one non-cancelable dialog across calls.
     */
    private fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(mContext).apply { setCancelable(false) }
        }

        mProgressDialog!!.show()
    }

    /**
     * Builds a themed builder on first access and returns the cached one after that. Consecutive
     * calls therefore all configure the same builder until builder is set back to null.
     */
    private val buildAlertDialog: AlertDialog.Builder?
        get() {
            if (builder == null) {
                val contextThemeWrapper = ContextThemeWrapper(mContext, R.style.AlertDialogTheme)
                builder = AlertDialog.Builder(contextThemeWrapper)
            }
            return builder
        }

    private fun isZohoLogged(): Boolean {
        return ZLoginHelper.isLoggedIn(mContext)
    }

    /**
     * Checks the read and write storage permissions. With both granted, it calls the listener with
     * true at once and returns true. Otherwise it requests the missing ones and returns false,
     * leaving the answer to the activity's permission callback.
     */
    fun checkStoragePermission(listener: RequestPermissionListener): Boolean {
        val readExternalPermission: String
        val writeExternalPermission: String
        var readExternalPermissionCheck = 0
        var writeExternalPermissionCheck = 0

        readExternalPermission = READ_EXTERNAL_STORAGE
        writeExternalPermission = WRITE_EXTERNAL_STORAGE
        readExternalPermissionCheck =
            ContextCompat.checkSelfPermission(mContext, readExternalPermission)
        writeExternalPermissionCheck =
            ContextCompat.checkSelfPermission(mContext, writeExternalPermission)

        val listPermissionsNeeded = ArrayList<String>()
        if (readExternalPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(readExternalPermission)
        }
        if (writeExternalPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(writeExternalPermission)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            requestMultiplePermissionsWithRationale(
                listener,
                listPermissionsNeeded,
                REQUEST_MULTIPLE_PERMISSIONS
            )
            return false
        } else {
            listener.onPermissionResult(true)
        }
        return true
    }

    /**
     * Stores the listener, then requests every missing permission in one call under the given
     * request code. The loop stops at the first permission for which a rationale should be shown.
     */
    private fun requestMultiplePermissionsWithRationale(
        listenerInstance: RequestPermissionListener,
        permissionList: ArrayList<String>,
        requestCode: Int
    ) {
        requestPermissionListener = listenerInstance
        val permissions = permissionList.toTypedArray()
        var shouldShowRationale = false
        for (permission in permissionList) {
            shouldShowRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(mContext as Activity, permission)
            if (shouldShowRationale) {
                break
            }
        }
        if (shouldShowRationale) {
            ActivityCompat.requestPermissions(
                mContext as Activity, permissions, requestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                mContext as Activity, permissions, requestCode
            )
        }
    }

    /**
     * Ids 1 to 3 and 5 to 8 each have their own label. 4, 0 and any other id show the smoother
     * label.
     */
    fun getPhotoFilterName(photoType: Int): String {
        return when (photoType) {
            1 -> context.getString(R.string.img_filter_original)
            2 -> context.getString(R.string.img_filter_gray)
            3 -> context.getString(R.string.img_filter_bw)
            5 -> context.getString(R.string.img_filter_magic)
            6 -> context.getString(R.string.img_filter_brighten)
            7 -> context.getString(R.string.img_filter_auto_color)
            8 -> context.getString(R.string.img_filter_white_warm)
            else -> context.getString(R.string.img_filter_smoother)
        }
    }

    /**
     * Does nothing without a login. It prefers the application's sign client and creates a new one
     * on the application context only when that is null. Either way the theme rule is the same as
     * in onThemeChanged.
     */
    private fun initSignSDK() {
        if (ZLoginHelper.isLoggedIn(mContext)) {
            signSdk = DocScanApplication.docScanApplication.signSDK
            if (signSdk != null) {
                if (ThemeUtils.getThemeColor(mContext) == "#2D2D2C") {
                    signSdk?.instance?.setTheme(R.style.SignSdkTheme)
                } else {
                    signSdk?.instance?.setTheme(ThemeUtils.getCurrentTheme(mContext))
                }
            } else {
                signSdk = SignSDKClient(mContext.applicationContext)
                if (ThemeUtils.getThemeColor(mContext) == "#2D2D2C") {
                    signSdk?.instance?.setTheme(R.style.SignSdkTheme)
                } else {
                    signSdk?.instance?.setTheme(ThemeUtils.getCurrentTheme(mContext))
                }
            }
        }
    }

    /**
     * When the create-organization dialog fragment attaches, its success callback opens the sign
     * profile screen.
     */
    fun onAttachFragment(fragment: Fragment) {
        if (fragment is SignSDKCreateOrganizationDialogFragment) {
            fragment.setListener(object : SignSDKCreateOrganizationListener {
                override fun onCreateSuccess() {
                    openESignProfileActivity()
                }
            })
        }
    }
}
