/*
 * Starts the analytics modules. init stores the application context, loads each known module class
 * by name through reflection, and adds it and its lifecycle listeners to shared registries before
 * initializing every registered module. If setResetOnDCSwitch was called before init, a missing or
 * different stored data center triggers a reset on the main thread before the modules are
 * initialized. In that case the session start time is then set again and updates are refreshed.
 * flush runs the registered analytics, logger and crash modules' sync jobs, plus the device
 * tracking sync, concurrently on the IO dispatcher.
 */
package com.zoho.apptics.common

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.AppticsModule.Modules
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getAppticsDataProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object Apptics {

    /**
     * Read here through getRetainUserPreferenceOnReset; being internal, other code in the same
     * module may also assign it.
     */
    internal var retainUserPreferenceOnReset: Boolean = false
    /**
     * Set only through setResetOnDCSwitch and read once inside init, so it has an effect only when
     * set before init runs.
     */
    private var resetOnDCSwitch: Boolean = false
    private var debugDeviceName: String? = null

    /**
     * Each lifecycle listener that is not null is added only if the list does not already hold it.
     * The module itself is appended with no such check, so registering one class name twice lists
     * it twice. A missing class, a missing INSTANCE field or an object that is not an
     * AppticsModule is caught and logged, and that module is skipped.
     */
    fun registerModule(apptics: Apptics, moduleClassName: String) {
        try {
            val clazz = Class.forName(moduleClassName)

            // Modules are singletons; read their INSTANCE field reflectively
            val result = clazz.getDeclaredField("INSTANCE").get(null)
            val instance: AppticsModule = result as AppticsModule

            instance.appLifeCycleListener?.let {
                if (!AppticsModule.appLifecycleListeners.contains(it)) {
                    AppticsModule.appLifecycleListeners.add(it)
                }
            }

            instance.activityLifeCycleListener?.let {
                if (!AppticsModule.activityLifecycleListeners.contains(it)) {
                    AppticsModule.activityLifecycleListeners.add(it)
                }
            }

            instance.fragmentLifeCycleListener?.let {
                if (!AppticsModule.fragmentLifeCycleListener.contains(it)) {
                    AppticsModule.fragmentLifeCycleListener.add(it)
                }
            }

            AppticsModule.modulesRegistry.add(instance)
        } catch (ex: Exception) {
            DebugLogger.logError("Apptics", ex)
        }
    }

    fun init(application: DocScanApplication) {

        // Stored before any module is loaded or initialized, so the shared graph holds the context
        // throughout the loop and the initialization below.
        AppticsCoreGraph.appContext = application

        // Each enum value maps to one fixed class name; any value without a branch falls into the
        // empty else and registers nothing.
        for (modules in Modules.values()) {

            when (modules) {

                Modules.ANALYTICS -> {

                    val moduleName = "com.zoho.apptics.analytics.AnalyticsModuleImpl"
                    registerModule(apptics = this, moduleName)
                }

                Modules.CRASH_TRACKER -> {

                    val moduleName = "com.zoho.apptics.crash.AppticsCrashTracker"
                    registerModule(apptics = this, moduleName)

                }

                Modules.QUARTZ -> {

                    val moduleName = "com.zoho.apptics.feedback.screenRecord.QuartzModuleImpl"
                    registerModule(apptics = this, moduleName)
                }

                Modules.IN_APP_FEEDBACK -> {

                    val moduleName = "com.zoho.apptics.feedback.AppticsFeedbackModuleImpl"
                    registerModule(apptics = this, moduleName)
                }

                Modules.IN_APP_UPDATE -> {

                    val moduleName = "com.zoho.apptics.appupdates.AppUpdateModuleImpl"
                    registerModule(apptics = this, moduleName)

                }

                Modules.IN_APP_RATING -> {

                    val moduleName = "com.zoho.apptics.rateus.AppticsInAppRatings"
                    registerModule(apptics = this, moduleName)

                }

                Modules.REMOTE_CONFIG -> {

                    val moduleName = "com.zoho.apptics.remoteconfig.RemoteConfigModuleImpl"
                    registerModule(apptics = this, moduleName)

                }

                Modules.CROSS_PROMOTION -> {

                    val moduleName = "com.zoho.apptics.crosspromotion.AppticsCrossPromotion"
                    registerModule(apptics = this, moduleName)

                }

                Modules.LOGGER -> {
                    val moduleName = "com.zoho.apptics.logger.AppticsLoggerModuleImpl"
                    registerModule(apptics = this, moduleName)
                }

                Modules.PUSH_NOTIFICATION -> {
                    val moduleName = "com.zoho.apptics.pns.AppticsPushNotification"
                    registerModule(apptics = this, moduleName)
                }

                else -> {

                }
            }
        }
        if (resetOnDCSwitch) {
            // Data is reset unless the stored data center matches the current one
            val baseDc = AppticsCoreGraph.corePreference.getString("base_dc", null)
            if (baseDc != null && baseDc == getAppticsDataProcessor().getDataCenter()) {
                AppticsModule.modulesRegistry.forEach {
                    it.initialize(null)
                }
            } else {
                // launch returns at once, so init returns before the reset and module
                // initialization finish; until resetAsync completes, no registered module has been
                // initialized.
                CoroutineScope(Dispatchers.Main).launch {
                    AppticsCoreGraph.resetManager.resetAsync()
                    AppticsModule.modulesRegistry.forEach {
                        it.initialize(null)
                    }
                    // Taken only after the reset and initialization, so the session is timed from
                    // the end of this reset path.
                    AppticsModule.sessionStartTime = System.currentTimeMillis()
                    AppticsCoreGraph.appticsModuleUpdates.refreshUpdates(false)
                }
            }
        } else {
            AppticsModule.modulesRegistry.forEach {
                it.initialize(null)
            }
        }
    }

    fun setResetOnDCSwitch() {
        resetOnDCSwitch = true
    }

    fun getRetainUserPreferenceOnReset(): Boolean {
        return retainUserPreferenceOnReset
    }

    fun getDebugDeviceName(): String? {
        return debugDeviceName
    }

    fun flush() {
        // Returns immediately; the new scope is not bound to any lifecycle, so callers cannot wait
        // on or cancel the sync.
        CoroutineScope(Dispatchers.IO).launch {
            val syncRequests: ArrayList<Deferred<*>> = arrayListOf()
            AppticsModule.modulesRegistry.forEach {
                // Jobs start only for modules present in the registry, so a module whose class
                // failed to load adds no sync job.
                if (it.module == Modules.ANALYTICS) {
                    syncRequests.add(
                        async {
                            AppticsCoreGraph.appticsEngagementManager.flush()
                        }
                    )
                }
                if (it.module == Modules.LOGGER) {
                    syncRequests.add(
                        async {
                            AppticsCoreGraph.remoteLogsManager.syncLogs()
                        }
                    )
                }
                if (it.module == Modules.CRASH_TRACKER) {
                    syncRequests.add(
                        async {
                            AppticsCoreGraph.appticsExceptionManager.apply {
                                syncCrashes()
                                sendStoredExceptions()
                            }
                        }
                    )
                }
            }
            // The device tracking state is synced on every flush, whichever modules are
            // registered.
            syncRequests.add(
                async {
                    AppticsCoreGraph.appticsDeviceTrackingState.syncDeviceTrackingState()
                }
            )
            // All jobs already run concurrently, so awaiting them in order still waits for every
            // one; a failure in any job cancels the enclosing launch and the jobs still running.
            syncRequests.forEach {
                it.await()
            }
        }
    }
}
