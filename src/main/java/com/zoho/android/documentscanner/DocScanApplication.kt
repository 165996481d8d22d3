/*
 * Sets up process-wide services when the app starts and keeps them in companion-object fields that
 * other components read through static-style accessors. onCreate assigns the lateinit companion
 * fields and creates the SyncHandler, so those fields must not be read before it runs. Activity
 * foreground and background events from the Foreground registry arrive here and are passed on to
 * the single listener stored in the companion. A process lifecycle observer and a connectivity
 * flow collected on a main-thread scope both drive the shared SyncHandler.
 */
package com.zoho.android.documentscanner

import com.google.android.play.core.splitcompat.SplitCompat
import android.app.Application
import splits.EmulatedSplits
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.applock.Foreground
import com.zoho.android.documentscanner.helpers.NetworkConnectionManager
import com.zoho.android.documentscanner.helpers.OriginalImageObserver
import com.zoho.android.documentscanner.helpers.SyncStatusObserver
import com.zoho.android.documentscanner.migrations.StorageMigratorForAPI30
import com.zoho.android.documentscanner.reminder.NotificationActionService
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.services.zworkdrive.WorkDriveHelper
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.sync.SyncForegroundService
import com.zoho.android.documentscanner.sync.SyncHandler
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.CustomizedExceptionHandler
import com.zoho.android.documentscanner.utils.LogController
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.utils.ZSNotificationHandler
import com.zoho.apptics.common.Apptics
import com.zoho.workdrive.webservice.WorkDriveSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Registers itself with the Foreground singleton in onCreate, so the two Foreground.Listener
 * callbacks below fire for every activity transition that the registry reports.
 */
class DocScanApplication : Application(), LifecycleObserver, Foreground.Listener {

    /**
     * Read from AppLockPreferences on every access; nothing is cached here.
     */
    override val appLockSessionExpired: Boolean
        get() = AppLockPreferences.getInstance(this).isAppLockSessionExpired

    private var appPreferencesBacking: AppPreferences? = null

    /**
     * The first access builds AppPreferences from applicationContext, and later accesses return
     * that instance. Several steps in this file create their own AppPreferences(this) instead of
     * using this property.
     */
    val appPreferences: AppPreferences
        get() {
            if (appPreferencesBacking == null) {
                appPreferencesBacking = AppPreferences(applicationContext)
            }
            return appPreferencesBacking as AppPreferences
        }

    private var userPreferences: UserPreferences? = null

    var pexConnectionAttemptInProgress: Boolean = false

    /**
     * Starts as the application itself and changes only through setServiceActivityContext. It is
     * typed Any, so callers must cast what they get back.
     */
    private var serviceActivityContext: Any = this

    /**
     * Stays null until onCreate creates it.
     */
    var originalImageObserver: OriginalImageObserver? = null
        private set

    private var syncStatusObserverBacking: SyncStatusObserver? = null

    private val syncVisibilityObserver: DefaultLifecycleObserver

    init {
        // onStart runs when the first activity of the process becomes started; onStop runs when
        // none remain started. The safe calls do nothing while syncHandler is null, but onCreate
        // creates the handler before it registers this observer.
        syncVisibilityObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                syncHandler?.resetRetryBudget()

                SyncForegroundService.requestStop(this@DocScanApplication)
            }

            override fun onStop(owner: LifecycleOwner) {
                syncHandler?.allowBackgroundSync()
                syncHandler?.ensureBackgroundSync()
            }
        }
    }

    fun getServiceActivityContext(): Any {
        return serviceActivityContext
    }

    /**
     * Created lazily on the first read; every later read returns the same instance.
     */
    val syncStatusObserver: SyncStatusObserver
        get() {
            if (syncStatusObserverBacking == null) {
                syncStatusObserverBacking = SyncStatusObserver()
            }
            return syncStatusObserverBacking!!
        }

    var signSDK: SignSDKClient? = null
        private set


    /**
     * Only a DocumentListActivity is accepted here, although the getter hands the value back as
     * Any.
     */
    fun setServiceActivityContext(serviceActivityContext: DocumentListActivity) {
        this.serviceActivityContext = serviceActivityContext
    }

    fun initSignSDK() {
        signSDK = SignSDKClient(this)
    }

    /**
     * SplitCompat.install needs the base context that super.attachBaseContext has just attached,
     * so the order of these two calls matters.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        SplitCompat.install(this)
    }

    /**
     * Forwards the event first and then records the current time as the open time. Any exception
     * from the preference write is swallowed, so a failure there does not affect the callback.
     */
    override fun onBecameBackground(activity: Activity) {
        mForegroundListener?.onBecameBackground(activity)
        try {
            AppPreferences(this).setAppOpenTime(System.currentTimeMillis())
        } catch (_: Exception) {
        }
    }

    /**
     * Sync events are fetched only when the activity coming to the foreground is a
     * DocumentListActivity; other activities only reach the forwarded listener.
     */
    override fun onBecameForeground(activity: Activity) {
        if (activity is DocumentListActivity) {
            syncHandler?.fetchSyncEvents(null, false)
        }

        mForegroundListener?.onBecameForeground(activity)
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned before every other step, so the companion's context accessors work for the rest
        // of startup. Reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException.
        context = this
        ZLoginHelper.initializeAuth(this)
        EmulatedSplits.setRuntimePermissionAtAppLaunch(this, false)

        Apptics.setResetOnDCSwitch()
        Apptics.init(this)

        // The UserPreferences object is kept in the field, but the theme block at the end of
        // onCreate builds separate UserPreferences instances.
        if (userPreferences == null) {
            userPreferences = UserPreferences(applicationContext)
        }
        Analytics.setSendUsage((userPreferences as UserPreferences).isUsageReportsEnabled);

        mainLaunchActivity = DocumentListActivity::class.java
        reminderLaunchActivity = DocumentListActivity::class.java
        notificationActionService = NotificationActionService::class.java
        // The shared notification handler is created and then attached to the process lifecycle.
        // All reminders are then cancelled on every process start.
        ZSNotificationHandler.shared = ZSNotificationHandler(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ZSNotificationHandler.shared)
        Log.d("ZSNotificationHandler", "\uD83D\uDCE1 Lifecycle observer attached to ProcessLifecycleOwner")
        ZSNotificationHandler.shared.cancelAllReminders();

        Log.d("ZSNotificationHandler", "\uD83D\uDFE2 Initialized and lifecycle observers registered")
        val iAMConfigJson = resources.openRawResource(R.raw.iam_conf)
        val conf = resources.openRawResource(R.raw.conf)
        iAMConfigJson.close()
        conf.close()

        WorkDriveSdk.initialize(WorkDriveHelper)

        initSignSDK()

        // The handler is created before the connectivity collector and the visibility observer,
        // and both of those reach it through the companion field.
        syncHandler = SyncHandler()
        // SupervisorJob keeps one failed child coroutine from cancelling the whole scope, and
        // Dispatchers.Main runs the collect on the main thread. Nothing here cancels the scope, so
        // it lasts as long as the process.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val networkConnection = NetworkConnectionManager(
            applicationContext,
            scope)
        networkConnection.startMonitoring()

        // Seeded with the current state so that only a change from offline to online triggers a
        // resume. For example, starting online and receiving true, false, true calls
        // resumeSyncAfterNetworkReconnect once, on the last value.
        var wasConnected = InternetStateReceiver.isOnline(applicationContext)

        // Resume sync when connectivity comes back
        scope.launch {
            networkConnection.observeConnectivity().collect { value ->
                if (!wasConnected && value) {
                    syncHandler?.resumeSyncAfterNetworkReconnect()
                }
                wasConnected = value
            }
        }

        // The profile picture is requested only when a user is signed in.
        if (ZLoginHelper.isSignedIn(this)) {
            ZLoginHelper.getProfilePic(this)
        }

        originalImageObserver = OriginalImageObserver()

        if (AppLockPreferences.getInstance(this).isAppLock) {
            BaseActivity.goesToBackground = true
        }

        AppPreferences(this).resetCovid19IfNeeded()
        // The Foreground singleton is created, and its activity callbacks registered, only when it
        // does not exist yet, so the callbacks are not registered twice. This application is added
        // as a listener in either case.
        if (null == Foreground.getInstance()) {
            Foreground.setInstance(Foreground())
            registerActivityLifecycleCallbacks(Foreground.getInstance())
        }
        Foreground.getInstance()?.addListener(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(syncVisibilityObserver)
        docScanApplication = this

        // With a passcode lock enabled, the lock session is marked expired at every process start.
        if (AppLockPreferences.getInstance(this).isPassCodeLock) {
            AppLockPreferences.getInstance(this).setLockSessionExpired(true)
        }

        // The external-storage first-time check runs only when the switch preference is set. The
        // workflow migration runs afterwards on every start.
        var storageMigration = StorageMigratorForAPI30(this)
        if (AppPreferences(this).getSwitchExternalStorage()) {
            storageMigration.checkFirstTimeForExternalStorageInV223()
        }
        storageMigration.checkAndMigrateStorageForWorkflowInAPI30()

        // Initialize logging
        LogController.initialize(applicationContext);
        com.zoho.scanner.utils.Log.setConfigInstance(applicationContext.filesDir.absolutePath);

        // Installed after the SDK initializations above, so it replaces whatever default handler
        // was set before this point.
        val exceptionHandler = CustomizedExceptionHandler(
            applicationContext.filesDir.absolutePath
        )
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)

        // The system-theme setting takes precedence over the dark flag. For example, with
        // useSystemTheme and isDarkTheme both true, the mode is MODE_NIGHT_FOLLOW_SYSTEM.
        if(UserPreferences(this).isUseSystemTheme){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        else if(UserPreferences(this).isDarkTheme){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Keeps only the night bits of uiMode, so the value is one of the UI_MODE_NIGHT_*
        // constants.
        currentUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    /**
     * Android calls onTerminate only in emulated environments and never on production devices, so
     * this cleanup is not a dependable shutdown hook.
     */
    override fun onTerminate() {
        super.onTerminate()
        ZSNotificationHandler.shared.handleAppWillTerminate2();
        val handler = ZSNotificationHandler.shared
        Log.d("ZSNotificationHandler", "\uD83E\uDDF9 Cancelling 3hrs reminder")
        handler.cancelReminder(301)
        com.zoho.scanner.utils.Log.d("ZSNotificationHandler", "onTrimMemory: App went to background")
    }

    companion object {
        const val databaseName: String = "documentscanner"

        /**
         * Holds a single listener; each call to setForegroundListener replaces the previous one.
         */
        var mForegroundListener: Foreground.Listener? = null
            private set

        fun setForegroundListener(listener: BaseActivity) {
            mForegroundListener = listener
        }

        /**
         * All of these lateinit fields are assigned in onCreate, and reading one before that
         * throws.
         */
        lateinit var mainLaunchActivity: Class<*>
        /**
         * The JvmName on this getter, and on the context and syncHandler getters, keeps the
         * generated JVM getter from clashing with the explicit getDocScanApplication, getContext
         * and getSyncHandler functions.
         */
        @get:JvmName("docScanApplicationValue")
        lateinit var docScanApplication: DocScanApplication
        @get:JvmName("contextValue")
        lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context

        @JvmStatic
        fun getAppContext(): Context = context

        /**
         * Returns the same object as context under a second name.
         */
        val appContext: Context
            @JvmName("appContextValue") get() = context

        @JvmStatic
        fun getDocScanApplication(): DocScanApplication = docScanApplication

        /** The signed-in user, or null when nobody is signed in. */
        val userBean: UserData?
            get() = ZLoginHelper.getCurrentUser(context)

        /**
         * Stays null until onCreate assigns it, which is why callers use safe calls.
         */
        @get:JvmName("syncHandlerValue")
        var syncHandler : SyncHandler? = null
            private set

        @JvmStatic
        fun getSyncHandler(): SyncHandler? = syncHandler

        lateinit var reminderLaunchActivity: Class<*>
        lateinit var notificationActionService: Class<*>

        /**
         * Stays UI_MODE_NIGHT_UNDEFINED until onCreate reads the configuration.
         */
        var currentUiMode: Int = Configuration.UI_MODE_NIGHT_UNDEFINED

        // Whether the initial launch has already been handled
        var didHandleInitialLaunch: Boolean = false
            private set
        /**
         * The flag only ever changes to true and is held in memory, so it stays true until the
         * process restarts.
         */
        fun markInitialLaunchHandled() {
            didHandleInitialLaunch = true
        }
    }
}
