/*
 * Base class for the SDK's feature modules, with process-wide state kept in the companion object:
 * the module registry, the one-time init flag, tracking settings, theme and locale fields,
 * lifecycle listener lists and live device and network queries. Each subclass names a Modules
 * value, which picks its preferences file and the id that getRegisteredModuleId reports. Equality
 * is by that value, so the registry set holds at most one module per value. initialize runs the
 * shared core setup once per process, for whichever module calls it first, and then always calls
 * that subclass's onInitialized. Dependencies come from AppticsCoreGraph and are resolved lazily.
 */
package com.zoho.apptics.core

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.device.DeviceOrientations
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex


internal abstract class AppticsModule {

    /**
     * Null until the first getModulePreferences call, then cached for this module instance.
     */
    private var modulePreferences: SharedPreferences? = null

    abstract val module: Modules
    /**
     * Opens the encrypted preferences file named by module.prefFileName on the first call and
     * returns that same instance on every later call.
     */
    fun getModulePreferences(): SharedPreferences {
        if (modulePreferences == null)
            modulePreferences = AppticsCoreGraph.appContext.getEncryptedSharedPreferences(module.prefFileName)
        return modulePreferences!!
    }

    /**
     * moduleId is the value getRegisteredModuleId returns, and several entries share -1 with an
     * empty key.
     */
    internal enum class Modules(val moduleId: Int, val key: String, val prefFileName: String) {
        ANALYTICS(-1, "", "analytics_settings"),
        CRASH_TRACKER(-1, "", "apptics_crash_settings"),
        IN_APP_FEEDBACK(-1, "", "feedback_settings"),
        QUARTZ(-1, "", ""),
        IN_APP_UPDATE(3, "appupdate", "appticsAppUpdateFileName"),//No I18N
        IN_APP_RATING(1, "rateus", "inAppRatingsSettings"),//No I18N
        REMOTE_CONFIG(2, "remoteconfig", "rc_settings"),//No I18N
        CROSS_PROMOTION(7, "crosspromo", ""),//No I18N
        LOGGER(-1,"",""),
        PUSH_NOTIFICATION(-1,"","")
    }


    companion object {
        /**
         * Membership uses AppticsModule.equals, so adding a second instance with the same Modules
         * value leaves the set unchanged.
         */
        internal val modulesRegistry = mutableSetOf<AppticsModule>()
        /**
         * Held in the companion, so one flag serves all modules and only the first initialize call
         * in the process runs the shared setup.
         */
        private val isInitialized = AtomicBoolean(false)
        private val initMutex: Mutex = Mutex()

        internal var isQuartzEnabled = false
            private set

        internal var anonymityType = -1

        var isDebugViewEnabled = false

        /**
         * Read from the core preferences on every access, and true when nothing has been stored.
         */
        internal val isErrorTrackingEnabled
            get() = AppticsCoreGraph.corePreference.getBoolean("error_tracking_status", true)

        private var defaultTrackingStatus = -1

        internal var batteryLevelIn: Int = 0

        var localDataEncryption: Boolean = false


        /**
         * Only connected mobile networks are classified: an LTE subtype gives "4G", while Wi-Fi,
         * no connection, an unlisted subtype or a thrown exception all leave "Unknown".
         */
        val networkType: String
            get() {
                var networkType = "Unknown" //No I18N
                try {
                    val connManager = AppticsCoreGraph.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkinfo = connManager.activeNetworkInfo
                    if (networkinfo != null && networkinfo.isConnected && networkinfo.type == ConnectivityManager.TYPE_MOBILE) {
                        when (networkinfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA -> networkType = "3G" //No I18N
                            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS -> networkType = "2G" //No I18N
                            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> networkType = "4G" //No I18N
                            TelephonyManager.NETWORK_TYPE_NR -> networkType = "5G" //No I18N
                        }
                    }
                } catch (ignored: Exception) {
                }

                return networkType
            }

        /**
         * Gives 0 when the active network is connected and -1 when there is none or it is not
         * connected. It also gives 0 when the lookup throws.
         */
        internal val connectivityStatus: Int
            get() {
                try {
                    val cm = AppticsCoreGraph.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetworkInfo
                    return if (activeNetwork != null && activeNetwork.isConnected) {
                        activeNetwork.type
                        0
                    } else -1
                } catch (ignored: Exception) {
                }

                return 0
            }

        var statusBarAppearance = false


        /**
         * Any value other than portrait, including an undefined orientation, maps to LANDSCAPE.
         */
        val deviceOrientation: DeviceOrientations
            get() {
                val orientation = AppticsCoreGraph.appContext.resources.configuration.orientation
                return if (orientation == Configuration.ORIENTATION_PORTRAIT) DeviceOrientations.PORTRAIT
                else DeviceOrientations.LANDSCAPE
            }

        var themeRes: Int = 0
        var popupThemeRes: Int = 0
        var dynamicTheming: Boolean = false
        var locale: Locale? = null

        internal var sessionStartTime: Long = 0

        private var isValidSession = false

        internal val isVersionArchived: Boolean
            get() = AppticsCoreGraph.corePreference.getBoolean("is_version_archived", false)

        val appLifecycleListeners = arrayListOf<AppLifeCycleListener>()
        val activityLifecycleListeners = arrayListOf<ActivityLifeCycleListener>()
        val fragmentLifeCycleListener = arrayListOf<FragmentLifeCycleListener>()

        private const val VALID_SESSION_TIME_IN_MILLIS = 2000L

        var singleAppRecordingState = true
            internal set

        /**
         * Returns the enum's moduleId only when a module with that value is registered, otherwise
         * null. A registered module whose id is -1 returns -1, not null.
         */
        fun getRegisteredModuleId(module: Modules): Int? {
            return if (modulesRegistry.find { it.module == module } != null) module.moduleId else null
        }

        fun scheduleStatsSync() {
            try {
                // Requires a connected network and a battery that is not low
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
                // The delay is 5 minutes; the builder throws if now plus that delay would pass
                // Long.MAX_VALUE.
                val request = OneTimeWorkRequest.Builder(StatsSyncWorker::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(5, TimeUnit.MINUTES)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                    .addTag("AppticsStatsSync") //No I18N
                    .build()

                // REPLACE cancels any pending request under this name, so each call restarts the
                // 5-minute delay and repeated calls push the sync later.
                WorkManager.getInstance(AppticsCoreGraph.appContext).enqueueUniqueWork("AppticsStatsSync", ExistingWorkPolicy.REPLACE, request) //No I18N
            } catch (exception: IllegalStateException) {
                // WorkManager.getInstance throws IllegalStateException when WorkManager is not
                // initialized, and in that case the error is only logged and no sync is scheduled.
                DebugLogger.logError("AppticsModule", exception)
            }
        }

        val lock = Object()

        internal fun resetStatusBarAppearance() {
            statusBarAppearance = false;
        }

    }

    /**
     * Each manager is fetched from the graph on first access and then kept for this module
     * instance.
     */
    private val notificationIdReceiver by lazy { AppticsCoreGraph.appticsPushManager }
    val exceptionManager by lazy { AppticsCoreGraph.appticsExceptionManager }
    val anrManager by lazy { AppticsCoreGraph.appticsANRManager }
    val engagementManager by lazy { AppticsCoreGraph.appticsEngagementManager }
    private val feedbackManager by lazy { AppticsCoreGraph.appticsFeedbackManager }
    private val remoteLogsManager by lazy { AppticsCoreGraph.remoteLogsManager }

    /**
     * The activity may be null and is passed unchanged to the lifecycle dispatcher's init.
     */
    fun initialize(activity: Activity?){
        // getAndSet checks and sets the flag in one atomic step, so two concurrent callers cannot
        // both run the setup block.
        if(!isInitialized.getAndSet(true))
        {
            AppticsCoreGraph.appticsDeviceManager.init()
            AppticsCoreGraph.appticsUserManager.init()
            AppticsCoreGraph.appticsUncaughtExceptionHandler.addCrashCallback(AppticsCoreGraph.crashListener)
            AppticsCoreGraph.appticsLifeCycleDispatcher.init(activity)

            // Both processor values are stored in the companion before the branch below, which
            // reads them.
            defaultTrackingStatus = getAppticsDataProcessor().getDefaultTrackingStatus().toInt()
            anonymityType = getAppticsDataProcessor().getAnonymityType().toInt()
            with(AppticsCoreGraph.appticsDeviceTrackingState) {
                if (deviceTrackingState == (-2)) { // -2 marks the not yet initialized state
                    // With default status 1 and anonymity 0 the state becomes 1, with default 1
                    // and any other anonymity it becomes 4, and any other default gives -1. A
                    // state already set to something other than -2 is left alone.
                    setDeviceTrackingState(if (defaultTrackingStatus == 1) if (anonymityType == 0) 1 else 4 else -1)// No I18n
                }
            }
        }
        // Runs on every call, even when the shared setup was already done by another module.
        onInitialized()
    }

    abstract fun onInitialized()

    abstract val appLifeCycleListener: AppLifeCycleListener?
    abstract val activityLifeCycleListener: ActivityLifeCycleListener?
    abstract val fragmentLifeCycleListener: FragmentLifeCycleListener?

    override fun equals(other: Any?) = (other != null && other is AppticsModule && other.module == module)

    /**
     * Consistent with equals, since equal modules share a Modules value and therefore a hash.
     */
    override fun hashCode(): Int {
        return module.hashCode()
    }

}
