package com.zoho.apptics.appupdates

import H7.e_2
import H7.f_2
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getAppVersionName
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Singleton, so the cached alert data is shared process-wide and kept only in memory.
 */
internal object AppUpdateModuleImpl : AppticsModule(), AppUpdateModule {

    private var updateDataCached: AppticsAppUpdateAlertData? = null

    private val updateManager by lazy {
        val context = AppticsCoreGraph.appContext
        // Builds the update manager from the library's cached component
        val component = synchronized(c9.c_2::class.java) {
            if (c9.c_2.a == null) {
                // Falls back to the given context when the application context is null.
                c9.c_2.a = gf.e_2(B5.b_2(context.applicationContext ?: context, false))
            }
            c9.c_2.a
        }
        val appUpdateManager = (component.b as d9.c_2).zza_2() as c9.b_2
        appUpdateManager
    }

    private val sharedPreferences by lazy { getModulePreferences() }

    override fun onInitialized() {

    }

    override fun getModuleName(): Modules = Modules.IN_APP_UPDATE

    override fun getAppLifeCycleListener(): Nothing? = null

    override fun getActivityLifeCycleListener(): Nothing? = null

    override fun getFragmentLifeCycleListener(): Nothing? = null


    override fun getUpdateLiveData(): LiveData<Any?> {
        return AppticsCoreGraph.appticsModuleUpdates.getUpdatesLiveData()
    }

    override suspend fun awaitJSONObject(): JSONObject? {
        val liveData = getUpdateLiveData()
        // LiveData allows observeForever and removeObserver only on the main thread, so this
        // dispatcher must run there.
        return withContext(AppticsInAppUpdates.callbackDispatcher) {
            // observeForever delivers an already set value at once, so this may resume without
            // waiting for a new update.
            suspendCancellableCoroutine<JSONObject?> { continuation ->
                val observer = object : Observer<Any?> {
                    override fun onChanged(t: Any?) {
                        // Values on this LiveData must be a JSONObject or null, or the cast
                        // throws.
                        val jsonObject = t as JSONObject?
                        if (jsonObject != null) {
                            continuation.resume(jsonObject)
                        } else {
                            continuation.resume(null)
                        }
                        // Remove observer after first update
                        liveData.removeObserver(this)
                    }
                }
                liveData.observeForever(observer)

                // Clean up when coroutine is cancelled
                continuation.invokeOnCancellation {
                    // Without this, a cancelled wait would keep its observer registered forever.
                    liveData.removeObserver(observer)
                }
            }
        }
    }

    override fun getUpdateDataCached() = updateDataCached
    override fun getUpdateManager() = updateManager
    override fun getInstallSource(): String? {
        // getInstallSourceInfo exists only from API 30; older versions use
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
        val modules = getModuleName()
        return AppticsCoreGraph.appticsModuleUpdates.fetchModuleUpdate(modules)
    }

    override fun setUpdateDataCached(updateDataCached: AppticsAppUpdateAlertData?) {
        this.updateDataCached = updateDataCached
    }

    override fun isPlayServicesAvailable(context: Context): Boolean {
        // Only a result of 0 counts as available.
        return e_2.d.c(context, f_2.a) == 0
    }

    override fun getSharedPreferences(): SharedPreferences = sharedPreferences

    override fun trackUpdateStats(updateId: String, stats: AppticsInAppUpdates.AppticsInAppUpdateStats) {
        // Timed from the current session start to now; network status and type are read when the
        // stat is tracked.
        val engagement = AppticsInAppUpdateUpdatesEngagement(
            stats.getValue(),
            getSessionStartTime(),
            System.currentTimeMillis(),
            updateId,
        ).apply {
            setNetworkStatus(getConnectivityStatus())
            setEdge(getNetworkType())
        }
        getEngagementManager().addEngagement(engagement)
    }

    override fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    override suspend fun await(): AppticsAppUpdateAlertData? {
        val liveData = getUpdateLiveData()
        return withContext(AppticsInAppUpdates.callbackDispatcher) {
            suspendCancellableCoroutine<AppticsAppUpdateAlertData?> { continuation ->
                val observer = object : Observer<Any?> {
                    override fun onChanged(t: Any?) {
                        val jsonObject = t as JSONObject?
                        if (jsonObject != null && jsonObject.optBoolean("hasupdate")) {
                            val alertData = AppticsInAppUpdates.parseAlertData(jsonObject)
                            continuation.resume(alertData)
                        } else {
                            continuation.resume(null)
                        }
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

    override fun getAppVersion(): String = AppticsCoreGraph.appContext.getAppVersionName()

}
