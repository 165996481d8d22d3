/*
 * Implements the update module as a singleton core module that reads data from the shared
 * module-updates source and adapts it for the in-app update flow. awaitJSONObject and await each
 * turn the next LiveData emission into a suspend result. The first returns the raw JSON, and the
 * second returns parsed alert data only when hasupdate is true. The cached alert is whatever
 * callers last set, and the update manager and preferences are built lazily on first use. Stats
 * calls become engagements stamped with the session start, the current time and the network state.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object AppUpdateModuleImpl : AppticsModule(), AppUpdateModule {

    private var updateDataCached: AppticsAppUpdateAlertData? = null

    /**
     * Created on first access, so appContext must be available by then.
     */
    override val updateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(AppticsCoreGraph.appContext) }

    /**
     * Renames the generated getter so it does not clash on the JVM with the getSharedPreferences()
     * override below.
     */
    @get:JvmName("sharedPreferencesProp")
    private val sharedPreferences by lazy { getModulePreferences() }

    override fun onInitialized() {

    }

    /**
     * Also identifies this module when fetchUpdateJSON asks the core for its updates.
     */
    override val module: Modules = Modules.IN_APP_UPDATE

    /**
     * All three listeners are null, so this module registers no lifecycle callbacks.
     */
    override val appLifeCycleListener: AppLifeCycleListener? = null

    override val activityLifeCycleListener: ActivityLifeCycleListener? = null

    override val fragmentLifeCycleListener: FragmentLifeCycleListener? = null


    override fun getUpdateLiveData(): LiveData<JSONObject?> {
        return AppticsCoreGraph.appticsModuleUpdates.getUpdates()
    }

    override suspend fun awaitJSONObject(): JSONObject? {
        val liveData = getUpdateLiveData()
        // Registering the observer and resuming both happen inside the callback dispatcher's
        // context.
        return withContext(AppticsInAppUpdates.getCallbackDispatcher()) {
            suspendCancellableCoroutine<JSONObject?> { continuation ->
                val observer = object : Observer<JSONObject?> {
                    override fun onChanged(t: JSONObject?) {
                        val jsonObject = t
                        if (jsonObject != null) {
                            continuation.resume(jsonObject)
                        } else {
                            continuation.resume(null)
                        }
                        // Remove observer after first update
                        liveData.removeObserver(this)
                    }
                }
                // If the LiveData already holds a value, observeForever delivers it at once, so
                // the coroutine can resume before this call returns.
                liveData.observeForever(observer)

                // Clean up when coroutine is cancelled
                continuation.invokeOnCancellation {
                    liveData.removeObserver(observer)
                }
            }
        }
    }

    override fun getUpdateDataCached() = updateDataCached
    override fun getInstallSource(): String? {
        // getInstallSourceInfo exists from API 30 (R) onward, and older devices use
        // getInstallerPackageName.
        return if (getSdkVersion() >= Build.VERSION_CODES.R) {
            AppticsCoreGraph.appContext.packageManager.getInstallSourceInfo(
                AppticsCoreGraph.appContext.packageName
            )
                .installingPackageName
        } else {
            AppticsCoreGraph.appContext.packageManager.getInstallerPackageName(
                AppticsCoreGraph.appContext.packageName
            )
        }
    }

    override suspend fun fetchUpdateJSON(): JSONObject? {
        return AppticsCoreGraph.appticsModuleUpdates.fetchUpdatesForModule(module)
    }

    override fun setUpdateDataCached(updateDataCached: AppticsAppUpdateAlertData?) {
        this.updateDataCached = updateDataCached
    }

    override fun isPlayServicesAvailable(context: Context?): Boolean {
        // A null context falls back to the application context.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context ?: AppticsCoreGraph.appContext) == 0
    }

    override fun getSharedPreferences(): SharedPreferences = sharedPreferences

    override fun trackUpdateStats(updateId: String, stats: AppticsInAppUpdates.AppticsInAppUpdateStats) {
        // The engagement carries the stats value, this module's session start time, the current
        // time and the update id.
        val engagement = AppticsInAppUpdateUpdatesEngagement(
            stats.value,
            sessionStartTime,
            System.currentTimeMillis(),
            updateId,
        ).apply {
            // Network status and type are read from module state at the moment the stats are
            // tracked.
            setNetworkStatus(connectivityStatus)
            setEdge(networkType)
        }
        engagementManager.processEngagement(engagement)
    }

    override fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    override suspend fun await(): AppticsAppUpdateAlertData? {
        val liveData = getUpdateLiveData()
        return withContext(AppticsInAppUpdates.getCallbackDispatcher()) {
            suspendCancellableCoroutine<AppticsAppUpdateAlertData?> { continuation ->
                val observer = object : Observer<JSONObject?> {
                    override fun onChanged(t: JSONObject?) {
                        val jsonObject = t
                        // A missing hasupdate key reads as false, so that case resumes with null
                        // just like a null emission.
                        if (jsonObject != null && jsonObject.optBoolean("hasupdate")) {
                            val alertData = AppticsInAppUpdates.parseAlertData(jsonObject)
                            continuation.resume(alertData)
                        } else {
                            continuation.resume(null)
                        }
                        // Removing the observer after the first emission stops later updates from
                        // resuming a continuation that has already resumed.
                        liveData.removeObserver(this)
                    }
                }

                liveData.observeForever(observer)

                continuation.invokeOnCancellation {
                    liveData.removeObserver(observer)
                }
            }
        }
    }

    /**
     * Reads the version name from the application context on each call.
     */
    override fun getAppVersion(): String = AppticsCoreGraph.appContext.getAppVersionName()

}
