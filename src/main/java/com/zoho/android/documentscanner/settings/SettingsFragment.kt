/*
 * Hosts the settings screen: onCreateView inflates the binding, sets the toolbar up as the action
 * bar, reads stored preferences into three switches and sets premium badges from the subscription
 * features. Taps on rows go to onClick, which opens a settings activity or, when a paid feature is
 * off, the subscription screen. Some of these activities are started for a result, and
 * onActivityResult turns their answers into label updates. Turning the dark theme switch recolours
 * the toolbar, saves a hex theme colour, applies the theme, posts an EventBus event and then
 * recolours the screen through onThemeChanged. Every method that touches mBinding needs
 * onCreateView to have run first.
 */
package com.zoho.android.documentscanner.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.AboutActivity
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.EmailTemplateActivity
import com.zoho.android.documentscanner.activities.OCRLanguageSettingsActivity
import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.activities.TranslateLanguageSettingsActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.FragmentSettingsBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.gdrive.DriveBackUpActivity
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.settings.cloudservices.CloudServiceActivity
import com.zoho.android.documentscanner.settings.template.NameTemplateActivity
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActivity
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Delegates to getOrCreateAppPreferences, so it shares the instance cached in appPreferences.
     * The first read needs the fragment to be attached, because that method calls requireContext.
     */
    private val prefs by lazy { getOrCreateAppPreferences() }

    /**
     * mParam1 and mParam2 are filled from the ARG_PARAM1 and ARG_PARAM2 arguments in onCreate and
     * stay null when no arguments bundle was set.
     */
    private var mParam1: String? = null
    private var mParam2: String? = null
    private val APP_LOCK_ACTIVITY_RESULT_CODE = 111
    /**
     * Captured in onCreateView after setSupportActionBar, so it refers to the action bar backed by
     * settingsToolbar.
     */
    private var actionBar: ActionBar? = null
    var appPreferences: AppPreferences? = null
    /**
     * Assigned only in onCreateView. Calling updateLastBackUpTime, updateSelectedCloudService,
     * onThemeChanged or initializeRecyclerView before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentSettingsBinding
    /**
     * Stays null until initializeRecyclerView runs. The dark theme listener calls it with ?., so
     * toggling before the grid exists only skips the selected colour update.
     */
    var themeColorAdapter: ThemeColorsAdapter? = null
    private var userPref: UserPreferences? = null

    var themeChangedColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so the framework calls this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    /**
     * Builds the theme colour grid from R.array.colors_array. It needs rvColors to be measured
     * already, because before layout getWidth returns 0 and the grid falls back to one column. For
     * example, a width of 1080 px with a 120 px item gives 9 columns, and 12 colours then need
     * ceil(12 / 9.0) = 2 rows.
     */
    fun initializeRecyclerView() {
        if (mBinding.rvColors != null) {
            val colors = DocScanApplication.getContext()
                    .resources
                    .getIntArray(R.array.colors_array)
            // Calculate the number of columns based on binding width and fixed item width
            val screenWidth: Int = mBinding.rvColors.getWidth()
            // One grid cell is the icon size plus the ma_7 spacing, truncated to whole pixels.
            // Dividing the measured width by it gives how many cells fit across.
            val normalItemWidth = (resources.getDimension(R.dimen.icon_size) + resources.getDimension(R.dimen.ma_7)).toInt()
            // The max with 1 keeps at least one column when the list is narrower than a cell or
            // not yet measured.
            val spanCount = max(1.0, (screenWidth / normalItemWidth).toDouble()).toInt()
            // Despite its name, this value is the number of grid rows: the colour count divided by
            // the columns, rounded up so a partly filled last row still counts.
            val columnCount = ceil((colors.size / spanCount.toFloat()).toDouble())
            // The adapter gets a ThemeColorListener built from this fragment and the same colours
            // array that set the grid size.
            themeColorAdapter = ThemeColorsAdapter(
                    ThemeColorListener(
                            this,
                            colors,
                    ), requireContext())
            mBinding.rvColors.layoutManager = GridLayoutManager(activity, spanCount)
            mBinding.rvColors.setHasFixedSize(true)
            // Reserves height for every row, using icon size times rows plus spacing times rows.
            // Each product is truncated to an int on its own, so the sum can be a pixel short of
            // the exact value.
            mBinding.rvColors.minimumHeight = (resources.getDimension(R.dimen.icon_size) * columnCount).toInt() +
                    (resources.getDimension(R.dimen.ma_7) * columnCount).toInt()
            mBinding.rvColors.setAdapter(themeColorAdapter)
        }
    }

    /**
     * Shows the last backup line only when drive backup is enabled and a "driveLastSyncTime" above
     * 0 is stored. A missing key reads as 0 and hides the line, the same as a disabled backup.
     */
    fun updateLastBackUpTime() {

        if (userPreferences.isDriveBackupEnabled) {
            val lastSyncTime: Long = userPreferences.getPreferences().getLong(
                    "driveLastSyncTime", 0)
            if (lastSyncTime > 0) {
                val lastBackupTime: String =
                        getString(R.string.lastBackup)
                val date = Date(lastSyncTime)
                // The pattern gives a 12 hour time with an AM or PM marker, then day, short month
                // name and year. Locale.ENGLISH keeps the month and marker in English whatever the
                // device language is.
                val dateFormat =
                        SimpleDateFormat("hh:mma dd MMM yyyy", Locale.ENGLISH)
                val formattedDate: String =
                        dateFormat.format(date)
                // The label and the date are joined with nothing in between, so any space has to
                // come from the R.string.lastBackup text itself.
                mBinding.tvLastBackUp.setText(lastBackupTime + formattedDate)
                mBinding.tvLastBackUp.setVisibility(View.VISIBLE)
            } else {
                mBinding.tvLastBackUp.setVisibility(View.GONE)
            }
        } else {
            mBinding.tvLastBackUp.setVisibility(View.GONE)
        }
    }

    /**
     * Creates AppPreferences once and caches it in appPreferences, so every later call and the
     * prefs delegate get the same object. The first call needs an attached context.
     */
    fun getOrCreateAppPreferences(): AppPreferences {
        if (appPreferences == null) {
            appPreferences = AppPreferences(requireContext())
        }
        return appPreferences as AppPreferences
    }

    /**
     * Builds the cloud summary line. It asks FileUtils for all items, keeps only those marked
     * isCloudService, then keeps those with a non-null userName. With one match its application
     * name is shown. With more, R.string.selectedCloudServiceExtra is filled with the first name
     * and the count of the rest, so three matches give the first name and 2.
     */
    fun updateSelectedCloudService() {

        val selectedCloudServiceItems: MutableList<ListItems> = ArrayList()
        // mActivity!! throws if the fragment has no activity. The context just below instead falls
        // back to the application context when the fragment is detached.
        val fileUtils = FileUtils(mActivity!!)
        var context = context
        if (context == null) {
            context = DocScanApplication.getContext()
        }
        val localPrefs = LocalPrefs(context)
        val isZohoUser: Boolean = localPrefs.isZohoZillumUser()
        val items = fileUtils.buildCloudItems(isZohoUser)
        val cloudList: MutableList<ListItems> = ArrayList()
        for (item in items) {
            if (item.isCloudService) {
                cloudList.add(item)
            }
        }

        //Here cloudList contains cloud service data only
        for (listItems in cloudList) {
            if (listItems.userName != null) {
                selectedCloudServiceItems.add(listItems)
            }
        }

        //Show the first selected cloud service and the count of the others
        if (selectedCloudServiceItems.isNotEmpty()) {
            mBinding.tvSelectedCloudService.setVisibility(View.VISIBLE)
            if (selectedCloudServiceItems.size == 1) {
                mBinding.tvSelectedCloudService.setText(selectedCloudServiceItems[0].application)
            } else {
                val extra: String = resources.getString(R.string.selectedCloudServiceExtra)
                val finalString =
                        String.format(extra, selectedCloudServiceItems[0].application,
                                selectedCloudServiceItems.size - 1)
                mBinding.tvSelectedCloudService.setText(finalString)
            }
        } else {
            //Hide as no cloud service is selected
            mBinding.tvSelectedCloudService.setVisibility(View.GONE)
        }
    }

    /**
     * Any result other than RESULT_OK returns at once, which also skips the super call. A language
     * result that is missing or empty leaves its label as it was. REQUEST_CODE_TO_GET_LOCK_STATUS
     * has no branch here, so that result is passed on only to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == DocScannerConstants.REQUEST_CODE_OCR) {
            val bundle: Bundle? = data?.extras
            val ocrLanguage: String? = bundle?.getString("ocrLanguage")
            if (!TextUtils.isEmpty(ocrLanguage)) {
                mBinding.tvOcrLang.setVisibility(View.VISIBLE)
                mBinding.tvOcrLang.setText(ocrLanguage)
            }
        } else if (requestCode == DocScannerConstants.REQUEST_CODE_TRANSLATION) {
            val bundle: Bundle? = data?.extras
            val translateLanguage: String? = bundle?.getString("translationLanguage")
            if (!TextUtils.isEmpty(translateLanguage)) {
                mBinding.tvTranslationLang.setVisibility(View.VISIBLE)
                mBinding.tvTranslationLang.setText(translateLanguage)
            }
        } else if (requestCode == DocScannerConstants.REQUEST_CODE_CLOUD_SERVICES) {
            // Returning from cloud services refreshes both the backup time and the cloud summary,
            // because either one may have changed there.
            updateLastBackUpTime()
            updateSelectedCloudService()
        } else if (requestCode == DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN) {
            this.updateLastBackUpTime()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sends each tap to the branch for the view's id. Ids without a branch, including
     * tvPremiumUpgrade and tvCurrentPlanName, fall through and do nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id

        if (id == R.id.cloudServices) {
            Analytics.trackEvent(ZAEvents.SETTINGS_CLOUD_SERVICES.SETTINGS_CLOUD_SERVICES)
            val cloudServiceIntent = Intent(activity, CloudServiceActivity::class.java)
            startActivityForResult(cloudServiceIntent, DocScannerConstants.REQUEST_CODE_CLOUD_SERVICES)
        } else if (id == R.id.googleDriveBackup) {
            Analytics.trackEvent(ZAEvents.SETTINGS_GDRIVE.SETTINGS_GDRIVE_SELECTED)
            // The gate is passed only when the feature object exists and featureEnabled is true.
            // Otherwise the subscription screen opens with 1 and an action key for this row.
            val manager = SubscriptionManager.getInstance(requireActivity())
            val gDriveFeature = manager.gDriveBackupFeature
            if (gDriveFeature != null && gDriveFeature.featureEnabled) {
                val gDriveIntent = Intent(activity,
                        DriveBackUpActivity::class.java)
                // The request code here is the literal 1001, not one of the DocScannerConstants
                // codes that onActivityResult compares against.
                startActivityForResult(
                        gDriveIntent,
                        1001
                )
            } else {
                openSubscriptionActivity(1, "action_drive_backup")
            }
        } else if (id == R.id.nameTemplate) {
            Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.SETTINGS_NAME_TEMPLATE)
            startActivity(Intent(activity,
                    NameTemplateActivity::class.java))
        } else if (id == R.id.emailTemplate) {
            Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.SETTINGS_EMAIL_TEMPLATE)
            startActivity(Intent(activity,
                    EmailTemplateActivity::class.java))
        } else if (id == R.id.ocr) {
            Analytics.trackEvent(ZAEvents.SETTINGS_OCR.SETTINGS_OCR)
            val ocrIntent = Intent(activity,
                    OCRLanguageSettingsActivity::class.java)
            startActivityForResult(ocrIntent, DocScannerConstants.REQUEST_CODE_OCR)
            putMediumRatingScore()
        } else if (id == R.id.translation) {
            Analytics.trackEvent(ZAEvents.SETTINGS_TRANSLATION.SETTINGS_TRANSLATION)
            val translationIntent = Intent(activity,
                    TranslateLanguageSettingsActivity::class.java)
            startActivityForResult(translationIntent, DocScannerConstants.REQUEST_CODE_TRANSLATION)
            putMediumRatingScore()
        } else if (id == R.id.aboutLayout) {
            Analytics.trackEvent(ZAEvents.SETTINGS_ABOUT.SETTINGS_ABOUT)
            startActivity(Intent(activity,
                    AboutActivity::class.java))
        } else if (id == R.id.security) {
            Analytics.trackEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
            val intent = Intent(getActivity(),
                    PrivacyAndSecurityActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses an instance already on the back stack instead of
            // stacking a new one. REORDER_TO_FRONT brings an existing instance forward.
            intent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            // This extra tells the privacy screen it was opened from settings.
            intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING, true)
            startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS)
        } else if (id == R.id.workflow) {
            val manager = SubscriptionManager.getInstance(requireActivity())
            val isFeatureEnabled = manager.workFlowFeature
            if (isFeatureEnabled != null && isFeatureEnabled.featureEnabled) {
                // Here the analytics event is tracked only after the feature gate passes, while
                // most other rows track before it.
                Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.SETTINGS_WORKFLOW)
                startActivity(Intent(activity,
                        WorkFlowActivity::class.java))
            } else {
                openSubscriptionActivity(1, "action_workflow")
            }
        } else if (id == R.id.eSignature) {
            val manager = SubscriptionManager.getInstance(requireActivity())
            val eSignatureFeature = manager.getSignDocumentsFeature()
            if (eSignatureFeature != null && eSignatureFeature.featureEnabled) {
                val isSignedIn = ZLoginHelper.isSignedIn(requireActivity())
                // With the feature enabled and the user already signed in, this tap does nothing.
                // Login starts only when the user is signed out, and SettingsLoginListener is
                // given this fragment.
                if (!isSignedIn) {
                    ZLoginHelper.login(activity as AppCompatActivity, SettingsLoginListener(this))
                }
            } else {
                openSubscriptionActivity(1, "action_sign")
            }
        }
    }

    /**
     * Hides the search and merge items inherited from the host menu. The ?. calls skip items the
     * menu does not contain.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.findItem(R.id.searchMenu)?.setVisible(false)
        menu.findItem(R.id.menuMerge)?.setVisible(false)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent and not attached, so the container's layout params
        // are not applied at inflation.
        val binding1 = FragmentSettingsBinding.inflate(inflater, null, false)
        mBinding = (binding1)
        // The host must be an AppCompatActivity that is not null, or the cast or the !! throws
        // here.
        val appCompatActivity = (activity as AppCompatActivity?)!!
        appCompatActivity.setSupportActionBar(mBinding.settingsToolbar)

        actionBar = appCompatActivity.supportActionBar
        if (actionBar != null) {
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            // Elevation 0 removes the action bar shadow. The up arrow enabled here is handled in
            // onOptionsItemSelected.
            actionBar!!.setElevation(0f)
        }
        if (mBinding.settingsToolbar?.title?.isNotEmpty() as Boolean) {
            // Walks the toolbar's children and gives the first TextView the font loaded from
            // assets under fonts/ plus the name in R.string.font_default_semi_bold. The break
            // stops after that first TextView.
            for (i in 0 until (mBinding.settingsToolbar?.childCount as Int)) {
                val view: View? = mBinding.settingsToolbar?.getChildAt(i)

                // Apply the app font to the first TextView of the toolbar (its title)
                if (view is TextView) {
                    view.typeface =
                            Typeface.createFromAsset(mActivity!!.assets,
                                    "fonts/" + resources.getString(R.string.font_default_semi_bold))
                    break
                }
            }
        }

        // Each of these views sends its taps to onClick, which tells them apart by id.
        mBinding.aboutLayout.setOnClickListener(this)
        mBinding.security.setOnClickListener(this)
        mBinding.workflow.setOnClickListener(this)
        mBinding.translation.setOnClickListener(this)
        mBinding.ocr.setOnClickListener(this)
        mBinding.nameTemplate.setOnClickListener(this)
        mBinding.emailTemplate.setOnClickListener(this)
        mBinding.cloudServices.setOnClickListener(this)
        mBinding.googleDriveBackup.setOnClickListener(this)
        mBinding.eSignature.setOnClickListener(this)
        mBinding.tvPremiumUpgrade.setOnClickListener(this)
        mBinding.tvCurrentPlanName.setOnClickListener(this)

        // Runs only after mBinding is assigned, because it writes to tvLastBackUp.
        updateLastBackUpTime()
        mBinding.imgOcr?.drawable?.alpha = 137
        // Each switch gets its stored state before its listener is attached, so this setting does
        // not fire the listener and does not re-save or re-track the value.
        mBinding.switchDarkTheme.isChecked = (userPreferences.isDarkTheme)
        if (mBinding.switchDarkTheme.isChecked) {
            // While the dark theme is on at creation, the colour grid is disabled and not
            // clickable.
            mBinding.rvColors.setEnabled(false)
            mBinding.rvColors.setClickable(false)
        }
        (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchDarkTheme)
        // Either branch picks a theme colour: darkThemeColor when on, defaultThemeColor when off.
        // It picks the light or dark back icon and title colour from ColorUtils.isDarkColor,
        // stores the colour as hex, applies the theme, posts the event and recolours the screen.
        // The off branch marks colors[0] in the grid, not the default colour.
        mBinding.switchDarkTheme.setOnCheckedChangeListener { _, isChecked ->
            (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchDarkTheme)
            userPreferences.setDarkTheme(isChecked)
            if (isChecked) {
                Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_ON)
                // Masking with 0xffffff drops the alpha byte, so 0xFF1A2B3C is written as
                // "#1A2B3C". "%06X" pads to six upper-case hex digits.
                val colorHex = String.format("#%06X", resources.getColor(R.color.darkThemeColor) and 0xffffff)
                if (ColorUtils.isDarkColor(resources.getColor(R.color.darkThemeColor))) {
                    mBinding.settingsToolbar?.setNavigationIcon(R.drawable.ic_back_light)
                    mBinding.settingsToolbar?.setTitleTextColor(resources.getColor(R.color.backgroundColor))
                } else {
                    mBinding.settingsToolbar?.setNavigationIcon(R.drawable.ic_back_dark)
                    mBinding.settingsToolbar?.setTitleTextColor(resources.getColor(R.color.secondaryTextColor))
                }
                // The switches are invalidated so they redraw after the tint changes.
                mBinding.switchStartWithCamera.invalidate()
                mBinding.switchSaveToGallery.invalidate()
                mBinding.switchDarkTheme.invalidate()
                mBinding.settingsToolbar?.setBackgroundColor(resources.getColor(R.color.darkThemeColor))
                getOrCreateAppPreferences().setThemePreference(colorHex)
                ThemeUtils.applyTheme(activity as AppCompatActivity)
                // Posts the plain String "themeChanged" on the default EventBus, so subscribers to
                // String events receive it.
                EventBus.getDefault().post("themeChanged")
                themeColorAdapter?.setSelectedColor(resources.getColor(R.color.darkThemeColor))
                // onThemeChanged runs after ThemeUtils.applyTheme and the event post.
                onThemeChanged()
            } else {
                Analytics.trackEvent(ZAEvents.SETTINGS_THEMES.THEME_NIGHT_MODE_OFF)
                val colors = DocScanApplication.getContext()
                        .resources
                        .getIntArray(R.array.colors_array)
                val colorHex = String.format("#%06X", resources.getColor(R.color.defaultThemeColor) and 0xffffff)
                if (ColorUtils.isDarkColor(resources.getColor(R.color.defaultThemeColor))) {
                    mBinding.settingsToolbar?.setNavigationIcon(R.drawable.ic_back_light)
                    mBinding.settingsToolbar?.setTitleTextColor(resources.getColor(R.color.backgroundColor))
                } else {
                    mBinding.settingsToolbar?.setNavigationIcon(R.drawable.ic_back_dark)
                    mBinding.settingsToolbar?.setTitleTextColor(resources.getColor(R.color.secondaryTextColor))
                }
                mBinding.switchStartWithCamera.invalidate()
                mBinding.switchSaveToGallery.invalidate()
                mBinding.switchDarkTheme.invalidate()
                mBinding.settingsToolbar?.setBackgroundColor(resources.getColor(R.color.defaultThemeColor))
                getOrCreateAppPreferences().setThemePreference(colorHex)
                ThemeUtils.applyTheme(activity as AppCompatActivity)
                EventBus.getDefault().post("themeChanged")
                themeColorAdapter?.setSelectedColor(colors[0])
                onThemeChanged()
            }
        }
        mBinding.switchStartWithCamera.isChecked = getOrCreateAppPreferences().isCameraLaunchPreference()
        (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchStartWithCamera)
        // Tracks on or off analytics, re-tints the switch, then saves the new value. The
        // save-to-gallery switch below does the same.
        mBinding.switchStartWithCamera.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_ON)
            } else {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.OPEN_WITH_CAMERA_OFF)
            }
            (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchStartWithCamera)
            getOrCreateAppPreferences().setCameraLaunchPreference(isChecked)
        }
        mBinding.switchSaveToGallery.isChecked = getOrCreateAppPreferences().getSaveToGalleryPreference()
        (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchSaveToGallery)
        mBinding.switchSaveToGallery.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_ON)
            } else {
                Analytics.trackEvent(ZAEvents.SETTINGS_CAMERA.SAVE_TO_PHOTOS_OFF)
            }
            (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchSaveToGallery)
            getOrCreateAppPreferences().setSaveToGalleryPreference(isChecked)
        }
        // Runs after every click listener is set and needs mActivity to be set.
        updateSelectedCloudService()

        // The language labels are read on the IO dispatcher, off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            loadLanguageLabels()
        }

        // Each premium badge is hidden only when its feature exists and is enabled. These are the
        // same checks onClick uses before opening the feature.
        val manager = SubscriptionManager.getInstance(requireActivity())
        val gDriveFeature = manager.gDriveBackupFeature
        if (gDriveFeature != null && gDriveFeature.featureEnabled) {
            mBinding.drivePremiumIcon.setVisibility(View.GONE)
        } else {
            mBinding.drivePremiumIcon.setVisibility(View.VISIBLE)
        }

        val eSignatureFeature = manager.getSignDocumentsFeature()
        if (eSignatureFeature != null && eSignatureFeature.featureEnabled) {
            mBinding.signPremiumIcon.setVisibility(View.GONE)
        } else {
            mBinding.signPremiumIcon.setVisibility(View.VISIBLE)
        }

        val isFeatureEnabled = manager.workFlowFeature
        if (isFeatureEnabled != null && isFeatureEnabled.featureEnabled) {
            mBinding.workflowPremiumIcon.setVisibility(View.GONE)
        } else {
            mBinding.workflowPremiumIcon.setVisibility(View.VISIBLE)
        }

        // GlobalLayoutCallback gets this fragment and is called on global layout passes of the
        // root. initializeRecyclerView is not called from onCreateView and needs a measured width.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(this))

        return mBinding.root
    }

    /**
     * The home item, shown as the up arrow, finishes the host activity. The method still returns
     * super's result afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            mActivity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Re-tints the three switches, then reads colours through ColorUtils.resolveThemeAttr from
     * mActivity's theme, passing a colour resource with each attribute. Dividers, section
     * headings, backgrounds and row labels each share one resolved colour. It needs both mBinding
     * and mActivity to be set.
     */
    fun onThemeChanged() {
        (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchStartWithCamera)
        (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchSaveToGallery)
        (mActivity as BaseActivity?)!!.setSwitchTint(mBinding.switchDarkTheme)

        // All five dividers take the colour resolved from lineColor.
        val dividerColor = ColorUtils.resolveThemeAttr(
                mActivity!!,
                R.attr.lineColor,
                R.color.gray
        )
        mBinding.dividerOne.setBackgroundColor(dividerColor)
        mBinding.dividerTwo.setBackgroundColor(dividerColor)
        mBinding.dividerThree.setBackgroundColor(dividerColor)
        mBinding.dividerFour.setBackgroundColor(dividerColor)
        mBinding.dividerFive.setBackgroundColor(dividerColor)

        // The section headings use clickableTextColor.
        val scanTitleColor = ColorUtils.resolveThemeAttr(
                mActivity!!,
                R.attr.clickableTextColor, R.color.primaryTextColor
        )
        mBinding.tvCameraSettings.setTextColor(scanTitleColor)
        mBinding.tvTemplates.setTextColor(scanTitleColor)
        mBinding.tvThemes.setTextColor(scanTitleColor)

        // The root and the scroll view get the same background, so no strip of the old colour
        // stays visible between them.
        val rootBackgroundColor = ColorUtils.resolveThemeAttr(
                mActivity!!,
                R.attr.rootBackgroundColor, R.color.backgroundColor
        )
        mBinding.root.setBackgroundColor(rootBackgroundColor)
        mBinding.svSettings.setBackgroundColor(rootBackgroundColor)

        // Every row label uses the secondary text colour.
        val secondaryTextColor = ColorUtils.resolveThemeAttr(
                mActivity!!,
                R.attr.secondaryTextColor, R.color.secondaryTextColor
        )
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
        mBinding.tvAbout.setTextColor(secondaryTextColor)
        mBinding.tvDarkTheme.setTextColor(secondaryTextColor)
        mBinding.tvOcr.setTextColor(secondaryTextColor)
    }

    /**
     * Holds the argument keys that onCreate reads into mParam1 and mParam2.
     */
    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
