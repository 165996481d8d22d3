/*
 * Acts as the crash-tracking module. It hooks uncaught crashes into the core exception handler
 * and, on Android R and above, turns the most recent process exit into an ANR report when that
 * exit was an ANR. For an ANR, it reads the system trace, keeps the main thread's section, and
 * attaches device and network state before handing the JSON to anrManager. It also gives Flutter
 * and JavaScript layers entry points that store their crashes as fatal last crashes through the
 * exception controller. sendLastCrashInfo re-adds a saved crash and then clears the stored
 * exceptions.
 */
package com.zoho.apptics.crash

import android.app.Activity
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.getNetworkOperatorName
import com.zoho.apptics.core.getTotalMemory
import com.zoho.apptics.core.getTotalStorage
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.exceptions.PlatformCrashType
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import org.json.JSONObject

internal object AppticsCrashTracker : AppticsModule() {
    /**
     * This guards _customProperties, so readers never see a half-written reference.
     */
    private val lock = Any()
    /**
     * This binds to the inherited exceptionManager on first use and returns that same instance
     * afterwards.
     */
    private val exceptionController by lazy { exceptionManager }

    private var _customProperties: JSONObject? = null
    /**
     * These flags default to sync off, crash tracking on and ANR tracking on, and no setter here
     * changes them.
     */
    private var attemptInstantSync: Boolean = false
    private var automaticCrashTrackingStatus: Boolean = true
    private var anrTrackingStatus: Boolean = true

    fun getAttemptInstantSync() = attemptInstantSync

    /**
     * This returns an empty string when there is no current activity or when its class has no
     * canonical name, such as an anonymous class.
     */
    fun getCurrentScreenName(): String {
        val currentActivity =
            AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get()
        return currentActivity?.javaClass?.canonicalName ?: ""
    }

    fun getCustomProperties() = synchronized(lock) {
        _customProperties
    }

    @JvmName("exceptionControllerOf")
    fun getExceptionController() = exceptionController

    override val module: Modules = Modules.CRASH_TRACKER

    override val activityLifeCycleListener: ActivityLifeCycleListener
        get() = AppticsCrashGraph.getActivityLifeCycle()

    override val fragmentLifeCycleListener: FragmentLifeCycleListener? = null

    override val appLifeCycleListener: AppLifeCycleListener? = null

    /**
     * The crash listener is added only when automatic tracking is enabled, so turning it off
     * leaves uncaught crashes unrecorded by this module.
     */
    override fun onInitialized() {
        if (automaticCrashTrackingStatus) {
            AppticsCoreGraph.appticsUncaughtExceptionHandler
                .addCrashCallback(AppticsCrashGraph.getCrashListener())
        }

        // ApplicationExitInfo exists only from API 30 (R), so older devices never get ANR reports
        // from here.
        if (anrTrackingStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DebugLogger.logDebug("AppticsCrashTracker - ANR has been initialized.")

            // Retrieve ANR information from ApplicationExitInfo
            val activityManager = AppticsCoreGraph.appContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // A pid of 0 asks for any process of this package, and the list is ordered newest
            // first, so index 0 is the latest exit.
            val exitInfo = activityManager.getHistoricalProcessExitReasons(
                AppticsCoreGraph.appContext.packageName, 0, 10
            )
            if (exitInfo.isNotEmpty()) {
                exitInfo[0].apply {
                    // Because apply is inline, this return leaves onInitialized itself, so an
                    // older ANR further down the list is never examined.
                    if (reason != ApplicationExitInfo.REASON_ANR) {
                        DebugLogger.logDebug("AppticsCrash Tracker - No ANR found in ExitInfo.")
                        return
                    }
                    val anrTimestamp = timestamp
                    val anrIssueName = description
                    // traceInputStream may be null when the system kept no trace; that null and an
                    // IOException both lead to the "not available" exit below.
                    val anrTraceStream = try {
                        traceInputStream
                    } catch (exp: IOException) {
                        DebugLogger.logError(
                            "AppticsCrash Tracker - An error occurred while retrieving the ANR stack trace.",
                            exp
                        )
                        null
                    }
                    // Keeps the lines from the main thread's section up to the end marker;
                    // empty if the end marker is never reached.
                    val anrStackTrace = anrTraceStream?.let { stream ->
                        val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
                        val builder = StringBuilder()
                        var mainThreadFound = false
                        var endReached = false
                        var result = ""
                        try {
                            // Example: for the lines "----- pid 1 -----", "\"main\" prio=5", "  at
                            // A.b" and "----- end 1 -----", the result is the two middle lines,
                            // each followed by a newline.
                            while (true) {
                                val line = reader.readLine() ?: break
                                if (line.contains("\"main\" ")) {
                                    mainThreadFound = true
                                }
                                // The end check runs before the append, so the end marker line is
                                // never included; an end marker that appears before "main" gives
                                // an empty result.
                                if (line.contains("----- end")) {
                                    endReached = true
                                }
                                if (endReached) {
                                    result = builder.toString()
                                    break
                                }
                                if (mainThreadFound) {
                                    builder.append(line + "\n")
                                }
                            }
                        } catch (exp: IOException) {
                            DebugLogger.logError(
                                "AppticsCrash Tracker - An error occurred while reading the ANR stack trace.",
                                exp
                            )
                            // A read failure gives null rather than a partial trace, so it is
                            // handled like a missing stream.
                            return@let null
                        } finally {
                            try {
                                reader.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        result
                    }
                    // A missing stream or a failed read stops here; an empty trace is recorded.
                    if (anrStackTrace == null) {
                        DebugLogger.logDebug("AppticsCrash Tracker - ANR is not available from ApplicationExitInfo.")
                        return
                    }
                    val crashJson = JSONObject().apply {
                        put("issuename", anrIssueName)
                        put("happenedat", anrTimestamp)
                        // This falls back to an empty object so the key is always present.
                        put("customproperties", getCustomProperties() ?: JSONObject())
                        put("screenname", getCurrentScreenName())
                        put("sessionstarttime", 0L)
                        put("ram", AppticsCoreGraph.appContext.getTotalMemory())
                        put("rom", getTotalStorage())
                        put("edge", AppticsModule.networkType)
                        put("batterystatus", AppticsModule.batteryLevelIn)
                        put("orientation", AppticsModule.deviceOrientation.value)
                        put("serviceprovider", AppticsCoreGraph.appContext.getNetworkOperatorName())
                        put("networkstatus", AppticsModule.connectivityStatus)
                        put("message", anrStackTrace)
                        put("happenedcount", 1)
                        put("errortype", "native")
                        // Only one occurrence is reported, so the list of times is just this
                        // single timestamp, matching happenedcount of 1.
                        put("listofhappenedtime", anrTimestamp)
                    }
                    DebugLogger.logDebug("AppticsCrash Tracker - ANR JSON: $crashJson")
                    // The timestamp is passed alongside the JSON, even though it is also stored in
                    // happenedat.
                    anrManager.recordANR(crashJson, anrTimestamp)
                    DebugLogger.logDebug("AppticsCrashTracker - ANR captured.")
                }
            }
        }
    }

    /**
     * Flutter supplies its own issue name and trace, so no Throwable conversion is needed; this is
     * stored with the same flags as a native fatal crash.
     */
    suspend fun recordFlutterCrash(issueName: String, stacktrace: String) {
        getExceptionController().addException(
            StackTrace.buildCrashJson(
                issueName, stacktrace, PlatformCrashType.FLUTTER_CRASH
            ), isFatal = true, isLastCrash = true, isAnr = false
        )
    }

    suspend fun recordJsCrash(issueName: String, stacktrace: String) {
        getExceptionController().addException(
            StackTrace.buildCrashJson(
                issueName, stacktrace, PlatformCrashType.JS_CRASH
            ), isFatal = true, isLastCrash = true, isAnr = false
        )
    }

    /**
     * The crash is added before clearing, and isLastCrash is false here, unlike the direct crash
     * paths above.
     */
    suspend fun sendLastCrashInfo(lastCrashInfo: JSONObject) {
        exceptionManager.addException(
            lastCrashInfo, isFatal = true, isLastCrash = false, isAnr = false
        )
        exceptionManager.clearExceptions()
    }
}
