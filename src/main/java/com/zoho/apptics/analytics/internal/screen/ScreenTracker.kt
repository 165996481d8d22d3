package com.zoho.apptics.analytics.internal.screen

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.getNetworkOperatorName
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds two independent registries. Key-based screens come from startScreen and name-based screens
 * from startScreenByName. endAllScreens drains both.
 */
internal class ScreenTracker {

    /**
     * Maintains key-value pairs of foreground screens with timestamp as key.
     */
    private val foregroundScreens = ConcurrentHashMap<Long, Screen>()

    /**
     * Maintains key-value pairs of foreground screens with screenName as key.
     */
    private val stringBasedForegroundScreens = ConcurrentHashMap<String, Screen>()

    /**
     * This is the value EventTracker stamps on events. Ending a screen does not reset it.
     */
    private var currentScreen = ""

    fun getCurrentScreen(): String {
        return currentScreen
    }

    /**
     * Tracks the start of a screen by the specified screenName. Returns a timestamp representing a key
     * for looking up the Screen, which can be used to end this screen later.
     */
    fun startScreen(screenName: String): Long {
        // With automatic out-tracking on, every open screen of either kind is tracked and closed
        // first.
        if(AppticsAnalytics.isAutomaticOutScreenTrackingEnabled) {
            DebugLogger.logDebug("Automatically ending foreground screens")
            endAllScreens()
        }
        // The key is the start time in milliseconds. Two starts in the same millisecond share a
        // key, and the later screen replaces the earlier one in the map.
        val screenKey = System.currentTimeMillis()
        foregroundScreens[screenKey] = createScreen(screenKey,screenName)
        currentScreen = screenName
        return screenKey
    }

    /**
     * End all the screens from the 'foregroundScreens' map and removes them after tracking the out event.
     * Also clears the 'stringBasedForegroundScreens'.
     */
    fun endAllScreens() {
        try {
            // Key iteration on ConcurrentHashMap is weakly consistent, so endScreen removing
            // entries during the loop does not throw.
            foregroundScreens.keys().iterator().forEach {
                endScreen(it)
            }
        } catch (e: Exception) {
            // A failure stops the key-based pass only. The name-based pass below still runs.
            DebugLogger.logError("Exception on ending screens automatically", e)
        }

        try {
            stringBasedForegroundScreens.keys().iterator().forEach {
                endScreenByName(it)
            }
        } catch (e: Exception) {
            DebugLogger.logError("Exception on ending screens automatically", e)
        }
    }

    /**
     * Tracks the start of a screen by the specified screenName. Takes screenName as key.
     */
    fun startScreenByName(screenName: String) {
        if(AppticsAnalytics.isAutomaticOutScreenTrackingEnabled) {
            DebugLogger.logDebug("Automatically ending foreground screens")
            endAllScreens()
        }
        val screenKey = System.currentTimeMillis()
        // Starting a name that is already open replaces its Screen without tracking the old one.
        stringBasedForegroundScreens[screenName] = createScreen(screenKey,screenName)
        currentScreen = screenName
    }

    /**
     * Tracks the end of a screen by the '*startKey*' using the 'foregroundScreens' map.
     */
    fun endScreen(startKey: Long) {
        try {
            // An unknown key tracks nothing, and the remove below is then a no-op.
            foregroundScreens[startKey]?.apply {
                setEndTime(System.currentTimeMillis())
                setSessionStartTime(AppticsModule.sessionStartTime)
                // initialize() runs before the app context is read for the battery level.
                AppticsAnalytics.initialize().let {
                    setBatteryOut(AppticsCoreGraph.appContext.getBatteryLevel())
                    AppticsAnalytics.trackEngagement(this)
                }
            }
            // Removal happens only after tracking succeeds. If tracking throws, the entry stays
            // and a later endAllScreens retries it.
            foregroundScreens.remove(startKey)
        } catch (e: Exception) {
            DebugLogger.logError("Exception on processing out screen", e)
        }
    }

    /**
     * Tracks the end of a screen by '*screenName*' using 'stringBasedForegroundScreens' map.
     */
    fun endScreenByName(screenName: String) {
        try {
            stringBasedForegroundScreens[screenName]?.apply {
                setEndTime(System.currentTimeMillis())
                setSessionStartTime(AppticsModule.sessionStartTime)
                AppticsAnalytics.initialize().let {
                    setBatteryOut(AppticsCoreGraph.appContext.getBatteryLevel())
                    AppticsAnalytics.trackEngagement(this)
                }
            }
            // As with endScreen, the entry is kept if tracking throws.
            stringBasedForegroundScreens.remove(screenName)
        } catch (e: Exception) {
            DebugLogger.logError("Exception on processing out screen", e)
        }
    }

    companion object {
        /**
         * Returns Screen object by '*screenName*' initialized with the '*startTime*'.
         * Also initializes other properties of the [Screen].
         */
        fun createScreen(startTime: Long, screenName: String): Screen {
            // Start-of-screen state is captured here: battery in, orientation, carrier, network
            // type and status. Only end time, session start and battery out are added when the
            // screen ends.
            return Screen(screenName).also {
                it.setStartTime(startTime)
                AppticsAnalytics.initialize().let { _ ->
                    it.setServiceProvider(AppticsCoreGraph.appContext.getNetworkOperatorName())
                    it.setOrientation(AppticsModule.deviceOrientation.value)
                    it.setBatteryIn(AppticsCoreGraph.appContext.getBatteryLevel())
                    it.setEdge(AppticsModule.networkType)
                    it.setNetworkStatus(AppticsModule.connectivityStatus)
                }
            }
        }
    }
}
