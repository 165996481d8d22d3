/*
 * Hosts the main document screen: a toolbar and a drawer over one content frame. The fragments for
 * all documents, tags, trash, reminders, signed documents, settings and two onboarding screens are
 * created lazily in that frame and then shown or hidden, never replaced. onCreate runs startup
 * work: background jobs, launcher shortcuts, banners, trial and plan checks, and an old-database
 * probe. It then calls initViews, which picks onboarding or the home list, and showFragment2 and
 * showFragmentWithTransition use HideFragmentSupport to find the fragment to hide when switching.
 * Toolbar menus, search, the navigation icon, back presses and activity results are built from, or
 * routed to, the visible fragment's selection and segment state. Purchase data flows from a stored
 * receipt through checkForCurrentUserPlan into setPurchasePlansFromCatalyst, which hands plans to
 * SubscriptionManager, while receivers registered in onResume and an EventBus subscription from
 * onStart drive theme and reminder refreshes.
 */
package com.zoho.android.documentscanner.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.documentfile.provider.DocumentFile
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.installations.FirebaseInstallations
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.databinding.ActivityNavigationDrawerBinding
import com.zoho.android.documentscanner.databinding.AppBarMainBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.documentList.DocumentListSelectionListener
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.fragments.DocumentListFragment
import com.zoho.android.documentscanner.fragments.RemindersFragment
import com.zoho.android.documentscanner.fragments.SignedDocumentsFragment
import com.zoho.android.documentscanner.fragments.TrashFragment
import com.zoho.android.documentscanner.fragments.settings.NewOnBoardingFragment
import com.zoho.android.documentscanner.fragments.settings.NewSettingsFragment
import com.zoho.android.documentscanner.fragments.settings.OldUserOnboardingFragment
import com.zoho.android.documentscanner.gdrive.GDriveServiceListener
import com.zoho.android.documentscanner.gdrive.GoogleDriveManager
import com.zoho.android.documentscanner.helpers.FunctionalHelper
import com.zoho.android.documentscanner.inAppLibrary.viewmodels.BillingViewModel
import com.zoho.android.documentscanner.inAppPurchase.Catalyst.CatalystSyncManager
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.inAppPurchase.migrator.PurchaseMigrator
import com.zoho.android.documentscanner.in_app_update.ZAppUpdateManager
import com.zoho.android.documentscanner.interfaces.AllFragInterface
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener
import com.zoho.android.documentscanner.ml_kit.GMlKitOcrDetection
import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.services.migration.CsImportManager
import com.zoho.android.documentscanner.services.migration.ProgressIndicator
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.size.FileSizeCalculationManager
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.google.gson.Gson
import com.zoho.android.documentscanner.tags.TagsFragment
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ListSettingsBottomSheet
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.ShortcutUtils
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.PrivacyPolicyAlert
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.scanner.zocr.ZohoScanEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * The activity implements the drive, fragment-host, click, selection and list-settings callbacks
 * itself. Fragments and helpers that receive it therefore call back into this activity, and the
 * state those callbacks change is held in the fields below.
 */
class DocumentListActivity : BaseActivity(), GDriveServiceListener, AllFragInterface,
        View.OnClickListener, DocumentListSelectionListener,
        ListSettingsBottomSheet.ListSettingsListener {

    /**
     * The theme colour this activity last applied, compared in onThemeChanged.
     */
    private var activityTheme = ""
    private lateinit var appBarMainBinding: AppBarMainBinding
    /**
     * Assigned in initViews. setPurchasePlansFromCatalyst reads it from an IO coroutine, so any
     * plan check must run after initViews has set it, or the lateinit access throws.
     */
    lateinit var billingViewModel: BillingViewModel
    private var currentBannerOverlay: FrameLayout? = null
    private var documentListFragment: DocumentListFragment? = null
    /**
     * The overflow popup that is open, if any. It is dismissed and cleared in onPause and onStop,
     * and a second tap on the overflow item closes it rather than stacking a new one.
     */
    private var documentListOverflowPopup: PopupWindow? = null
    /**
     * The fragment last chosen for display. showFragment2 and the show helpers set it, and
     * onNewIntent and onResume branch on its runtime type.
     */
    private var fragment: Fragment? = null
    private var i = 0
    /**
     * Read from the launch extras. Together with a nonzero FolderID extra, it makes onCreate open
     * that folder, going through the lock screen first when the folder is locked.
     */
    private var isComingFromShortcut: Boolean = false
    /**
     * Set by the first back press at the root of the home list. A second press while it is still
     * true exits. Each press also posts a three-second delayed reset.
     */
    private var isExitButtonClickedOnce: Boolean = false
    /**
     * Set in onUserLeaveHint when the user presses Home or opens recents. onResume then refreshes
     * the displayed fragment once and clears the flag.
     */
    private var isHomeOrTaskButtonPressed: Boolean = false
    private var isInFolder: Boolean = false
    private var isShowingOnBoarding: Boolean = false
    /**
     * Read from the launch extras. onCreateOptionsMenu expands the search view on the first menu
     * build and then sets this back to false, so later rebuilds leave search closed.
     */
    private var isToSearchFromShortcut: Boolean = false
    private lateinit var mBinding: ActivityNavigationDrawerBinding
    private var mCurrentMenuItem: MenuItem? = null
    /**
     * Set on every run of onCreateOptionsMenu to whichever menu was built. resetSearchMenu reads
     * it without a check, while onListRefreshed checks isInitialized first.
     */
    private lateinit var mMenu: Menu
    /**
     * Created lazily for the old-database step. Later uses only replace its text.
     */
    private var mProgressDialog: ProgressDialog? = null
    private var mToggle: ActionBarDrawerToggle? = null
    private var menuItemSearch: MenuItem? = null
    /**
     * The progress dialog used by PDF import and folder import. The WorkManager observer and the
     * companion accessor read it, and progress is applied only while it is non-null.
     */
    internal var migrationIndicator: ProgressIndicator? = null
    private var navAllDocsCount: CustomTextView? = null
    private var navAllReminderDocsCount: CustomTextView? = null
    private var navAllSignDocsCount: CustomTextView? = null
    /**
     * In onClick, its text decides whether the subscription screen opens with 1 (text present) or
     * 0 (empty).
     */
    private var navCurrentPlan: CustomTextView? = null
    private var newDocumentListFragment: NewDocumentListFragment? = null
    private var oldUserOnBoardingFragment: OldUserOnboardingFragment? = null
    private var onBoardingFragment: NewOnBoardingFragment? = null
    /**
     * This receiver and the other two below are created and registered in onResume only while
     * their field is null. They are unregistered and cleared only in onDestroy, so they stay
     * registered across pause and resume.
     */
    private var otpReceiver: BroadcastReceiver? = null
    /**
     * The item held back by the guest-mode prompt. It is dispatched again once the user confirms
     * leaving guest mode.
     */
    private var pendingMenuItem: MenuItem? = null
    /**
     * If this alert is showing when the configuration changes, onConfigurationChanged cancels it
     * and shows it again.
     */
    private var privacyAlert: PrivacyPolicyAlert? = null
    private var reminderReceiver: BroadcastReceiver? = null
    private var remindersFragment: RemindersFragment? = null
    private var searchView: SearchView? = null
    private var settingsFragment: NewSettingsFragment? = null
    private var signedDocumentsFragment: SignedDocumentsFragment? = null
    private var tagListFragment: TagsFragment? = null
    private var themeChangeReceiver: BroadcastReceiver? = null
    private lateinit var toolBarBinding: AppToolBarBinding
    private var trashFragment: TrashFragment? = null
    /**
     * Grid or list layout for the documents list. It is reloaded from preferences whenever the
     * list is shown again, and toggleGridMode persists each flip.
     */
    private var isGrid: Boolean = true
    private var isSwipeOpenEnabled: Boolean = true
    /**
     * False from onPause or onStop until the next onStart or onResume. The callbacks that act on
     * fragments check it so that they do nothing while the activity is in the background.
     */
    private var isActivityExists: Boolean = true

    val camScannerStorageUtils: CsImportManager.CamScannerStorageUtils by lazy {
        CsImportManager.CamScannerStorageUtils(this)
    }
    val pref: LocalPrefs by lazy { LocalPrefs(this) }
    private val planFetchHelper: PlanFetchFromServerHelper by lazy { PlanFetchFromServerHelper(this) }
    val paidPlanDetailsHelper: PaidPlanDetailsHelper by lazy { PaidPlanDetailsHelper }
    private val featureMetaDatahelper: FeatureMetaDataHelper by lazy { FeatureMetaDataHelper() }
    private val dynamicModuleManager: DynamicModuleManager by lazy { DynamicModuleManager(this) }
    private val googleDriveManager: GoogleDriveManager by lazy { GoogleDriveManager(this, null) }
    /**
     * Computed once per activity instance from the subscription manager's locale check. It decides
     * whether onCreate shows the forced free-trial banner (only when false) or applies the
     * install-year trial logic (only when true).
     */
    val isInLocale: Boolean by lazy { subscriptionManager.isIndianLocale }
    private val appUpdateManager: ZAppUpdateManager by lazy { ZAppUpdateManager(this) }

    /**
     * Fetched through getInstance on every access instead of being cached in a field.
     */
    val subscriptionManager: SubscriptionManager
        get() = SubscriptionManager.getInstance(this)

    fun getFragment(): Fragment? = fragment

    /**
     * Called once from onCreate on the IO scope. It starts OCR over existing pages with the first
     * engine that applies: ML Kit, then the language-based engine, then the installed module
     * engine.
     */
    private fun startOcrService() {
        val ocrExportDefault = subscriptionManager.getOcrExportFeature()
        // OCR is skipped only when both the OCR export feature and the search-through-document
        // feature are missing or disabled. Either one being enabled lets the method continue.
        if (ocrExportDefault == null || !ocrExportDefault.featureEnabled) {
            val searchFeature = subscriptionManager.searchThroughDocFeature
            if (searchFeature == null || !searchFeature.featureEnabled) {
                return
            }
        }
        // An available ML Kit language takes priority, so neither of the other engines starts when
        // it is present.
        if (ocrLanguageUtils.mlKitHasLanguage()) {
            GMlKitOcrDetection(applicationContext, null, null).startRecognize()
            return
        }
        // The language-based engine extracts text for unprocessed pages only while online. Offline
        // it does nothing, and the module engine below is not tried in its place.
        if (OcrLanguageUtils.isZlabsLanguage()) {
            if (isOnline()) {
                val scanOCRAsyncTask = ZlabsOcrUtils(this)
                scanOCRAsyncTask.extractTextForUnProcessedPages()
                return
            }
        } else {
            // The module engine runs only when the dynamic feature split named ocr_detection is
            // installed. Without that split, no OCR starts from this branch.
            val installedModules = dynamicModuleManager.getSplitInstallManager().installedModules
            if (installedModules.contains("ocr_detection")) {
                val scanEngine =
                    ZohoScanEngine.createInstance(applicationContext, null, getString(2131952662))
                // The receiver class is passed by its fully qualified name so the engine can
                // deliver results there. Both listeners only write debug logs.
                scanEngine.startModuleEngine(
                    applicationContext,
                    "com.zoho.scanner.ocr.receiver.ZDocScanReceiver",
                    object : ZohoScanEngine.ZDocScanModuleEngineListener {
                        override fun onModuleEngineStarted() {
                            Log.logDebug("OCRModuleListener", "OCR module engine started")
                        }
                    })
                scanEngine.startLogEngine(
                    applicationContext,
                    object : ZohoScanEngine.ZDocScanLogEngineListener {
                        override fun sendLogDetails(logDitails: String?) {
                            Log.logDebug("OCRLogListener", logDitails!!)
                        }
                    })
            }
        }
    }

    /**
     * Needs both a purchase token and a plan id; if either is null, it returns at once. With a
     * registered client id, cached purchases are checked against the plan id and the collected
     * SKUs go to SubscriptionManager. Without one, it only fetches and stores the Firebase
     * installation id when none is stored yet.
     */
    private fun setPurchasePlansFromCatalyst(purchaseToken: String?, purchasedPlanId: String?) {
        if (purchaseToken == null || purchasedPlanId == null) {
            return
        }
        var catalystUserId = appPreferences.getKeyForRegisteredClient()
        // A key of 0 means no registered client, which selects the Firebase branch at the bottom.
        if (catalystUserId != 0L) {
            val cachedPurchases = billingViewModel.getPurchaseDetails().orEmpty()
            val catalystSyncManager = CatalystSyncManager(this)
            Log.logDebug(IN_APP_PURCHASE_TAG, "Retrieving Purchase Plans Started")
            val purchasedPlans = ArrayList<String>()
            var shouldUpdatePlans = true
            // Four SKU cases are handled. The first SKU is always counted. The one-time product is
            // counted and may have its receipt uploaded. The two subscriptions fall through to the
            // online and offline checks below. Any other SKU is skipped.
            for (purchase in cachedPurchases) {
                Log.logDebug(IN_APP_PURCHASE_TAG, purchase.sku)
                // A purchase without a SKU is skipped without touching the plan list or the flag.
                val sku = purchase.sku ?: continue
                when (sku) {
                    "com.zoho.android.documentscanning" -> {
                        purchasedPlans.add(purchase.sku)
                        continue
                    }

                    "com.zoho.android.documentscanner.standard.ot" -> {
                        purchasedPlans.add(purchase.sku)
                        // The receipt is uploaded only while online, and only for the purchase
                        // that matches the stored plan id and has purchaseState 1. The SKU is
                        // counted either way.
                        if (isOnline() && purchasedPlanId == purchase.sku && purchase.data.purchaseState == 1) {
                            // userId is copied into a val so the launched coroutine captures a
                            // fixed value instead of the var.
                            val userId = catalystUserId
                            CoroutineScope(Dispatchers.IO).launch {
                                uploadPurchaseReceipt(catalystSyncManager, purchaseToken, userId, purchase)
                            }
                        }
                        continue
                    }

                    "com.zoho.android.documentscanner.standard.subscription.yearly",
                    "com.zoho.android.documentscanner.standard.subscription.monthly" -> {
                    }

                    else -> continue
                }
                Log.logDebug(IN_APP_PURCHASE_TAG, purchase.sku)
                // Online, a matching subscription in purchaseState 1 is uploaded on IO. After the
                // upload returns, its SKU is added and the plans are applied on the UI thread from
                // inside that coroutine. A subscription that does not match adds nothing.
                if (isOnline()) {
                    if (purchasedPlanId == purchase.sku && purchase.data.purchaseState == 1) {
                        Log.logDebug(IN_APP_PURCHASE_TAG, "Purchased Plan id : " + purchase.sku)
                        val userId = catalystUserId
                        CoroutineScope(Dispatchers.IO).launch {
                            uploadPurchaseReceipt(catalystSyncManager, purchaseToken, userId, purchase)
                            // This add runs on the IO thread after the upload, on the same list
                            // the loop and the final apply use.
                            purchasedPlans.add(purchase.sku)
                            runOnUiThread { subscriptionManager.setFeaturesBasedOnPlan(purchasedPlans) }
                        }
                    }
                } else {
                    Log.logDebug(IN_APP_PURCHASE_TAG, "No Internet Connection")
                    // Offline, a subscription counts only if the stored subscription state is set
                    // and the stored expiry time is still ahead of now. For example, an expiry of
                    // 1000 against a current time of 1500 drops the SKU.
                    if (appPreferences.isSubscriptionState()) {
                        // skuParts[1] is the second dot-separated segment of the SKU and appears
                        // only in the log lines below.
                        val skuParts = purchase.sku.split(".")
                        if (appPreferences.getSubsExpiryTime() <= Date().time) {
                            Log.logDebug(IN_APP_PURCHASE_TAG, "Product Expired : " + skuParts[1])
                            shouldUpdatePlans = true
                            continue
                        }
                        Log.logDebug(IN_APP_PURCHASE_TAG, "Product Purchased : " + skuParts[1])
                        purchasedPlans.add(purchase.sku)
                        shouldUpdatePlans = true
                        continue
                    }
                }
                // Only a subscription entry reaches this line: one that is online, or offline
                // without a stored subscription state. The final flag therefore follows the last
                // subscription entry processed. For example, an online monthly purchase leaves it
                // false and skips the apply after the loop. With no subscription entries, it stays
                // true.
                shouldUpdatePlans = false
            }
            // Applies everything collected on the UI thread, including first-group and one-time
            // SKUs added before any upload finishes.
            if (shouldUpdatePlans) {
                runOnUiThread { subscriptionManager.setFeaturesBasedOnPlan(purchasedPlans) }
                return
            }
        } else if (appPreferences.getFirebaseRegistrationId() == null) {
            // Asynchronous. The id is stored only when the task succeeds, so later calls try again
            // while the stored value is still null.
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    appPreferences.setFirebaseRegistrationId(task.result)
                }
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private fun dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    override fun onCreate(icicle: Bundle?) {
        // Orientation and the theme colour are read before super.onCreate. As a result,
        // activityTheme already equals the current colour when onThemeChanged runs below, and the
        // app theme is not reapplied then.
        setOrientationBasedOnDeviceType()
        activityTheme = ThemeUtils.getThemeColor(this)
        super.onCreate(icicle)
        mBinding = ActivityNavigationDrawerBinding.inflate(layoutInflater)
        appBarMainBinding = mBinding.appBarMain
        toolBarBinding = appBarMainBinding.mainToolbar
        setContentView(mBinding.root)
        mBinding.root.background = ColorUtils.getThemeBackgroundDrawable(this)

        // set a Toolbar to replace the ActionBar
        setSupportActionBar(toolBarBinding.toolBar)
        // Must come after the bindings are inflated, because it uses mBinding and toolBarBinding.
        // Here it sets the background and toolbar tints for the current theme.
        onThemeChanged("themeChanged")

        appUpdateManager.checkFlexibleInAppUpdate(this)
        val work =
            OneTimeWorkRequest.Builder(FileSizeCalculationManager::class.java).setInputData(
                workDataOf("ExistingFile" to true)
            ).build()
        // KEEP leaves an unfinished job with the same unique name in place. Repeated launches
        // therefore do not queue a second size calculation while one is pending or running.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "Exist",
            ExistingWorkPolicy.KEEP,
            work
        )
        // Runs the OCR start-up off the main thread, on the activity's IO scope.
        ioCoroutineScope.launch {
            startOcrService()
        }
        //region Create and register shortcuts in the UI menu
        val shortcuts = mutableListOf<ShortcutInfo>()

        // camera scanning shortcut
        val scanIntent = Intent(this, CameraViewActivity::class.java)
        // Each shortcut intent carries a boolean extra naming where it came from, and sets an
        // action, which ShortcutInfo requires of its intents.
        scanIntent.putExtra("isScanFromShortcut", true)
        scanIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        scanIntent.action = Intent.ACTION_MAIN
        var shortLabel = resources.getString(2131952907)
        var longLabel = resources.getString(2131952906)
        val scanDocuments = ShortcutUtils.createShortcutInfo(
            this,
            scanIntent,
            2131755010,
            "ScanDocuments",
            shortLabel,
            longLabel
        )
        shortcuts.add(scanDocuments)

        // search shortcut
        val searchIntent = Intent(this, DocumentListActivity::class.java)
        // The target is this activity. onCreate reads isSearchFromShortcut back into
        // isToSearchFromShortcut, and the first menu build then opens search.
        searchIntent.putExtra("isSearchFromShortcut", true)
        searchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        searchIntent.action = Intent.ACTION_MAIN
        var shortSearchLabel = resources.getString(2131952920)
        var longSearchLabel = resources.getString(2131952920)
        val searchDocuments = ShortcutUtils.createShortcutInfo(
            this,
            searchIntent,
            2131755018,
            "SearchDocuments",
            shortSearchLabel,
            longSearchLabel
        )

        // feedback shortcut
        val feedbackIntent = Intent(this, ZFeedbackActivity::class.java)
        feedbackIntent.putExtra("isFeedbackFromShortcut", true)
        feedbackIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        feedbackIntent.action = Intent.ACTION_MAIN
        var shortFeedbackLabel = resources.getString(2131952277)
        var longFeedbackLabel = resources.getString(2131952277)
        // The list order is scan, search, feedback. The search entry is added here, after the
        // feedback intent is built but before its ShortcutInfo is created.
        shortcuts.add(searchDocuments)
        val feedbackShortcut = ShortcutUtils.createShortcutInfo(
            this,
            feedbackIntent,
            2131231258,
            "FeedbackShortcut",
            shortFeedbackLabel,
            longFeedbackLabel
        )
        shortcuts.add(feedbackShortcut)
        // Assigning dynamicShortcuts replaces the whole published set, so each launch republishes
        // the same three entries.
        this.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts =
            shortcuts.toMutableList()
        //endregion

        CoroutineScope(Dispatchers.IO).launch {
            FunctionalHelper.startAutoUploadingListener(this@DocumentListActivity)
        }

        // Both sync flags are cleared on every creation and again in onDestroy.
        appPreferences.setTagsNeedsToBeSynced(false)
        appPreferences.setFoldersNeedsToBeSynced(false)

        CoroutineScope(Dispatchers.IO).launch {
            ZLoginHelper.initializeAuth(applicationContext as DocScanApplication)
        }

        val userPurchasedPlans = subscriptionManager.userPurchasedPlans

        // The forced trial banner needs all of the following: isInLocale false, an eligible trial
        // date, no migration enabled, finished onboarding, and, checked next, an empty
        // purchased-plans string. Its result returns under REQUEST_CODE_IS_PURCHASED.
        if (!isInLocale && appPreferences.isIntroFreeTrialEligibleDate() && !appPreferences.isCsMigrationEnabled() && !appPreferences.getShowOnBoardingPreference()) {

            if (TextUtils.isEmpty(userPurchasedPlans)) {
                val intent = Intent(this, ShowBannerActivity::class.java)
                intent.putExtra(
                    "fragmentToBeShowedInBanner",
                    "One_Time_Free_trial_Fragment"
                )
                startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
                // The trial date is recorded as soon as the banner is launched, not when it
                // closes.
                appPreferences.setLatestForcedFreeTrialDate()
            }

        }

        val storageUtils = StorageUtils(this@DocumentListActivity)
        // With external storage switched on, the info dialog shows when no SD card is found, or
        // when a card is found but not configured.
        if (appPreferences.getSwitchExternalStorage()) {
            if (storageUtils.getSdCardInfo() != null) {
                if (!storageUtils.isSdCardConfigured()) {
                    showInfoDialog()
                }
            } else {
                showInfoDialog()
            }
        }

        // Existing users who have finished onboarding see the annotation banner once, and the flag
        // is set before the banner launches. Fresh installs and users still in onboarding only get
        // the flag, so they never see the banner.
        if (!appPreferences.getShowOnBoardingPreference() && !isFirstInstalled() && !appPreferences.getNewSignFeatureMigrated()) {
            val intent = Intent(this, ShowBannerActivity::class.java)
            appPreferences.setNewSignFeatureMigrated()
            intent.putExtra("fragmentToBeShowedInBanner", "annotation_banner_fragment")
            startActivity(intent)
        } else if (isFirstInstalled() || appPreferences.getShowOnBoardingPreference()) {
            appPreferences.setNewSignFeatureMigrated()
        }

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Total RAM in GiB picks the OCR level. For example, 8 GiB gives 5, 6 GiB gives 4 and 4
        // GiB gives 3. Under 3.5 GiB nothing is written, so any stored level stays as it was.
        val totalMemoryGiB = memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024)
        if (totalMemoryGiB >= 7.5) {
            appPreferences.setOCRSpastic(5)
        } else if (totalMemoryGiB >= 5.5) {
            appPreferences.setOCRSpastic(4)
        } else if (totalMemoryGiB >= 3.5) {
            appPreferences.setOCRSpastic(3)
        }

        checkAndAskForScopeEnhancement()

        CoroutineScope(Dispatchers.IO).launch {
            // Loads OCR languages in the background. The listener is empty, so the loaded list is
            // discarded here.
            OcrLanguageHelper().fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener {
                override fun onLanguageLoaded(languageList: List<OcrLanguage>?) {}
            })
        }

        PurchaseMigrator(this, this).checkAndMigratePurchases()

        // A fresh UUID tags this one config request. It is logged and passed to both the listener
        // and the executor so their logs can be matched.
        val requestId = UUID.randomUUID().toString()
        Log.logDebug("DocScanSync", "API CALL : getLatestAIConfig, REQUEST ID : $requestId")
        val executor = SyncExecutor(this@DocumentListActivity)
        // The AI config's flags (document detection, summary, business card) go to the preferences.
        val onListener = GetLatestAIConfigSyncListener(requestId, this@DocumentListActivity)
        // Logged-in users make the call with their user details fetched asynchronously. Everyone
        // else makes it without them.
        if (ZLoginHelper.isSignedIn(this)) {
            ZLoginHelper.getBDTData(DocScanApplication.getAppContext(), LatestAIConfigListener(executor, onListener, requestId))
        } else {
            executor.getConfigFeatures(null, onListener, requestId)
        }

        // In the locale case, the paid trial ends one calendar year after first install. The end
        // date is computed once and stored, while the expired flag is recomputed on every
        // creation.
        if (isInLocale) {
            var firstInstallTime: Long
            try {
                firstInstallTime =
                    packageManager.getPackageInfo(packageName, 0).firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                android.util.Log.d("Installed App Time", e.message!!)
                firstInstallTime = 0L
            }
            // If the package lookup fails, the install time is 0, which skips the trial logic
            // entirely.
            if (firstInstallTime != 0L) {
                var paidPremiumTrialDate = appPreferences.getPaidPremiumTrialDate()
                if (paidPremiumTrialDate == 0L) {
                    val calendar = Calendar.getInstance()
                    calendar.setTime(Date(firstInstallTime))
                    calendar.add(Calendar.YEAR, 1)
                    // An install time T gives T plus one calendar year. Calendar adjusts an
                    // install on a leap day to the last day of February in the following year.
                    paidPremiumTrialDate = calendar.getTimeInMillis()
                    appPreferences.setPaidPremiumTrialDate(paidPremiumTrialDate)
                }
                appPreferences.setIsPremiumExpired(paidPremiumTrialDate < Date().time)
                if (appPreferences.getIsPremiumExpired()) {
                    // An expired trial resets the scan OCR type to 0 on every creation, not only
                    // the first time it expires.
                    appPreferences.setScanOCRType(0)
                }
            }
        }

        // Extras are read only when present. A plain launch leaves both shortcut flags false.
        if (intent.extras != null) {
            val extras = intent.extras
            isComingFromShortcut = extras!!.getBoolean("isFromShortcut", false)
            val isFolderAloneLocked = extras.getBoolean("isFolderAloneLocked", false)
            isToSearchFromShortcut = extras.getBoolean("isSearchFromShortcut", false)
            // Opening a folder needs both isFromShortcut and a nonzero FolderID; 0 is the default
            // used when the extra is missing.
            if (isComingFromShortcut && intent.getLongExtra("FolderID", 0) != 0L) {

                // A locked folder goes through AppLockActivity first. On RESULT_OK, the
                // REQUEST_CODE_UNLOCK_FILES branch of onActivityResult opens the folder.
                if (isFolderAloneLocked) {
                    val lockIntent = Intent(this, AppLockActivity::class.java)
                    lockIntent.putExtra(AppLockConstants.FOLDER_OR_DOCUMENT_LOCKED, true)
                    lockIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_NO_ANIMATION
                            or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    lockIntent.putExtra(
                        AppLockConstants.KEY_IS_PASSCODE_LOCK,
                        AppLockPreferences.getInstance(this).isPassCodeLock
                    )
                    startActivityForResult(lockIntent, DocScannerConstants.REQUEST_CODE_UNLOCK_FILES)
                } else {
                    openFolderContent()
                }
            }
        }

        if (isToSearchFromShortcut) {
            Analytics.trackEvent(ZAEvents.APP_SHORTCUT.SEARCH_ACTION_SELECT)
        }

        isGrid = appPreferences.getGridPreference()

        // A tap first clears an active selection. Otherwise it opens settings when the home list
        // is visible with search collapsed. In every other case it behaves like a back press.
        toolBarBinding.toolBar.setNavigationOnClickListener {
            val allDocsFragment = newDocumentListFragment
            if (allDocsFragment != null && allDocsFragment.isVisible && allDocsFragment.hasSelectedItems()) {
                newDocumentListFragment?.clearSelection()
                return@setNavigationOnClickListener
            }
            if (newDocumentListFragment != null && newDocumentListFragment!!.isVisible
                && searchView != null && searchView!!.isIconified
            ) {
                startActivity(Intent(this, SettingsActivityV2::class.java))
                return@setNavigationOnClickListener
            }
            onBackPressed()
        }
        // This icon resource is the one setNavigationIcon swaps for the user's profile picture
        // when one is available.
        setNavigationIcon(2131231979)
        (applicationContext as DocScanApplication).setServiceActivityContext(this)

        // Upgrade steps run until the stored version reaches 2, one increment per pass. Starting
        // at 0 the loop makes two passes, starting at 1 it makes one, and at 2 or more only the
        // else branch's initViews runs.
        if (appPreferences.getLatestVersion() < 2) {
            while (appPreferences.getLatestVersion() < 2) {
                if (appPreferences.getLatestVersion() == 0) {
                    // The old database is opened read-only and closed at once only to learn
                    // whether it exists and opens. sqLiteDb stays non-null after close, and that
                    // marks the case.
                    var sqLiteDb: SQLiteDatabase? = null
                    try {
                        val dbPath = "data/data/$packageName/databases/DocScan.db"
                        val dbFile = File(dbPath)
                        if (dbFile.exists() && !dbFile.isDirectory) {
                            sqLiteDb =
                                SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
                            sqLiteDb.close()
                        }
                    } catch (e: SQLiteException) {
                        Log.logWarning("Old DB Migration Error ", e.message.toString())
                    }
                    // With an old database present, the progress dialog is shown and then
                    // dismissed on Main, and this pass does not call initViews.
                    if (sqLiteDb != null) {
                        val progressDialogMessage = getString(2131952504)
                        if (mProgressDialog == null) {
                            mProgressDialog =
                                ProgressDialog(
                                    this,
                                    progressDialogMessage
                                )
                        } else {
                            mProgressDialog!!.setProgressText(progressDialogMessage)
                        }
                        mProgressDialog!!.show()
                        // The old database's copy into DocScannerDatabase (another version's
                        // startMigrationFromOldToNewDB) is not in this tree, so nothing is copied;
                        // the dialog is dismissed on Main.
                        ioCoroutineScope.launch {
                            withContext(Dispatchers.Main) {
                                dismissProgressDialog()
                            }
                        }
                    } else {
                        initViews()
                    }
                } else {
                    initViews()
                }
                // The version is incremented after each pass whichever branch ran, which is what
                // ends the loop.
                appPreferences.setLatestVersion(appPreferences.getLatestVersion() + 1)
            }
        } else {
            initViews()
        }
        // Landscape at start hides the title views.
        hideTitleViews(resources.configuration.orientation)

        subscriptionManager.resetPurchasedPlans()
    }

    /**
     * Only hides. In portrait nothing changes here, so views hidden earlier in landscape stay
     * hidden until other code shows them.
     */
    fun hideTitleViews(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolBarBinding.titleTextView.visibility = View.GONE
            toolBarBinding.titleEditText.visibility = View.GONE
        }
    }

    /**
     * Makes sure a Firebase installation id gets stored, then, on IO, reads the stored receipt and
     * applies the user's plans. billingViewModel must already be set by initViews.
     */
    fun checkForCurrentUserPlan() {

        if (appPreferences.getFirebaseRegistrationId() == null) {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    appPreferences.setFirebaseRegistrationId(task.result)
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // The stored store receipt holds the purchase token and the purchased plan id.
            val receipt = userPreferences.getPurchaseReceipt()?.let {
                Gson().fromJson(it, APISubscription::class.java)?.subscriptionData?.receiptJson
            }
            setPurchasePlansFromCatalyst(receipt?.purchaseToken, receipt?.productId)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isHomeOrTaskButtonPressed = true
    }

    /**
     * Detaches this activity as the drive listener so callbacks stop while paused. onResume
     * reattaches it only while a drive retrieve is unfinished.
     */
    override fun onPause() {
        GoogleDriveManager.setDriveListener(null)
        isActivityExists = false
        if (documentListOverflowPopup != null) {
            documentListOverflowPopup!!.dismiss()
        }
        documentListOverflowPopup = null
        if (!isHomeOrTaskButtonPressed) {
            isHomeOrTaskButtonPressed = false
        }
        super.onPause()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onFolderOrDocumentRetrieved() {
        if (isActivityExists) {
            newDocumentListFragment?.isHidden
        }
    }

    /**
     * The privacy alert is cancelled and shown again so it is rebuilt for the new configuration.
     * initViews then reruns the choice between onboarding and the home screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (privacyAlert != null && privacyAlert!!.isDialogShowing) {
            privacyAlert!!.cancelDialog()
            privacyAlert!!.showAlertDialog(this)
        }
        hideTitleViews(newConfig.orientation)
        invalidateOptionsMenu()
        initViews()
    }

    /**
     * Behaviour depends on the fragment last shown. An onboarding fragment whose onboarding has
     * finished moves to the home screen and rechecks the plan. The document list handles logout.
     * Reminders and tags refresh their content.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragment = this.fragment
        if (fragment is NewOnBoardingFragment) {
            if (!appPreferences.getShowOnBoardingPreference()) {
                toolBarBinding.toolBar.visibility = View.VISIBLE
                setToolBarTheme(toolBarBinding.toolBar, appPreferences.getShowOnBoardingPreference())
                Log.logDebug(
                    "DocScanSync",
                    "getAppPreferences().getShowOnBoardingPreference() ; " + appPreferences.getShowOnBoardingPreference()
                )
                setupHomeScreen()
                isShowingOnBoarding = appPreferences.getShowOnBoardingPreference()
                Log.logDebug("DocScanSync", "CheckForCurrentUserPlan called onNewIntent")
                checkForCurrentUserPlan()
                return
            }
        } else if (fragment is OldUserOnboardingFragment) {
            if (!appPreferences.getShowOnBoardingPreference()) {
                toolBarBinding.toolBar.visibility = View.VISIBLE
                setToolBarTheme(toolBarBinding.toolBar, appPreferences.getShowOnBoardingPreference())
                Log.logDebug(
                    "DocScanSync",
                    "getAppPreferences().getShowOnBoardingPreference() ; " + appPreferences.getShowOnBoardingPreference()
                )
                setupHomeScreen()
                isShowingOnBoarding = appPreferences.getShowOnBoardingPreference()
                Log.logDebug("DocScanSync", "CheckForCurrentUserPlan called onNewIntent")
                checkForCurrentUserPlan()
                return
            }
        } else if (fragment is NewDocumentListFragment) {
            // Without the logout extra, nothing else happens for the document list.
            if (!intent.hasExtra("isLoggedOut")) {
                intent.getParcelableExtra<Document>("newlyCreatedDocumentInFolder")
                return
            }
            // Logout drops every cached fragment reference so each one is rebuilt later, empties
            // the back stack and returns to onboarding with the toolbar hidden.
            if (intent.getBooleanExtra("isLoggedOut", false)) {
                toolBarBinding.toolBar.visibility = View.GONE
                isShowingOnBoarding = true
                trashFragment = null
                tagListFragment = null
                settingsFragment = null
                remindersFragment = null
                newDocumentListFragment = null
                signedDocumentsFragment = null
                oldUserOnBoardingFragment = null
                onBoardingFragment = null
                val fragmentManager = supportFragmentManager
                // popBackStack is asynchronous, so each call only queues one pop. The loop queues
                // one pop per entry present at this moment.
                for (i in 0 until fragmentManager.backStackEntryCount) {
                    fragmentManager.popBackStack()
                }
                if (!DisplayUtils.isTablet(this)) {
                    // 1 is the portrait orientation constant. Phones are held in portrait during
                    // onboarding, while tablets keep their orientation.
                    requestedOrientation = 1
                }
                // onBoardingFragment was cleared above, so this always shows a new onboarding
                // fragment. Passing true keeps the visible fragment from being hidden in that
                // transaction.
                if (onBoardingFragment == null) {
                    showFragment2(ON_BOARDING_FRAGMENT_TAG, true)
                    return
                }
            }
        } else if (fragment is RemindersFragment) {
            fragment.updateFragmentsActivity()
            return
        } else if (fragment is TagsFragment) {
            fragment.showAllTags()
        }
    }

    /**
     * Works on fragments that are already added. It shows newFragment with an enter animation and
     * hides the fragment HideFragmentSupport reports as not hidden. Callers pass a fragment that
     * is currently hidden, so the one found is the previously visible one. Nothing happens while
     * the activity is finishing.
     */
    fun showFragmentWithTransition(newFragment: Fragment) {

        if (isFinishing) {
            return
        }

        val hideFragmentSupport = hideFragmentSupport()

        val fragmentManager = supportFragmentManager
        newFragment.setMenuVisibility(true)
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            2130771980,
            0, 0, 0
        )
        transaction.show(newFragment)
        // Hide the current Fragment
        if (hideFragmentSupport.getGoingToHideFragment() != null) {
            transaction.hide(hideFragmentSupport.getGoingToHideFragment()!!)
        }
        // commitAllowingStateLoss lets the commit run after onSaveInstanceState without throwing.
        // The change may then be lost if the state is restored later.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Selects the fragment for fragmentName, creating it on first use, stores it in fragment, and
     * then adds or shows it in the content frame. An unknown name leaves fragment unchanged, so
     * that earlier fragment is shown again.
     */
    fun showFragment2(fragmentName: String, isAllowStateLoss: Boolean) {

        // An enter animation of 0 means none. Only the move from new-user onboarding to the
        // document list gets one.
        var customAnim = 0
        val hideFragmentSupport = hideFragmentSupport()
        when (fragmentName) {
            ON_BOARDING_FRAGMENT_TAG -> {
                if (onBoardingFragment == null) {
                    onBoardingFragment = NewOnBoardingFragment()
                }
                fragment = onBoardingFragment
            }

            ALL_DOC_FRAGMENT_TAG -> {
                if (hideFragmentSupport.getCurrentFragment() is NewOnBoardingFragment) {
                    customAnim = 2130772062
                }
                if (newDocumentListFragment == null) {
                    // After recreation, the fragment manager may still hold the document list
                    // under its tag. Reusing that instance avoids adding a second copy to the
                    // container.
                    val fragmentByTag = supportFragmentManager.findFragmentByTag(ALL_DOC_FRAGMENT_TAG)
                    newDocumentListFragment =
                        if (fragmentByTag is NewDocumentListFragment) fragmentByTag else NewDocumentListFragment()
                }
                fragment = newDocumentListFragment
            }

            SETTINGS_FRAGMENT_TAG -> {
                if (settingsFragment == null) {
                    settingsFragment = NewSettingsFragment()
                }
                fragment = settingsFragment
            }

            TRASH_FRAGMENT_TAG -> {
                if (trashFragment == null) {
                    trashFragment = TrashFragment()
                }
                fragment = trashFragment
            }

            TAG_LIST_FRAGMENT_TAG -> {
                if (tagListFragment == null) {
                    tagListFragment = TagsFragment()
                }
                fragment = tagListFragment
            }

            OLD_USER_ON_BOARDING_FRAGMENT_TAG -> {
                if (oldUserOnBoardingFragment == null) {
                    oldUserOnBoardingFragment = OldUserOnboardingFragment()
                }
                fragment = oldUserOnBoardingFragment
            }

            REMINDERS_FRAGMENT_TAG -> {
                if (remindersFragment == null) {
                    remindersFragment = RemindersFragment()
                }
                fragment = remindersFragment
            }

            SIGN_DOC_FRAGMENT_TAG -> {
                if (signedDocumentsFragment == null) {
                    signedDocumentsFragment = SignedDocumentsFragment()
                }
                fragment = signedDocumentsFragment
            }
        }

        // This can only return when no fragment was ever selected and the name is unknown.
        val frag = fragment ?: return
        val display = hideFragmentSupport.getCurrentFragment()
        val hideAnimation = hideFragmentSupport.getHideAnimation()
        val containerViewId = appBarMainBinding.contentFrame.id
        // An empty name or a finishing activity commits nothing, although the fragment field has
        // already been updated above.
        if (isFinishing || TextUtils.isEmpty(fragmentName)) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            customAnim,
            hideAnimation,
            0,
            0
        ) // custom animation
        frag.setMenuVisibility(true)

        // A fragment is added, with fragmentName as its tag, only the first time. After that it is
        // shown.
        if (frag.isAdded) {
            transaction.show(frag)
        } else {
            transaction.add(containerViewId, frag, fragmentName)
        }
        // When isAllowStateLoss is true, the displayed fragment is left as it is. The logout path
        // in onNewIntent passes true.
        if (display != null && !isAllowStateLoss) {
            transaction.hide(display)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Finds the fragment to hide by checking, in this order: trash, documents, reminders, signed
     * documents, tags, onboarding and old-user onboarding. The first one that is not hidden wins.
     * Only the two onboarding fragments also set an exit animation. If none is found, the holder
     * keeps null and 0.
     */
    fun hideFragmentSupport(): HideFragmentSupport {
        val hideFragmentSupport = HideFragmentSupport()
        if (trashFragment != null && !trashFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(trashFragment!!)
        } else if (newDocumentListFragment != null && !newDocumentListFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(newDocumentListFragment!!)
        } else if (remindersFragment != null && !remindersFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(remindersFragment!!)
        } else if (signedDocumentsFragment != null && !signedDocumentsFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(signedDocumentsFragment!!)
        } else if (tagListFragment != null && !tagListFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(tagListFragment!!)
        } else if (onBoardingFragment != null && !onBoardingFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(onBoardingFragment!!)
            hideFragmentSupport.setOnBoardingHideAnimation()
        } else if (oldUserOnBoardingFragment != null && !oldUserOnBoardingFragment!!.isHidden) {
            hideFragmentSupport.setGoingToHideFragment(oldUserOnBoardingFragment!!)
            hideFragmentSupport.setOnBoardingHideAnimation()
        }
        return hideFragmentSupport
    }

    /**
     * The same title goes to both the read-only view and the edit field, and the view's background
     * is removed.
     */
    fun setToolbarTitle(title: String) {
        toolBarBinding.titleTextView.text = title
        toolBarBinding.titleTextView.background = null
        toolBarBinding.titleEditText.setText(title)
    }

    /**
     * Tints the icon and sizes it through createCircularDrawable. The drawer icon is replaced by
     * the signed-in user's picture when that file exists and decodes. Any failure along that path
     * falls back to the tinted resource.
     */
    fun setNavigationIcon(iconResId: Int) {
        val iconColor = ColorUtils.resolveThemeAttr(this@DocumentListActivity, 2130969639, 2131099727)
        var circularDrawable: Drawable? = null

        // The drawer icon is replaced by the user's profile picture when one is available
        if (iconResId == 2131231979) {
            val userData = ZLoginHelper.getCurrentUser(this)
            var circularPicture: Drawable? = null

            if (userData != null) {
                val picturePath = ZLoginHelper.getProfilePicPath(this, userData)
                if (File(picturePath).exists()) {
                    val bmImg = BitmapFactory.decodeFile(picturePath)
                    if (bmImg != null) {
                        circularPicture = getCircularBitmap(bmImg)
                    }
                }
            }

            if (circularPicture != null) {
                toolBarBinding.toolBar.setNavigationIcon(createCircularDrawable(circularPicture))
                return
            }
        }

        val navDrawableIcon = getDrawable(iconResId)
        if (navDrawableIcon != null) {
            navDrawableIcon.setTint(iconColor)
            circularDrawable = createCircularDrawable(navDrawableIcon)
        }
        // If getDrawable returned null, this clears the toolbar's navigation icon.
        toolBarBinding.toolBar.setNavigationIcon(circularDrawable)
    }

    /**
     * Draws the drawable into a square bitmap 25dp on each side; at density 3 that is 75 px.
     * coerceAtLeast(1) keeps createBitmap from being given 0 at very low densities.
     */
    fun createCircularDrawable(drawable: Drawable): BitmapDrawable {
        val density = resources.displayMetrics.density
        val sizeInDp = 25
        val sizeInPixels = (sizeInDp * density).toInt().coerceAtLeast(1)

        val bitmap = Bitmap.createBitmap(sizeInPixels, sizeInPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, sizeInPixels, sizeInPixels)
        drawable.draw(canvas)

        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Crops the centre to a square and paints it as a circle through a clamped shader. Example: a
     * 400x300 image gives side 300, crop offset x 50 and y 0, and a circle of radius 150.
     */
    private fun getCircularBitmap(bitmap: Bitmap): Drawable {
        val targetSize = Math.min(bitmap.width, bitmap.height)
        val x = (bitmap.width - targetSize) / 2
        val y = (bitmap.height - targetSize) / 2
        val squaredBitmap = Bitmap.createBitmap(bitmap, x, y, targetSize, targetSize)

        val circularBitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(circularBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        paint.shader = BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = targetSize / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        return BitmapDrawable(resources, circularBitmap)
    }

    /**
     * Restores the search item's icon, the drawer icon and the list's FAB and bottom bar after
     * search closes. It reads mMenu, so the options menu must already have been created.
     */
    fun resetSearchMenu() {
        mMenu.findItem(2131362630).setIcon(getDrawable(2131231775))
        setNavigationIcon(2131231979)
        showHamburgerFromBackArrow(true)
        newDocumentListFragment?.setFabAndBottomNavigationVisible(true)
    }

    /**
     * A non-cancelable notice with one dismiss button, shown at start when external storage is on
     * but the card is missing or unconfigured.
     */
    fun showInfoDialog() {
        val alertDialogBuilder =
            AlertDialog.Builder(this@DocumentListActivity)
        alertDialogBuilder.setMessage(this.resources.getString(2131952159)).setCancelable(
            false
        )
            .setPositiveButton(
                this.resources.getString(2131952671)
            ) { dialog, _ -> dialog.dismiss() }

        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * Called whenever the home list should appear. It unlocks the drawer, sets the title font,
     * runs the root check, handles an incoming link, and then shows the document list.
     */
    fun setupHomeScreen() {
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        setToolbarTitle("")
        setToolbarTitle("")
        val toolbar = toolBarBinding.toolBar
        // Iterate over the toolbar to find a child TextView
        val childCount = toolbar.childCount
        // Stops at the first TextView child, so only one title view gets the font. getChildAt
        // returns null past the last index, and null fails the type check.
        for (i in 0..childCount) {
            if (toolBarBinding.toolBar.getChildAt(i) is TextView) {
                val currentView =
                    toolBarBinding.toolBar.getChildAt(i) as TextView
                val typeface = Typeface.createFromAsset(
                    assets, "fonts/" + this.resources.getString(2131952020)
                )
                currentView.setTypeface(typeface)
                break
            }
        }

        // Root detection: test-keys build, known su binaries, or a resolvable "su" command
        var isRooted = false
        try {
            val buildTags = Build.TAGS
            if (buildTags != null && buildTags.contains("test-keys")) {
                isRooted = true
            }
        } catch (e: Exception) {
        }
        if (!isRooted) {
            try {
                val suPaths = arrayOf(
                    "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
                )
                for (suPath in suPaths) {
                    if (File(suPath).exists()) {
                        isRooted = true
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }
        if (!isRooted) {
            var process: Process? = null
            try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                val reader = BufferedReader(InputStreamReader(process!!.inputStream))
                // Any output line at all from the lookup counts as found.
                isRooted = reader.readLine() != null
            } catch (e: Throwable) {
                isRooted = false
            } finally {
                // The process is destroyed whether or not the read succeeded.
                process?.destroy()
            }
        }
        if (isRooted) {
            Toast.makeText(this, getString(2131952815), Toast.LENGTH_SHORT).show()
        }

        val extras = intent.extras
        // The link data must be present whenever this extra is true. Its action and zuId query
        // parameters decide what happens next.
        if (extras != null && extras.getBoolean("isFromZillum", false)) {
            val uri: Uri = intent.data!!
            val action = uri.getQueryParameter("action")
            val zuId = uri.getQueryParameter("zuId")
            IAMOAuth2SDK.getInstance(this)
            if (action == "open") {
                if (ZLoginHelper.isSignedIn(this@DocumentListActivity)) {
                    val userData = ZLoginHelper.getCurrentUser(this@DocumentListActivity)
                    // Only a signed-in user whose zuid matches the link's zuId is marked. A
                    // mismatch, or no sign-in, shows the same error dialog.
                    if (zuId == userData?.zuid) {
                        pref.setZohoZillumUser(true)
                        val savedDate = Date()
                        savedDate.time = userPreferences.getPreferences().getLong("lastZsignGrantedTime", 0L)
                        val date = Calendar.getInstance().time
                        // Check the date is passed with one day or not
                        if (isAtLeastOneDayApart(savedDate, date)) {
                            val cal = Calendar.getInstance()
                            cal.setTime(savedDate)
                            cal.add(Calendar.DATE, -1)
                            userPreferences.saveLong(cal.time.time, "lastZsignGrantedTime")
                        }
                    } else {
                        showErrorDialog(this.resources.getString(2131952008))
                    }
                } else {
                    showErrorDialog(this.resources.getString(2131952008))
                }
            }
        }
        // The first call creates and adds the list. An existing list that is hidden is shown
        // again, with its sort and layout reapplied from preferences. A list that is already
        // visible is left alone.
        if (newDocumentListFragment == null) {
            showFragment2(ALL_DOC_FRAGMENT_TAG, false)
        } else if (newDocumentListFragment!!.isHidden) {
            isGrid = appPreferences.getGridPreference()
            val allDocFragment: Fragment = newDocumentListFragment!!
            appPreferences.getShowOnBoardingPreference()
            showFragmentWithTransition(allDocFragment)
            fragment = newDocumentListFragment
            if (newDocumentListFragment != null) {
                newDocumentListFragment!!.applySortAndLayout(
                    appPreferences.getSortPreference(),
                    appPreferences.getSortOrderPreference(),
                    isGrid
                )
            }
        }
    }

    /**
     * Same layout as showInfoDialog, but with the caller's message, and the button cancels the
     * dialog.
     */
    fun showErrorDialog(dialogueText: String) {
        val alertDialogBuilder =
            AlertDialog.Builder(this@DocumentListActivity)
        alertDialogBuilder.setMessage(dialogueText).setCancelable(
            false
        )
            .setPositiveButton(
                this.resources.getString(2131952383)
            ) { dialog, _ -> dialog.cancel() }

        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * Shows the document list with its title. An existing hidden list reloads isGrid and reapplies
     * the stored sort. The back icon is shown in every case, including when the list was already
     * visible.
     */
    fun showAllDocuments() {
        setToolbarTitle(this.resources.getString(2131951688))
        if (newDocumentListFragment == null) {
            showFragment2(ALL_DOC_FRAGMENT_TAG, false)
        } else if (newDocumentListFragment!!.isHidden) {
            isGrid = appPreferences.getGridPreference()
            fragment = newDocumentListFragment
            showFragmentWithTransition(newDocumentListFragment!!)
            if (newDocumentListFragment != null) {
                newDocumentListFragment!!.applySortAndLayout(
                    appPreferences.getSortPreference(),
                    appPreferences.getSortOrderPreference(),
                    isGrid
                )
            }
        }
        showBackNavigationIcon()
    }

    /**
     * Tags follow the same pattern: created on the first call, and otherwise shown again and
     * reloaded through showAllTags if hidden.
     */
    private fun showTagsFragment() {
        Analytics.trackEvent(ZAEvents.NAVIGATION_VIEW.TAGS_SELECT)
        setToolbarTitle(this.resources.getString(2131953066))
        if (tagListFragment == null) {
            showFragment2(TAG_LIST_FRAGMENT_TAG, false)
        } else if (tagListFragment!!.isHidden) {
            fragment = tagListFragment
            showFragmentWithTransition(tagListFragment!!)
            tagListFragment!!.showAllTags()
        }
        showBackNavigationIcon()
    }

    /**
     * Trash follows the same pattern and is refreshed whenever it is shown again.
     */
    fun showTrashFragment() {
        Analytics.trackEvent(ZAEvents.NAVIGATION_VIEW.TRASH_SELECT)
        setToolbarTitle(this.resources.getString(2131953108))
        if (trashFragment == null) {
            showFragment2(TRASH_FRAGMENT_TAG, false)
        } else if (trashFragment!!.isHidden) {
            fragment = trashFragment
            showFragmentWithTransition(trashFragment!!)
            trashFragment!!.refreshTrash()
        }
        showBackNavigationIcon()
    }

    /**
     * Forwards the folder extras this activity was launched with. Request code 6 routes the result
     * back to the document list fragment in onActivityResult.
     */
    fun openFolderContent() {
        val intent = Intent(this, FolderContentActivity::class.java)
        intent.putExtra("FolderName", this.intent.getStringExtra("FolderName"))
        intent.putExtra("isFolderAloneLocked", this.intent.getBooleanExtra("isFolderAloneLocked", false))
        intent.putExtra("FolderID", this.intent.getLongExtra("FolderID", 0))
        intent.putExtra("isFromShortcut", true)
        startActivityForResult(intent, 6)
    }

    private fun updateViewModeHighlight(
        listOption: LinearLayout,
        gridOption: LinearLayout,
        isEditMode: Boolean
    ) {
        // Leaves both backgrounds unchanged in the contacts segment.
        if (isEditMode) return

        // The highlight marks the mode the user can switch to
        if (isGrid) {
            listOption.setBackgroundResource(2131231781)
            gridOption.background = null
        } else {
            gridOption.setBackgroundResource(2131231781)
            listOption.background = null
        }
    }

    /**
     * Flips the layout and persists it, lays the list out again with the stored sort, and rebuilds
     * the menu so its items match.
     */
    fun toggleGridMode() {
        isGrid = !isGrid
        appPreferences.setGridPreference(isGrid)
        if (newDocumentListFragment != null) {
            newDocumentListFragment!!.applySortAndLayout(
                appPreferences.getSortPreference(),
                appPreferences.getSortOrderPreference(),
                isGrid
            )
        }
        invalidateOptionsMenu()
    }

    /**
     * The transition is overridden after super.finish. API 34 and up use
     * overrideActivityTransition with the close type, and older versions use the
     * pending-transition call.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078)
            return
        }
        overridePendingTransition(2130772061, 2130772078)
    }

    /**
     * In selection mode on the visible list, a selection menu replaces the main one: the contacts
     * or documents variant, prepared by the fragment, with the count in the title. Otherwise the
     * main menu and its search view are set up. Icons are tinted to the theme colour on both
     * paths, and mMenu keeps whichever menu was built.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (newDocumentListFragment != null && newDocumentListFragment!!.isVisible) {
            if (newDocumentListFragment!!.hasSelectedItems()) {
                if (newDocumentListFragment!!.isContactSegmentSelected()) {
                    menuInflater.inflate(2131689479, menu)
                    newDocumentListFragment?.prepareContactMenu(menu)
                } else {
                    menuInflater.inflate(2131689480, menu)
                    newDocumentListFragment?.prepareDocumentMenu(menu)
                }
                // Example: 3 selected items give a title of 3, a space, and the label string.
                setToolbarTitle((newDocumentListFragment?.getSelectedItemCount() ?: 0).toString() + " " + this.getString(2131952953))
                showBackNavigationIcon()
                val size = menu.size()
                for (i in 0..<size) {
                    val item = menu.getItem(i)
                    val drawable = item.icon
                    if (drawable != null) {
                        drawable.setTint(ColorUtils.resolveThemeAttr(this, 2130969639, Color.BLACK))
                    }
                }
                mMenu = menu
                return true
            }
        }
        menuInflater.inflate(2131689485, menu)
        mMenu = menu
        val searchManager =
            getSystemService(SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(2131362630).actionView as SearchView
        searchView?.queryHint = getString(2131953116)
        searchView?.setMaxWidth(android.R.attr.width)

        val searchEditText =
            searchView?.findViewById<EditText>(2131364264)
        searchView?.findViewById<ImageView>(2131364258)?.imageTintList = ColorStateList.valueOf(
            ColorUtils.resolveThemeAttr(this@DocumentListActivity, 2130969639, 2131099727))
        searchView?.findViewById<ImageView>(2131364259)
            ?.imageTintList = ColorStateList.valueOf(
            ColorUtils.resolveThemeAttr(this@DocumentListActivity, 2130969639, 2131099727))
        if (searchEditText != null) {
            searchEditText.setTextColor(ColorUtils.resolveThemeAttr(this@DocumentListActivity, 2130969639, Color.BLACK))
        }
        searchEditText?.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(this.componentName))
        // While the document list is not hidden, the search item is made visible and the drawer
        // icon restored.
        val fragVisible = newDocumentListFragment != null && !newDocumentListFragment!!.isHidden
        if (fragVisible) {
            val item = menu.findItem(2131362630)
            item?.isVisible = true
            setNavigationIcon(2131231979)
        }

        // In the contacts segment these two items are hidden; isContactSegmentSelected is the
        // edit-mode test here.
        val isInEditMode = newDocumentListFragment?.isContactSegmentSelected() ?: false
        menu.findItem(2131362462)?.isVisible = !isInEditMode
        menu.findItem(2131362623)?.isVisible = !isInEditMode

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each keystroke closes an open overflow popup and passes the text to the list, with
            // null sent as an empty string.
            override fun onQueryTextChange(newText: String?): Boolean {
                documentListOverflowPopup?.dismiss()
                newDocumentListFragment?.onSearchQueryChanged(newText ?: "")
                return false
            }
        })
        // A search shortcut opens the search view on the first menu build only, and the flag is
        // cleared so later rebuilds do not reopen it.
        if (isToSearchFromShortcut) {
            searchView?.onActionViewExpanded()
            showBackNavigationIcon()
            newDocumentListFragment?.setFabAndBottomNavigationVisible(false)
            isToSearchFromShortcut = false
        }

        searchView?.setOnSearchClickListener {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_SEARCH.SEARCH_DOCUMENT_ACTION)
            showBackNavigationIcon()
            newDocumentListFragment?.setFabAndBottomNavigationVisible(false)
            searchView?.onActionViewExpanded()
        }
        // Returning false lets the search view collapse as usual after the icon is restored.
        searchView?.setOnCloseListener {
            setNavigationIcon(2131231979)
            false
        }

        val size = menu.size()
        for (i in 0..<size) {
            val item = menu.getItem(i)
            val drawable = item.icon
            if (drawable != null) {
                drawable.setTint(ColorUtils.resolveThemeAttr(this, 2130969639, Color.BLACK))
            }
        }
        return true
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Prepares the selection menu again each time the menu is shown, so its items follow the
     * current selection.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (newDocumentListFragment != null && newDocumentListFragment!!.isVisible) {
            if (newDocumentListFragment!!.hasSelectedItems()) {
                if (newDocumentListFragment!!.isContactSegmentSelected()) {
                    newDocumentListFragment?.prepareContactMenu(menu)
                } else {
                    newDocumentListFragment?.prepareDocumentMenu(menu)
                }
                return super.onPrepareOptionsMenu(menu)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Drive sign-in succeeded: this activity becomes the drive listener, the helper runs action
     * code 201, and backup is marked enabled in the user preferences.
     */
    override fun loggedIn(displayName: String) {
        GoogleDriveManager.setDriveListener(this)
        FunctionalHelper().handleDriveAction(201, this)
        userPreferences.saveBoolean("driveBackupEnabled", true)
    }

    override fun cancelled() {
        Toast.makeText(this, this.getString(2131952042), Toast.LENGTH_SHORT).show()
    }

    override fun failed(error: String) {
        Log.logError("DocumentListActivity", error)
    }

    override fun handleError(exception: Exception) {
    }

    override fun onUploadCompleted() {
    }

    /**
     * Each receiver is unregistered in its own try block, so one failure does not leave the others
     * registered, and the field is cleared either way.
     */
    override fun onDestroy() {
        appPreferences.setTagsNeedsToBeSynced(false)
        appPreferences.setFoldersNeedsToBeSynced(false)
        isActivityExists = false
        try {
            if (reminderReceiver != null) {
                val instance2 = LocalBroadcastManager.getInstance(this)
                instance2.unregisterReceiver(
                    reminderReceiver!!
                )
                reminderReceiver = null
            }
        } catch (e: Exception) {
            reminderReceiver = null
        }

        try {
            if (themeChangeReceiver != null) {
                val instance2 = LocalBroadcastManager.getInstance(this)
                instance2.unregisterReceiver(
                    themeChangeReceiver!!
                )
                themeChangeReceiver = null
            }
        } catch (e: Exception) {
            themeChangeReceiver = null
        }

        try {
            if (otpReceiver != null) {
                val instance2 = LocalBroadcastManager.getInstance(this)
                instance2.unregisterReceiver(
                    otpReceiver!!
                )
                otpReceiver = null
            }
        } catch (e: Exception) {
            otpReceiver = null
        }

        // deleteRecursively removes the cache directory itself as well as everything in it.
        deleteRecursively(cacheDir?.absoluteFile)
        super.onDestroy()
    }

    /**
     * Hides the keyboard first, then routes the result by request code, then calls super, and
     * finally passes the result to the update manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        KeyBoardUtil.hideKeyboard(this, this.currentFocus)
        when (requestCode) {
            // 6 is the folder request started by openFolderContent.
            6 -> newDocumentListFragment?.onActivityResult(requestCode, resultCode, data)

            DocScannerConstants.REQUEST_CODE_DRIVE_SIGN_IN -> googleDriveManager.onActivityResult(requestCode, resultCode, data)

            DocScannerConstants.REQUEST_CODE_UNLOCK_FILES -> if (resultCode == RESULT_OK) {
                openFolderContent()
            }

            // The refresh preference is reset only when a document list exists. The result codes
            // for cancel, OK and the sign-in code are then handled separately, and only the
            // sign-in code recreates the activity.
            DocScannerConstants.REQUEST_CODE_TO_GET_LOCK_STATUS -> {
                if (UserPreferences(this).getBoolean2("ShouldRefreshMainScreenPreference", false)
                    && newDocumentListFragment != null
                ) {
                    UserPreferences(DocScanApplication.getAppContext())
                        .saveBoolean("ShouldRefreshMainScreenPreference", false)
                }
                val allDocsFragment = newDocumentListFragment
                if (allDocsFragment != null && resultCode == RESULT_CANCELED) {
                    allDocsFragment.mActivity = this
                    if (isActivityExists) {
                        allDocsFragment.isHidden
                    }
                } else if (resultCode == RESULT_OK) {
                    data?.getBooleanExtra("isPlanPurchased", false)
                } else if (resultCode == DocScannerConstants.RESULT_CODE_ZOHO_ONE_SIGN) {
                    recreate()
                }
            }

            // Cancel marks onboarding as showing. OK with data acts on purchaseAction: a premium
            // upgrade rechecks plans, onboarding finishes onboarding and shows home, and anything
            // else is passed to the first visible fragment among documents, reminders, signed
            // documents and tags.
            DocScannerConstants.REQUEST_CODE_IS_PURCHASED -> if (resultCode != RESULT_OK) {
                if (resultCode == RESULT_CANCELED) {
                    isShowingOnBoarding = true
                }
            } else if (data != null) {
                val purchaseAction = data.getStringExtra("purchaseAction")
                if (purchaseAction == "action_premium_upgrade") {
                    Log.logDebug(
                        "DocScanSync",
                        "CheckForCurrentUserPlan called onactivityresult premium upgrade"
                    )
                    checkForCurrentUserPlan()
                } else if (purchaseAction == "action_onboarding") {
                    appPreferences.setShowOnBoardingPreference(false)
                    toolBarBinding.toolBar.visibility = View.VISIBLE
                    setupHomeScreen()
                } else {
                    val allDocsCurrentFrag = this.newDocumentListFragment
                    val remindersFrag = this.remindersFragment
                    val signedDocsFrag = this.signedDocumentsFragment
                    val tagListFrag = this.tagListFragment
                    if (allDocsCurrentFrag != null && allDocsCurrentFrag.isVisible) {
                        allDocsCurrentFrag.onActivityResult(requestCode, resultCode, data)
                    } else if (remindersFrag != null && remindersFrag.isVisible) {
                        remindersFrag.onActivityResult(requestCode, resultCode, data)
                    } else if (signedDocsFrag != null && signedDocsFrag.isVisible) {
                        signedDocsFrag.onActivityResult(requestCode, resultCode, data)
                    } else if (tagListFrag != null && tagListFrag.isVisible) {
                        tagListFrag.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }

            DocScannerConstants.REQUEST_LOCAL_FOLDER -> newDocumentListFragment?.onActivityResult(requestCode, resultCode, data)

            // Only result code 1, while onboarding is still the current fragment, moves on to the
            // home screen and the plan check.
            DocScannerConstants.REQUEST_CODE_ON_BOARDING -> if (fragment is NewOnBoardingFragment && resultCode == 1) {
                toolBarBinding.toolBar.visibility = View.VISIBLE
                setupHomeScreen()
                Log.logDebug("DocScanSync", "CheckForCurrentUserPlan called onactivity result onboarding")
                checkForCurrentUserPlan()
            }

            // On OK, migration continues when the helper finds data, or when both the expected
            // root folder and its originals folder exist. The user is then asked to pick the
            // folder, and that result comes back as REQUEST_CODE_CS_IMPORT_FOLDER. Otherwise a
            // toast explains why nothing happens.
            DocScannerConstants.REQUEST_CODE_CS_MIGRATION -> if (resultCode == RESULT_OK) {
                var isCSEnabled = camScannerStorageUtils.hasCamScannerData()
                if (!isCSEnabled) {
                    if (CsImportManager.CamScannerStorageUtils.getCamScannerRootDir().exists()) {
                        val csMigrationDir =
                            CsImportManager.CamScannerStorageUtils.getCamScannerRootDir().absolutePath
                        if (CsImportManager.CamScannerStorageUtils.getOriginalsDirectoryFor(csMigrationDir)
                                .exists()
                        ) isCSEnabled = true
                    }
                    if (!isCSEnabled) {
                        toast(getString(2131951961))
                    }
                }
                if (isCSEnabled) {
                    val alertDialogBuilder =
                        AlertDialog.Builder(this@DocumentListActivity)

                    alertDialogBuilder.setMessage(getString(2131951957))
                        .setCancelable(false)
                        .setPositiveButton(getString(2131952671)
                        ) { _, _ ->
                            // The other app's folder, picked in the system's folder picker.
                            startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), DocScannerConstants.REQUEST_CODE_CS_IMPORT_FOLDER)
                        }

                    val alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                }
            }

            // A picked PDF is imported in the background into the top level. The resolved file
            // path is preferred, and the URI path is used when it cannot be resolved. The progress
            // dialog's cancel stops the import.
            DocScannerConstants.PICKFILE_RESULT_CODE -> {
                if (resultCode == RESULT_OK) {
                    val uri = data?.data
                    val filePath = uri?.path
                    if (!filePath.isNullOrEmpty()) {
                        val strName = StorageUtils.getInstance().getDisplayName(uri)
                        val strPath = StorageUtils.getInstance().getRealPathFromUri(uri)
                        val importPDFUtility = ImportPDFUtil(DocumentListImportListener(this@DocumentListActivity))
                        val pdfProgressListener = object : ProgressIndicator.CancelListener {
                            override fun onCancel() {
                                importPDFUtility.cancel()
                            }
                        }
                        migrationIndicator = ProgressIndicator(
                            this@DocumentListActivity,
                            pdfProgressListener
                        )
                        ioCoroutineScope.launch {
                            // Collection 0 is the top level: the home list has no folder.
                            importPDFUtility.importPdf(strPath ?: filePath, strName, 0L)
                            // The dialog is dismissed on the UI thread once importPdf has
                            // returned.
                            runOnUiThread { migrationIndicator?.dismiss() }
                        }
                    }
                }
            }

            DocScannerConstants.REQUEST_CODE_CS_IMPORT_FOLDER -> {
                val isDataNull = data?.data == null
                Log.logDebug(
                    "csWorkManger",
                    "Data is null or not : $isDataNull"
                )
                if (data?.data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // Only a tree whose display name equals the expected folder name is
                        // accepted. Any other folder gets a toast and no work is queued.
                        if (DocumentFile.fromTreeUri(this@DocumentListActivity, uri)?.name == "CamScanner") {
                            val uriName = uri.toString()
                            val zDocImportData = workDataOf("uri" to uriName)
                            val csImportWorkRequest =
                                OneTimeWorkRequest.Builder(CsImportManager::class.java)
                                    .setInputData(zDocImportData)
                                    .build()
                            val workManager =
                                WorkManager.getInstance(applicationContext)
                            workManager.enqueue(csImportWorkRequest)

                            val workId = csImportWorkRequest.id

                            // Observed with this activity as the lifecycle owner, so updates stop
                            // once the activity is destroyed.
                            workManager.getWorkInfoByIdLiveData(workId)
                                .observe(this@DocumentListActivity) { workInfo: WorkInfo? ->
                                    if (workInfo != null && workInfo.state.isFinished) {
                                        if (workInfo.outputData.getLong("csFolderId", 0L) == 0L) {
                                            val message =
                                                this@DocumentListActivity.getString(2131951960)
                                            this@DocumentListActivity.toast(message)
                                        }
                                        migrationIndicator?.dismiss()
                                        return@observe
                                    }

                                    if (workInfo != null) {
                                        // -1 is the default for missing keys. Only positive values
                                        // are applied, and only while migrationIndicator exists.
                                        // Example: max 40 and then progress 12 show the dialog at
                                        // 12 of 40.
                                        val maxProgress = workInfo.progress.getInt("max", -1)
                                        if (maxProgress > 0 && migrationIndicator != null) {
                                            migrationIndicator!!.show()
                                            migrationIndicator!!.setMax(maxProgress)
                                        }
                                        val progress = workInfo.progress.getInt("progress", -1)
                                        if (progress > 0 && migrationIndicator != null) {
                                            migrationIndicator!!.setProgress(progress)
                                        }
                                    }
                                }
                        } else {
                            val message = this.getString(2131951959)
                            this.toast(message)
                        }
                    }
                }
            }

            DocScannerConstants.REQUEST_CODE_RETRIEVE_GDRIVE_DATA -> if (resultCode == RESULT_OK && isActivityExists) {
                newDocumentListFragment?.isHidden
            }

            DocScannerConstants.REQUEST_CODE_APP_LOCK_CALLBACK -> newDocumentListFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
        appUpdateManager.onActivityResult(requestCode, resultCode)
    }

    /**
     * Checks run in this order: an open drawer, a selection on the list, the visible fragment's
     * own back handling, expanded search, the back stack, and finally a double-press exit.
     */
    override fun onBackPressed() {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            mBinding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        if (newDocumentListFragment != null && newDocumentListFragment!!.isVisible) {
            if (newDocumentListFragment!!.hasSelectedItems()) {
                newDocumentListFragment?.clearSelection()
                return
            }
        }
        // With another fragment in front, that fragment's handler gets the first chance. If none
        // consumes the press, the home screen comes back.
        if (newDocumentListFragment != null && !newDocumentListFragment!!.isVisible) {
            if (tagListFragment != null && tagListFragment!!.isVisible) {
                if (tagListFragment!!.handleBackPress()) {
                    return
                }
            }
            if (remindersFragment != null && remindersFragment!!.isVisible) {
                if (remindersFragment!!.handleSearchBackPress()) {
                    return
                }
            }
            if (signedDocumentsFragment != null && signedDocumentsFragment!!.isVisible) {
                if (signedDocumentsFragment!!.closeSearchView()) {
                    return
                }
            }
            if (trashFragment != null && trashFragment!!.isVisible) {
                if (trashFragment!!.handleBackPress()) {
                    return
                }
            }
            setupHomeScreen()
            return
        }
        newDocumentListFragment?.isVisible

        val currentSearchView = searchView
        if (currentSearchView != null && !currentSearchView.isIconified) {
            resetSearchMenu()
            searchView?.onActionViewCollapsed()
        } else {
            setToolbarTitle("")
            val fm = supportFragmentManager
            if (fm.backStackEntryCount >= 1) {
                fm.popBackStack()
            } else {
                // A second back press within 3 seconds closes the app
                Handler().postDelayed({ isExitButtonClickedOnce = false }, 3000L)
                if (isExitButtonClickedOnce) {
                    super.onBackPressed()
                } else {
                    toast(resources.getString(2131952091))
                }
                isExitButtonClickedOnce = true
            }
        }
        // The keyboard is hidden only on the paths that reach this line, not after the earlier
        // returns.
        KeyBoardUtil.hideKeyboard(this, currentFocus)
    }

    /**
     * Handles two view ids. The first always opens the subscription screen with 1. The second
     * opens it with 1 when the plan text is non-empty and with 0 when it is empty. Any other view
     * is ignored.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == null || viewId != 2131362179) {
            if (viewId != null && viewId == 2131363449) {
                val currentPlanView = navCurrentPlan
                if (currentPlanView != null) {
                    if (currentPlanView.text.isNotEmpty()) {
                        openSubscriptionActivity(1, "action_premium_upgrade")
                        return
                    }
                    openSubscriptionActivity(0, "action_premium_upgrade")
                }
            }
            return
        }
        openSubscriptionActivity(1, "action_premium_upgrade")
    }

    override fun onOptionsItemSelected(itemSelected: MenuItem): Boolean {
        // Guest users are stopped at every item outside the allowed ids with a prompt. Leaving
        // guest mode replays the stored item, which then passes this check because the guest flag
        // is now false.
        if (appPreferences.isGuestUser()
            && itemSelected.itemId != 2131362628
            && itemSelected.itemId != 2131362630
            && itemSelected.itemId != 2131362623
            && itemSelected.itemId != 2131362412
            && itemSelected.itemId != 2131362413
            && itemSelected.itemId != 2131362414
            && itemSelected.itemId != 2131362415
            && itemSelected.itemId != 2131362420
        ) {
            pendingMenuItem = itemSelected
            AlertDialog.Builder(this)
                .setTitle("Guest Mode")
                .setMessage(getString(2131952988))
                .setPositiveButton(2131952989) { _, _ ->
                    appPreferences.setGuestUser(false)
                    pendingMenuItem?.let { onOptionsItemSelected(it) }
                }
                .setNegativeButton(2131951828) { dialog, _ -> dialog.dismiss() }
                .show()
            return true
        }
        // The visible list gets the first chance at any item, and an item it consumes ends here.
        if (newDocumentListFragment != null && newDocumentListFragment!!.isVisible) {
            if (newDocumentListFragment!!.onContextMenuItemClicked(itemSelected.itemId, itemSelected)) {
                return true
            }
        }

        val id = itemSelected.itemId
        // The first id reapplies the stored sort and layout. The second selects every item through
        // the list. The overflow id builds the popup menu.
        if (id != 2131362462) {
            if (id == 2131362623) {
                newDocumentListFragment?.onContextMenuItemClicked(R.id.selectAll, itemSelected)
                return true
            }
            if (id == 2131362628) {
                val overflowButton = toolBarBinding.toolBar.findViewById<View>(2131362628) ?: toolBarBinding.toolBar

                // Tapping the overflow while its popup is open closes it instead of opening
                // another.
                if (documentListOverflowPopup != null && documentListOverflowPopup!!.isShowing) {
                    documentListOverflowPopup!!.dismiss()
                    return true
                }

                val moreMenuView = layoutInflater.inflate(2131558749, null, false)
                val listOptionContainer = moreMenuView.findViewById<LinearLayout>(2131363084)
                val gridOptionContainer = moreMenuView.findViewById<LinearLayout>(2131363433)
                val selectOptionContainer =
                    moreMenuView.findViewById<LinearLayout>(2131363086)
                moreMenuView.findViewById<View?>(2131363085)
                val listSettingsContainer =
                    moreMenuView.findViewById<LinearLayout>(2131363227)
                val trashOptionContainer =
                    moreMenuView.findViewById<LinearLayout>(2131364719)
                val tagOptionContainer = moreMenuView.findViewById<LinearLayout>(2131364882)
                val syncOptionContainer = moreMenuView.findViewById<LinearLayout>(2131364666)
                val pdfImportContainer =
                    moreMenuView.findViewById<LinearLayout>(2131364570)

                // check if the current fragment is in edit mode or not; if in edit mode, Do not set bg color
                val inEditMode =
                    newDocumentListFragment != null && newDocumentListFragment!!.isContactSegmentSelected()
                newDocumentListFragment?.prepareMenuContentView(moreMenuView)

                updateViewModeHighlight(listOptionContainer, gridOptionContainer, inEditMode)
                // In landscape, the trash and tag entries are hidden from the popup.
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    trashOptionContainer.visibility = View.GONE
                    tagOptionContainer.visibility = View.GONE
                }

                // List and grid taps only toggle when they switch away from the current mode. Both
                // then close the popup.
                val listClickListener = View.OnClickListener {
                    if (isGrid) {
                        toggleGridMode()
                        updateViewModeHighlight(
                            listOptionContainer,
                            gridOptionContainer,
                            inEditMode
                        )
                    }
                    documentListOverflowPopup?.dismiss()
                }
                val gridClickListener = View.OnClickListener {
                    if (!isGrid) {
                        toggleGridMode()
                        updateViewModeHighlight(
                            listOptionContainer,
                            gridOptionContainer,
                            inEditMode
                        )
                    }
                    documentListOverflowPopup?.dismiss()
                }
                listOptionContainer.setOnClickListener(listClickListener)
                gridOptionContainer.setOnClickListener(gridClickListener)

                listSettingsContainer.setOnClickListener {
                    // In the contacts segment only the contacts' sort order is passed, with sort-by
                    // fixed at 2. The documents segment uses the stored global sort settings.
                    val listSettingsSheet = if (newDocumentListFragment != null && newDocumentListFragment!!.isContactSegmentSelected()) {
                        ListSettingsBottomSheet.newInstance(
                            2,
                            newDocumentListFragment?.getContactSortOrder() ?: 0,
                            true
                        )
                    } else {
                        ListSettingsBottomSheet.newInstance(
                            appPreferences.getSortPreference(),
                            appPreferences.getSortOrderPreference(),
                            false
                        )
                    }
                    listSettingsSheet.show(supportFragmentManager, "ListSettingsBottomSheet")
                    documentListOverflowPopup?.dismiss()
                }
                trashOptionContainer.setOnClickListener {
                    showTrashFragment()
                    documentListOverflowPopup?.dismiss()
                }
                tagOptionContainer.setOnClickListener {
                    showTagsFragment()
                    documentListOverflowPopup?.dismiss()
                }
                syncOptionContainer.setOnClickListener {
                    if (isOnline()) {
                        startSync()
                    } else {
                        this.toast(2131952628)
                    }
                    documentListOverflowPopup?.dismiss()
                }
                pdfImportContainer.setOnClickListener {
                    val pdfIntent = Intent("android.intent.action.GET_CONTENT")
                    pdfIntent.type = "application/pdf"
                    val chooserIntent = Intent.createChooser(pdfIntent, resources.getString(2131951855))
                    startActivityForResult(chooserIntent, DocScannerConstants.PICKFILE_RESULT_CODE)
                    documentListOverflowPopup?.dismiss()
                }

                // 230dp wide, which is 632 px at density 2.75. Height -2 is WRAP_CONTENT, and the
                // popup takes focus so taps outside it close it.
                val popupWidth =
                    (this.resources.displayMetrics.density * 230.0f).toInt() // Width in pixels
                val popupWindow =
                    PopupWindow(moreMenuView, popupWidth, -2, true)
                popupWindow.isOutsideTouchable = true
                popupWindow.setBackgroundDrawable(ColorUtils.getThemeBackgroundDrawable(this))
                popupWindow.elevation =
                    this.resources.displayMetrics.density * 8.0f
                popupWindow.setOnDismissListener(ActivityDismissListener(this, 0))
                documentListOverflowPopup = popupWindow

                // Show the popup below the overflow button
                popupWindow.showAsDropDown(overflowButton, 0, 0, GravityCompat.END)
                return true
            }
        } else {
            // Launched on the IO scope, but the work switches to Main, so it runs after the
            // current menu event has returned.
            ioCoroutineScope.launch {
                withContext(Dispatchers.Main) {
                    newDocumentListFragment?.applySortAndLayout(
                        appPreferences.getSortPreference(),
                        appPreferences.getSortOrderPreference(),
                        isGrid
                    )
                }
            }
        }
        return super.onOptionsItemSelected(itemSelected)
    }

    /**
     * Receivers are created only while their fields are null and stay registered until onDestroy.
     * The OTP receiver's onReceive does nothing.
     */
    override fun onResume() {
        isActivityExists = true
        setToolBarTheme(toolBarBinding.toolBar, appPreferences.getShowOnBoardingPreference())
        if (themeChangeReceiver == null) {
            themeChangeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    onThemeChanged("themeChanged")
                }
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                themeChangeReceiver!!,
                IntentFilter("com.zoho.android.docscanner.theme.resultBroadcast")
            )
        }
        if (reminderReceiver == null) {
            reminderReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    remindersFragment?.updateFragmentsActivity()
                }
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                reminderReceiver!!,
                IntentFilter("com.zoho.android.docscanner.reminder.notification.resultBroadcast")
            )
        }
        if (otpReceiver == null) {
            otpReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Another version's onboarding took the relayed OTP here (onOtpReceived);
                    // this version's onboarding has no OTP step, so nothing consumes it.
                }
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                otpReceiver!!,
                IntentFilter("CatalystOTP")
            )
        }
        Log.logDebug("AppNotificationManager", "onStop")
        // An activated search view is collapsed on return to the screen.
        if (searchView != null && searchView!!.isActivated) {
            searchView?.onActionViewCollapsed()
        }

        // The drive listener is reattached only while backup is on and a retrieve has started but
        // not completed.
        if (userPreferences.getBoolean2("driveBackupEnabled", false) && userPreferences.getBoolean2("driveContentRetrieveStarted", false)
            && !userPreferences.getBoolean2("driveContentRetrieve", false)
        ) {
            GoogleDriveManager.setDriveListener(this)
        }
        // With the drive backup feature and backup both enabled, an unfinished retrieve resumes
        // with action code 201. Otherwise, a missing drive permission is requested with code 200.
        if (subscriptionManager.gDriveBackupFeature != null) {
            val gDriveBackupFeature = subscriptionManager.gDriveBackupFeature!!
            if (gDriveBackupFeature.featureEnabled && userPreferences.getBoolean2("driveBackupEnabled", false)) {
                if (userPreferences.getBoolean2("driveContentRetrieveStarted", false)
                    && !userPreferences.getBoolean2("driveContentRetrieve", false)
                ) {
                    FunctionalHelper().handleDriveAction(201, this)
                } else if (!appPreferences.getDrivePermissionApproved()) {
                    FunctionalHelper().handleDriveAction(200, this)
                }
            }
        }

        // The flag is cleared before the alert is built, so the alert shows once for each purchase
        // that sets it.
        if (appPreferences.getReferFriendsPurchased()) {
            appPreferences.setReferFriendsPurchase(false)
            Analytics.trackEvent(ZAEvents.REFER_FRIENDS.REFER_ALERT_SHOWN)
            val alertDialogBuilder = AlertDialog.Builder(this@DocumentListActivity)
            alertDialogBuilder.setMessage(this.getString(2131952782))
                .setCancelable(false)
                .setPositiveButton(
                    this.getString(2131952783)
                ) { _, _ ->
                    startActivity(Intent(this, SettingsActivityV2::class.java))
                }
                .setNegativeButton(
                    this.getString(2131951828)
                ) { dialog, _ -> dialog.dismiss() }
            alertDialogBuilder.create().show()
        }

        if (newDocumentListFragment != null && newDocumentListFragment!!.isVisible) {
            isGrid = appPreferences.getGridPreference()
            newDocumentListFragment?.applySortAndLayout(
                appPreferences.getSortPreference(),
                appPreferences.getSortOrderPreference(),
                isGrid
            )
        }

        isInFolder = false
        // After Home or recents, the displayed fragment is refreshed once. A document list is
        // refreshed only when it has no action mode active.
        if (isHomeOrTaskButtonPressed) {
            val frag = this.fragment
            if (frag is NewOnBoardingFragment) {
                isShowingOnBoarding = appPreferences.getShowOnBoardingPreference()
            } else if (frag is DocumentListFragment) {
                if (!isInFolder && frag.mActionMode == null) {
                    frag.mActivity = this
                    frag.refreshList()
                }
            } else if (frag is TrashFragment) {
                frag.mActivity = this
                frag.refreshTrash()
            } else if (frag is RemindersFragment) {
                frag.mActivity = this
                frag.updateFragmentsActivity()
            } else if (frag is SignedDocumentsFragment) {
                frag.mActivity = this
            }
            isHomeOrTaskButtonPressed = false
        }
        isShowingOnBoarding = appPreferences.getShowOnBoardingPreference()
        val lastSyncedTime = appPreferences.getLastSyncedTime()
        val lastUserInfoFetchedTime = appPreferences.getLastUserInfoFetchedTime()
        // Sync starts after a successful token fetch only when user info was last fetched before
        // the last sync. For example, fetched at 100 and synced at 200 starts a sync. A failure is
        // ignored.
        ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
            override fun onSuccess(token: String) {
                if (lastUserInfoFetchedTime < lastSyncedTime) {
                    startSync()
                }
            }

            override fun onFailure(error: String) {
            }
        }, DocScanApplication.getAppContext())
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        isActivityExists = true
        // Registration here is paired with unregister in onStop, so EventBus theme events arrive
        // only while the activity is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        isActivityExists = false
        if (documentListOverflowPopup != null) {
            documentListOverflowPopup!!.dismiss()
        }
        documentListOverflowPopup = null
        super.onStop()
        Log.logDebug("AppNotificationManager", "onStop")
        EventBus.getDefault().unregister(this)
    }

    /**
     * A sticky subscription on the main thread: the latest posted String event is delivered on
     * registration, and only the value themeChanged has any effect. onCreate also calls this
     * method directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onThemeChanged(eventName: String) {
        if (eventName == "themeChanged") {
            val currentActivityTheme = this.activityTheme
            // The app theme is reapplied only when the stored colour differs from the one this
            // activity last applied.
            if (currentActivityTheme != ThemeUtils.getThemeColor(this)) {
                ThemeUtils.setAppTheme(this)
                this.activityTheme = ThemeUtils.getThemeColor(this)
            }
            mBinding.drawerLayout.background = ColorUtils.getThemeBackgroundDrawable(this)
            val iconColor = ColorUtils.resolveThemeAttr(this, 2130969639, 2131099727)
            toolBarBinding.toolBar.overflowIcon?.setTint(iconColor)
            toolBarBinding.toolBar.navigationIcon?.setTint(iconColor)
            toolBarBinding.titleTextView.setTextColor(ColorUtils.resolveThemeAttr(this, 2130969639, 2131099727))
            toolBarBinding.toolBar.background = ColorUtils.getThemeColorDrawable(this)
            val themedContext = supportActionBar?.themedContext
            if (themedContext != null) {
                themedContext.setTheme(R.style.Theme_DocumentScanner)
            }
            // Every cached fragment that exists is told about the change; fragments still null are
            // themed when they are created.
            newDocumentListFragment?.onThemeChanged()
            newDocumentListFragment?.onThemeChanged()
            tagListFragment?.onThemeChanged()
            remindersFragment?.onThemeChanged()
            trashFragment?.onThemeChanged()
            signedDocumentsFragment?.onThemeChanged()
            val currentSearchView = searchView
            // With search expanded, the toolbar takes the raw theme colour. Otherwise it gets the
            // usual toolbar theme.
            if (currentSearchView != null && !currentSearchView.isIconified) {
                toolBarBinding.toolBar.setBackgroundColor(Color.parseColor(ThemeUtils.getThemeColor(this)))
            } else {
                setToolBarTheme(toolBarBinding.toolBar, appPreferences.getShowOnBoardingPreference())
            }
            invalidateOptionsMenu()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeOpenEnabled) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Called after the list reloads. It closes the popup and reapplies any search text so the
     * results stay filtered, then toggles two menu items. If the menu has not been created yet, it
     * requests one instead.
     */
    fun onListRefreshed(showMenuItems: Boolean) {
        documentListOverflowPopup?.dismiss()
        val searchText = searchView?.query?.toString()
        if (searchText != null) {
            newDocumentListFragment?.onSearchQueryChanged(searchText)
        }
        if (!::mMenu.isInitialized) {
            invalidateOptionsMenu()
            return
        }

        mMenu.findItem(2131362462)?.isVisible = showMenuItems
        mMenu.findItem(2131362623)?.isVisible = showMenuItems
    }

    /**
     * Acts on the title only while the list is visible. shouldBlockNavigation chooses between the
     * counted title with the back icon and a cleared title with the drawer icon. The menu is
     * rebuilt in every case.
     */
    override fun onSelectionCountChanged(selectedItemsCount: Int, shouldBlockNavigation: Boolean) {
        val isDetailVisible = newDocumentListFragment != null && newDocumentListFragment!!.isVisible
        if (isDetailVisible) {
            if (shouldBlockNavigation) {
                setToolbarTitle(selectedItemsCount.toString() + " " + this.getString(2131952953))
                showBackNavigationIcon()
            } else {
                setToolbarTitle("")
                setNavigationIcon(2131231979)
            }
        }
        invalidateOptionsMenu()
    }

    /**
     * In the contacts segment only the order is applied and sortBy is ignored. Otherwise both values are
     * stored globally, a sync starts on IO, and the list refreshes.
     */
    override fun onListSettingsChanged(sortBy: Int, order: Int) {
        if (newDocumentListFragment != null && newDocumentListFragment!!.isContactSegmentSelected()) {
            newDocumentListFragment?.applyContactSortOrder(order)
        } else {
            appPreferences.setSortPreference(sortBy)
            appPreferences.setSortOrderPreference(order)
            CoroutineScope(Dispatchers.IO).launch {
                startSync()
            }
            newDocumentListFragment?.applySortAndLayout(sortBy, order, isGrid)
        }
    }

    override fun showBackNavigationIcon() {
        setNavigationIcon(2131231171)
    }

    override fun showDrawerNavigationIcon() {
        setNavigationIcon(2131231979)
    }

    /**
     * Animates back to the hamburger and restores the drawer icon. With shouldShowDrawerIcon true,
     * it also closes tag or reminder search if that fragment is visible.
     */
    override fun showHamburgerFromBackArrow(shouldShowDrawerIcon: Boolean) {
        animateHamburger(false, null)
        setNavigationIcon(2131231979)

        val isTagListVisible = tagListFragment != null && tagListFragment!!.isVisible
        if (isTagListVisible && shouldShowDrawerIcon) {
            tagListFragment!!.handleBackPress()
        }

        val isReminderVisible = remindersFragment != null && remindersFragment!!.isVisible
        if (isReminderVisible && shouldShowDrawerIcon) {
            remindersFragment!!.handleSearchBackPress()
        }
    }

    override fun onBackArrowShown(listener: ZNAnimationListener) {
        animateHamburger(true, listener)
    }

    override fun refreshFragment() {
        invalidateOptionsMenu()
    }

    override fun notifyOptionsMenuCreated() {
        invalidateOptionsMenu()
    }

    override fun clearSelection() {
        newDocumentListFragment?.clearSelection()
    }

    /**
     * Leaving selection mode brings the drawer icon back.
     */
    override fun setSelectionMode(isSelectionMode: Boolean) {
        if (!isSelectionMode) {
            showHamburgerFromBackArrow(false)
        }
    }

    /**
     * Drives the toggle's slide offset from 0 to 1 for the back arrow, or from 1 to 0 for the
     * hamburger, with deceleration. Each update is skipped while mToggle is null.
     */
    fun animateHamburger(showBackArrow: Boolean, listener: ZNAnimationListener?) {
        val hamburgerIconAnimator = if (showBackArrow) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        hamburgerIconAnimator.addUpdateListener { animation: ValueAnimator ->
            mToggle?.onDrawerSlide(
                mBinding.drawerLayout,
                animation.animatedValue as Float
            )
        }
        hamburgerIconAnimator.addListener(AnimateHamburgerListener(listener))
        val animationDecelerateInterpolator = DecelerateInterpolator()
        hamburgerIconAnimator.interpolator = animationDecelerateInterpolator
        hamburgerIconAnimator.start()
    }

    /**
     * Chooses the first screen and checks plans. Both onCreate and onConfigurationChanged call it,
     * so it can run more than once for the same instance.
     */
    fun initViews() {
        // The stored time is kept as it is when a subscriber's current time is earlier than it. In
        // that case an event is logged instead. Example: stored 1000 and current 900 logs the
        // event, while current 1100 stores 1100.
        if (appPreferences.getAutoBackupTime() > 0L
            && currentTimeSeconds < appPreferences.getAutoBackupTime()
            && appPreferences.isSubscriptionState()
        ) {
            Analytics.trackEvent(ZAEvents.APP_OPEN_TIME.TIME_MISMATCH)
        } else {
            appPreferences.setAutoBackupTime(currentTimeSeconds)
        }
        // Must be set before checkForCurrentUserPlan below, whose coroutine reads it.
        billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        val platformIdentifier = pref.getZohoAccountUser(true)

        if (!TextUtils.isEmpty(platformIdentifier)) {
            // Accounts matching the domain or either user flag skip the normal plan check.
            // Domain-only accounts get the premium plan directly.
            if (platformIdentifier!!.contains("@corp.example") || pref.isZohoOneUser() || pref.isZohoZillumUser()) {
                if (!pref.isZohoOneUser() && !pref.isZohoZillumUser()) {
                    subscriptionManager.setPremiumPlanForZohoUsers()
                } else {
                    // Flagged users who are signed in and online are sent to the subscription
                    // screen once at least a day has passed since the stored grant time.
                    val onPlanExpired: () -> Unit = {
                        openSubscriptionActivity(0, "action_premium_upgrade")
                    }

                    val date = Calendar.getInstance().time
                    val savedDate = Date()
                    savedDate.time = userPreferences.getPreferences().getLong("lastZsignGrantedTime", 0L)
                    if (ZLoginHelper.isSignedIn(this@DocumentListActivity)) {
                        if (InternetStateReceiver.isConnected(baseContext)) {
                            CoroutineScope(Dispatchers.IO).launch {
                                if (isAtLeastOneDayApart(savedDate, date)) {
                                    runOnUiThread { onPlanExpired() }
                                }
                            }
                        }
                    }
                }
            } else {
                checkForCurrentUserPlan()
            }
        } else {
            checkForCurrentUserPlan()
        }

        // Onboarding pending: the toolbar is hidden, phones are locked to portrait, and the
        // onboarding fragment is shown if it has not been created yet.
        if (appPreferences.getShowOnBoardingPreference()) {
            toolBarBinding.toolBar.visibility = View.GONE
            if (!DisplayUtils.isTablet(this)) {
                requestedOrientation = 1
            }
            if (onBoardingFragment == null) {
                showFragment2(ON_BOARDING_FRAGMENT_TAG, false)
                return
            }
        } else {
            // When getCsOnboardingPreference is false, the home screen is shown. When it is true,
            // the old-user onboarding fragment is shown with the toolbar hidden, created on the
            // first call.
            if (!appPreferences.getCsOnboardingPreference()) {
                setupHomeScreen()
                return
            }
            toolBarBinding.toolBar.visibility = View.GONE
            if (!DisplayUtils.isTablet(this)) {
                requestedOrientation = 1
            }
            if (oldUserOnBoardingFragment == null) {
                showFragment2(OLD_USER_ON_BOARDING_FRAGMENT_TAG, false)
            }
        }
    }

    /**
     * Result holder for hideFragmentSupport: the fragment to hide and its exit animation, where 0
     * means none. getCurrentFragment returns the same fragment as getGoingToHideFragment.
     */
    inner class HideFragmentSupport {
        private var goingToHideFragment: Fragment? = null
        private var hideAnimation = 0

        fun getGoingToHideFragment(): Fragment? {
            return goingToHideFragment
        }

        fun getCurrentFragment(): Fragment? {
            return goingToHideFragment
        }

        fun getHideAnimation(): Int {
            return hideAnimation
        }

        fun setGoingToHideFragment(hideFragment: Fragment) {
            this.goingToHideFragment = hideFragment
        }

        fun setOnBoardingHideAnimation() {
            hideAnimation = 2130772077
        }
    }

    class FullScreenSyncView protected constructor() : Dialog(null)

    /**
     * Plain holder for an old document's id, name and creation time, read and written only through
     * its accessors.
     */
    class OldDocument {
        private var createdDate: Long = 0
        private var oldDocId = 0
        private var oldDocName: String? = null

        fun getCreatedDate(): Long {
            return createdDate
        }

        fun getOldDocId(): Int {
            return oldDocId
        }

        fun getOldDocName(): String? {
            return oldDocName
        }

        fun setCreatedDate(createdDate: Long) {
            this.createdDate = createdDate
        }

        fun setOldDocId(oldDocId: Int) {
            this.oldDocId = oldDocId
        }

        fun setOldDocName(oldDocName: String?) {
            this.oldDocName = oldDocName
        }
    }

    /**
     * Plain holder linking an old document id to one page image path.
     */
    class OldDocPageDetails {
        private var imagePath: String? = null
        private var oldDocId = 0

        fun getImagePath(): String? {
            return imagePath
        }

        fun getOldDocId(): Int {
            return oldDocId
        }

        fun setImagePath(imagePath: String?) {
            this.imagePath = imagePath
        }

        fun setOldDocId(oldDocId: Int) {
            this.oldDocId = oldDocId
        }
    }

    /**
     * These static helpers let other classes clear the private popup field and the exit flag, and
     * read the internal progress indicator.
     */
    companion object {
        @JvmStatic
        fun clearOverflowPopup(activity: DocumentListActivity) {
            activity.documentListOverflowPopup = null
        }

        @JvmStatic
        @JvmName("getMigrationIndicator") internal fun getMigrationIndicator(activity: DocumentListActivity): ProgressIndicator? = activity.migrationIndicator

        @JvmStatic
        fun resetExitFlag(activity: DocumentListActivity) {
            activity.isExitButtonClickedOnce = false
        }

        private const val ALL_DOC_FRAGMENT_TAG: String = "AllDocFragment"
        const val IN_APP_PURCHASE_TAG: String = "In-App Purchase"
        private const val OLD_USER_ON_BOARDING_FRAGMENT_TAG: String = "OldUserOnBoardingFragment"
        private const val ON_BOARDING_FRAGMENT_TAG: String = "OnBoardingFragment"
        private const val REMINDERS_FRAGMENT_TAG: String = "RemindersFragment"
        private const val SETTINGS_FRAGMENT_TAG: String = "SettingsFragment"
        private const val SIGN_DOC_FRAGMENT_TAG: String = "SignedDocumentsFragment"
        private const val TAG_LIST_FRAGMENT_TAG: String = "TagListFragment"
        private const val TRASH_FRAGMENT_TAG: String = "TrashFragment"

        /**
         * Deletes children depth-first and stops at the first failure, returning false and leaving
         * the rest in place. The file must be non-null. Example: a folder holding a and b where
         * deleting a fails keeps both b and the folder.
         */
        fun deleteRecursively(file: File?): Boolean {
            if (file?.isDirectory!!) {
                val files = file.listFiles()
                for (index in files!!.indices) {
                    if (!deleteRecursively(files[index])) {
                        return false
                    }
                }
            }
            return file.delete()
        }

        // Current UTC wall-clock time, parsed back in the device time zone
        val currentTimeSeconds: Long
            get() {
                var ms: Long = 0
                try {
                    val currentDate = Date()
                    val sdfAmerica =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    sdfAmerica.setTimeZone(TimeZone.getTimeZone("UTC"))
                    val sdfAmerica2 =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    // Formatting in UTC and then parsing in the default zone shifts the result by
                    // the zone offset. At UTC+2, the value is two hours behind Date().time. The
                    // result is in milliseconds, and 0 if formatting or parsing throws.
                    val text = sdfAmerica.format(currentDate)
                    val date = sdfAmerica2.parse(text)
                    ms = date!!.time
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ms
            }

        /**
         * Counts whole days by integer division. 36 hours gives 1 and true, 23 hours gives 0 and
         * false, and date2 before date1 gives 0 or less and false.
         */
        fun isAtLeastOneDayApart(date1: Date, date2: Date): Boolean {
            val diffInMillis = date2.time - date1.time
            val millisecondsInOneDay = 1000L * 60 * 60 * 24
            val daysDiff = diffInMillis / millisecondsInOneDay
            val remainder = diffInMillis % millisecondsInOneDay
            return daysDiff >= 1
        }
    }
}
