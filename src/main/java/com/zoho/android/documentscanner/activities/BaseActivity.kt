/*
 * Every screen extending this class shares one app-lock flow. When onBecameBackground fires with
 * app lock on, the static goesToBackground flag is set. The next onResume or foreground callback
 * clears the flag and opens AppLockActivity, unless the lock is off or paused. onCreate seeds
 * isNetworkAvailable before starting monitoring and a lifecycle-bound listener, and onDestroy
 * cancels the IO scope. Preference and OCR helpers are built on first access and kept per
 * activity, while the database helpers are shared objects. Permission checks store one pending
 * listener, which onRequestPermissionsResult answers once and then clears.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.applock.Foreground
import com.zoho.android.documentscanner.database.utils.ContactHelper
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.helpers.NetworkConnectionManager
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService
import com.zoho.android.documentscanner.services.notebook.NotebookClientService
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.BitmapUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base of the app's screens: app-lock hook, preferences and database helpers, sync and network
 * helpers, permission requests, toolbar and fragment helpers.
 */
open class BaseActivity : AppCompatActivity(), Foreground.Listener {

    /**
     * Confirm action of an alert dialog shown by a screen.
     */
    interface AlertDialogClickListener {
        fun onConfirm()
    }

    /**
     * Each stays null until its getter first runs, then holds one object for the life of this
     * activity.
     */
    private var appPreferencesBacking: AppPreferences? = null
    private var userPreferencesBacking: UserPreferences? = null
    private var ocrLanguageUtilsBacking: OcrLanguageUtils? = null
    /**
     * Only one request is tracked: a second request made before the first result arrives replaces
     * this, and the first listener is never told.
     */
    private var permissionListener: RequestPermissionListener? = null

    /**
     * Cancelled in onDestroy, so work launched here ends with the screen.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Both come from BaseActivityLazyProvider on first access; the int picks which value it
     * builds, and the cast gives the lazy its type.
     */
    val bitmapUtils: BitmapUtils by lazy(BaseActivityLazyProvider(this, 0) as () -> BitmapUtils)
    val networkConnectionManager: NetworkConnectionManager by lazy(BaseActivityLazyProvider(this, 1) as () -> NetworkConnectionManager)

    /**
     * Last connection state seen by handleNetworkState; starts from the receiver's answer.
     */
    var isNetworkAvailable: Boolean = false

    /**
     * JvmName keeps this getter from clashing with the explicit getIoCoroutineScope() on the JVM;
     * the other paired properties below use the same device.
     */
    @get:JvmName("ioCoroutineScopeProperty")
    val ioCoroutineScope: CoroutineScope
        get() = ioScope

    fun getIoCoroutineScope(): CoroutineScope = ioScope

    /**
     * The first call creates AppPreferences with this activity as context; later calls return the
     * same object.
     */
    fun getAppPreferences(): AppPreferences {
        if (appPreferencesBacking == null) appPreferencesBacking = AppPreferences(this)
        return appPreferencesBacking!!
    }

    @get:JvmName("appPreferencesProperty")
    val appPreferences: AppPreferences
        get() = getAppPreferences()

    fun getUserPreferences(): UserPreferences {
        if (userPreferencesBacking == null) userPreferencesBacking = UserPreferences(this)
        return userPreferencesBacking!!
    }

    @get:JvmName("userPreferencesProperty")
    val userPreferences: UserPreferences
        get() = getUserPreferences()

    /**
     * DocumentHelper is an object, so every screen gets the same instance, unlike the per-activity
     * preferences.
     */
    fun getDocumentHelper(): DocumentHelper = DocumentHelper

    @get:JvmName("documentHelperProperty")
    val documentHelper: DocumentHelper
        get() = getDocumentHelper()

    val contactHelper: ContactHelper
        get() = ContactHelper

    fun getFolderHelper(): FolderHelper = FolderHelper

    fun getPageHelper(): PageHelper = PageHelper

    @get:JvmName("pageHelperProperty")
    val pageHelper: PageHelper
        get() = getPageHelper()

    /**
     * Built without a context, once per activity.
     */
    fun getOcrLanguageUtils(): OcrLanguageUtils {
        if (ocrLanguageUtilsBacking == null) ocrLanguageUtilsBacking = OcrLanguageUtils()
        return ocrLanguageUtilsBacking!!
    }

    @get:JvmName("ocrLanguageUtilsProperty")
    val ocrLanguageUtils: OcrLanguageUtils
        get() = getOcrLanguageUtils()

    /**
     * True when a network connection is available.
     */
    @get:JvmName("isOnlineProperty")
    val isOnline: Boolean
        get() = InternetStateReceiver.isConnected(baseContext)

    /**
     * Asks the receiver afresh on every call, unlike the cached isNetworkAvailable.
     */
    fun isOnline(): Boolean = InternetStateReceiver.isConnected(baseContext)

    /**
     * True while the screen shares the display with another app (split screen or freeform).
     */
    @get:JvmName("isInMultiWindowModeActiveProperty")
    val isInMultiWindowModeActive: Boolean
        get() = isInMultiWindowModeActive()

    /**
     * isInMultiWindowMode exists from API 24, so older devices always report false.
     */
    fun isInMultiWindowModeActive(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode

    val isTablet: Boolean
        get() = DisplayUtils.isTablet(this)

    /**
     * Read from preferences on each access, so it reflects the current session state.
     */
    override val appLockSessionExpired: Boolean
        get() = AppLockPreferences.getInstance(this).isAppLockSessionExpired

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeded from the receiver before monitoring starts, so the field is not left at its
        // default false while online.
        isNetworkAvailable = isOnline
        networkConnectionManager.startMonitoring()
        // Launched in lifecycleScope, so listening stops when the activity is destroyed.
        lifecycleScope.launch { listenForNetworkChanges() }
    }

    override fun onResume() {
        super.onResume()
        // Re-registered with the application on every resume, before the lock check runs.
        DocScanApplication.setForegroundListener(this)
        checkAppLock()
    }

    override fun onDestroy() {
        // Cancels every job still running on ioScope; any new launch on it is cancelled at once.
        ioScope.cancel()
        super.onDestroy()
    }

    /**
     * The app went to the background: with app lock on, the next screen to resume shows the lock.
     */
    override fun onBecameBackground(activity: Activity) {
        // goesToBackground is static, so one screen going to the background arms the lock for
        // whichever screen resumes next.
        if (AppLockPreferences.getInstance(this).isAppLock) {
            goesToBackground = true
        }
    }

    override fun onBecameForeground(activity: Activity) {
        // The check runs on this screen, not on the activity passed in.
        checkAppLock()
    }

    /**
     * Shows the lock screen when the app comes back from the background with app lock on, unless
     * the lock is turned off for a while (file pickers, sign-in) or this is the lock screen itself.
     */
    private fun checkAppLock() {
        // The lock screen never opens another lock screen, and without a prior trip to the
        // background there is nothing to do.
        if (this is AppLockActivity || !goesToBackground) return
        val lockPreferences = AppLockPreferences.getInstance(this)
        // A lock that is off or paused still clears the flag, so this trip to the background is
        // never locked later, even after the pause ends.
        if (!lockPreferences.isAppLock || AppLockPreferences.isDisableAppLockForWhile) {
            goesToBackground = false
            return
        }
        // Cleared before launching, so this screen does not open a second lock when it resumes
        // after the unlock. Going to the background sets true; the resume sets false and locks;
        // the next resume finds false.
        goesToBackground = false
        val intent = Intent(this, AppLockActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .putExtra(AppLockConstants.KEY_IS_APPLOCK, true)
            .putExtra(AppLockConstants.KEY_SESSION_EXPIRE_TYPE, AppLockConstants.APP_LOCK_KEY)
        startActivity(intent)
    }

    open fun setDisableTempAppLockStatusForNow(disableApplockTemporarily: Boolean) {
        // This is a static flag. It stays set until someone passes false, and while it is true
        // checkAppLock clears goesToBackground without locking.
        AppLockPreferences.isDisableAppLockForWhile = disableApplockTemporarily
    }

    /**
     * Setting goes through the open function so subclass overrides still apply; the JvmNames avoid
     * clashing with that function on the JVM.
     */
    var disableTempAppLockStatusForNow: Boolean
        @JvmName("disableTempAppLockStatusForNowValue") get() = AppLockPreferences.isDisableAppLockForWhile
        @JvmName("assignDisableTempAppLockStatusForNow") set(value) = setDisableTempAppLockStatusForNow(value)

    fun hideSoftKeyBoard(context: Context, binding: ViewBinding) = KeyBoardUtil.hideSoftKeyBoard(context, binding.root)

    /** Cloud clients shared by this screen's fragments; each fragment sets its own callback. */
    open val googleClientService: GoogleClientService by lazy { GoogleClientService(this, null, true) }
    open val zohoWorkDriveClientService: ZohoWorkDriveClientService by lazy { ZohoWorkDriveClientService(this, null, true) }
    open val zohoExpenseClientService: ZohoExpenseClientService by lazy { ZohoExpenseClientService(this, null, true) }
    open val notebookClientService: NotebookClientService by lazy { NotebookClientService(this, null, true) }

    fun registerForAppLockResponse(receiver: BroadcastReceiver) {
        // LocalBroadcastManager delivers only inside this process; the same receiver must later be
        // passed to unRegisterForAppLockResponse.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter(AppLockConstants.APP_LOCK_SESSION_BROADCAST))
    }

    fun unRegisterForAppLockResponse(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // From API 26 getRunningServices lists only this app's own services, which is all the
        // class-name match needs; Int.MAX_VALUE sets no cap.
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    /**
     * Decodes at full size and returns null when the file is missing or not an image.
     */
    fun getImageFromPath(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * Phones stay in portrait; tablets follow the sensor.
     */
    fun setOrientationBasedOnDeviceType() {
        requestedOrientation = if (DisplayUtils.isTablet(this))
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setForTabletDevices(activity: Activity) {
        // Same rule as setOrientationBasedOnDeviceType, applied to the given activity.
        activity.requestedOrientation = if (DisplayUtils.isTablet(activity))
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * On a tablet a screen opened from settings shows as a dialog-sized window.
     */
    fun setFragmentForTabletDevices(activity: Activity, isFromSetting: Boolean) {
        setForTabletDevices(activity)
        // Only a tablet opened from settings is resized, to 70% of the width and 80% of the
        // height: a 1600×2560 display gives a 1120×2048 window.
        if (DisplayUtils.isTablet(activity) && isFromSetting) {
            val metrics = activity.resources.displayMetrics
            activity.window.setLayout((metrics.widthPixels * 0.7).toInt(), (metrics.heightPixels * 0.8).toInt())
        }
    }

    fun startTransitionAnimationFromActivity(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    fun replaceFragment(fragment: Fragment, containerId: Int) {
        // commitAllowingStateLoss lets this run after onSaveInstanceState, at the price that the
        // change can be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    fun attachNewFragment(fragment: Fragment?, enterAnim: Int, exitAnim: Int, containerId: Int, tag: String) {
        if (fragment == null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(enterAnim, exitAnim)
        // The tag decides between add and show: the first call adds the fragment under the tag and
        // later calls only show it, so pass the instance that was first added.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(containerId, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    fun showFragment(fragment: Fragment?, enterAnim: Int, exitAnim: Int) {
        // A null fragment is ignored.
        if (fragment == null) return
        supportFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim)
            .show(fragment).commitAllowingStateLoss()
    }

    fun hideFragment(tag: String, enterAnim: Int, exitAnim: Int) {
        // No fragment with this tag means no transaction.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return
        supportFragmentManager.beginTransaction().setCustomAnimations(enterAnim, exitAnim)
            .hide(fragment).commitAllowingStateLoss()
    }

    fun getColorByThemeAttr(attr: Int, defaultColor: Int): Int {
        val typedValue = TypedValue()
        // References are resolved, so an attribute pointing at a colour resource yields that
        // colour; a theme lacking the attribute gets defaultColor.
        return if (theme.resolveAttribute(attr, typedValue, true)) typedValue.data else defaultColor
    }

    /**
     * Tints the toolbar's title, navigation and overflow icons with the theme's text colour; on the
     * onboarding screen the toolbar keeps a transparent background.
     */
    @JvmOverloads
    fun setToolBarTheme(toolbar: Toolbar, isOnBoarding: Boolean = false) {
        // Falls back to adaptive_black when the theme has no colorOnSurface; null icons are
        // skipped.
        val color = getColorByThemeAttr(R.attr.colorOnSurface, ContextCompat.getColor(this, R.color.adaptive_black))
        toolbar.setTitleTextColor(color)
        toolbar.navigationIcon?.setTint(color)
        toolbar.overflowIcon?.setTint(color)
        if (isOnBoarding) {
            toolbar.background = ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    fun setSwitchTint(switchCompat: SwitchCompat) {
        val accent = getColorByThemeAttr(R.attr.colorAccent, ContextCompat.getColor(this, R.color.colorAccent))
        // Order matters: ColorStateList takes the first matching set, and the empty set matches
        // every state, so it must stay last as the unchecked fallback.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        switchCompat.thumbTintList = ColorStateList(states, intArrayOf(accent, ContextCompat.getColor(this, R.color.unchecked_switch_compat_color)))
        switchCompat.trackTintList = ColorStateList(states, intArrayOf(accent, ContextCompat.getColor(this, R.color.unchecked_switch_compat_track_color)))
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    fun setWindowBackgroundColor(color: Int) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun toast(messageId: Int) = toast(getString(messageId))

    fun openSubscriptionActivity(planToShow: Int, purchaseAction: String) {
        val intent = Intent(this, InAppSubscriptionsActivity::class.java)
        // REORDER_TO_FRONT brings a running subscriptions screen forward instead of stacking a
        // second one; its result returns under REQUEST_CODE_IS_PURCHASED.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("planToShow", planToShow)
        intent.putExtra("purchaseAction", purchaseAction)
        startActivityForResult(intent, DocScannerConstants.REQUEST_CODE_IS_PURCHASED)
    }

    fun launchSubscriptionActivityFromFeature(planToShow: Int, feature: String) {
        // The feature name travels as the purchaseAction extra.
        openSubscriptionActivity(planToShow, feature)
    }

    /**
     * Storage is only asked for below API 33 (READ_EXTERNAL_STORAGE); the listener hears true at
     * once when nothing is pending.
     */
    fun checkStoragePermission(listener: RequestPermissionListener): Boolean {
        val pending = ArrayList<String>()
        // On API 34 the list stays empty and the call returns true. On API 30 without the grant it
        // returns false, and the answer comes later.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            pending.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (pending.isNotEmpty()) {
            requestMultiplePermissionsWithRationale(listener, pending, REQUEST_MULTIPLE_PERMISSIONS)
            return false
        }
        listener.onPermissionResult(true)
        return true
    }

    /**
     * The camera permission; the listener hears true at once when it is already granted.
     */
    fun checkCameraPermission(listener: RequestPermissionListener): Boolean =
        checkPermission(android.Manifest.permission.CAMERA, listener)

    /**
     * Notifications need a permission from API 33; below that the listener hears true at once.
     */
    fun checkForNotificationPermission(listener: RequestPermissionListener): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            listener.onPermissionResult(true)
            return true
        }
        return checkPermission(android.Manifest.permission.POST_NOTIFICATIONS, listener)
    }

    private fun checkPermission(permission: String, listener: RequestPermissionListener): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionResult(true)
            return true
        }
        // Uses REQUEST_MULTIPLE_PERMISSIONS, so a rationale dialog can appear before the system
        // prompt.
        requestMultiplePermissionsWithRationale(listener, arrayListOf(permission), REQUEST_MULTIPLE_PERMISSIONS)
        return false
    }

    /**
     * When a permission was denied before, a rationale dialog comes first; its settings button
     * opens the app's system settings page.
     */
    fun requestMultiplePermissionsWithRationale(
        listener: RequestPermissionListener,
        permissions: ArrayList<String>,
        requestCode: Int
    ) {
        // Stored first so the result callback can reach it; the dialog path leaves it stored as
        // well.
        permissionListener = listener
        // True when the user denied a permission earlier without choosing not to be asked again;
        // one such permission is enough.
        val needsRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
        // Code 3 skips the dialog and goes straight to the system prompt.
        if (needsRationale && requestCode != REQUEST_NOTIFICATION_PERMISSION_WITHOUT_ALERT) {
            AlertDialog.Builder(this)
                .setMessage(R.string.permission_rationale_message)
                .setPositiveButton(R.string.settings, DialogButtonClickListener(this, 0))
                .setNegativeButton(R.string.cancel) { _, _ -> listener.onPermissionResult(false) }
                .show()
            return
        }
        // The answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions.toTypedArray(), requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked, so any result goes to the stored listener. An empty
        // result counts as denied, and one denial fails all: GRANTED plus DENIED gives false.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        permissionListener?.onPermissionResult(granted)
        // Cleared so the listener is told only once.
        permissionListener = null
    }

    fun registerSyncListener(listener: SyncUpdateListener) {
        // Nothing happens while the application has no sync handler.
        DocScanApplication.getSyncHandler()?.addListener(listener)
    }

    fun unregisterSyncListener(listener: SyncUpdateListener) {
        DocScanApplication.getSyncHandler()?.removeListener(listener)
    }

    fun startSync() {
        DocScanApplication.getSyncHandler()?.startSyncForRecords(fetchSyncEvents = true)
    }

    /**
     * Queues the profile and device records again once the connection is back.
     */
    fun resumePexConnection() {
        checkAndConnectPexRecords(LocalPrefs(this))
    }

    open fun onNetworkStateChanged(state: Boolean) {
        // A subclass overriding this without calling super skips handleNetworkState.
        lifecycleScope.launch { handleNetworkState(state) }
    }

    /**
     * Low, medium and high pass 1, 2 and 3 to addRatingScore.
     */
    fun putLowRatingScore() {
        getUserPreferences().addRatingScore(1)
    }

    fun putMediumRatingScore() {
        getUserPreferences().addRatingScore(2)
    }

    fun putHighRatingScore() {
        getUserPreferences().addRatingScore(3)
    }

    /**
     * True while the installed app has never been updated (a new install).
     */
    fun isFirstInstalled(): Boolean {
        // Both times match until the first update installs; after that an updated app returns
        // false.
        return packageManager.getPackageInfo(packageName, 0).let { it.firstInstallTime == it.lastUpdateTime }
    }

    /**
     * A signed-in user whose saved scopes miss one the app now needs is asked to enhance them; a
     * grant clears the stored flag.
     */
    fun checkAndAskForScopeEnhancement() {
        // Signed-out users are never asked.
        if (!ZLoginHelper.isSignedIn(this)) return
        if (LocalPrefs(this).isScopeEnhancementNeeded() || ZLoginHelper.hasMissingScopes(this)) {
            // Either the stored flag or a scope missing now triggers the request;
            // CloudServiceListLambda case 2 receives the outcome.
            ZLoginHelper.enhanceScope(this, CloudServiceListLambda(this, 2) as (Boolean) -> Unit)
        }
    }

    companion object {
        /**
         * Code 1 is what every check method here passes.
         */
        private const val REQUEST_MULTIPLE_PERMISSIONS = 1
        private const val REQUEST_NOTIFICATION_PERMISSION_WITHOUT_ALERT = 3

        /**
         * Set when the app leaves the foreground with app lock on; the next resumed screen shows
         * the lock.
         */
        @JvmStatic
        var goesToBackground: Boolean = false
    }
}
