/*
 * EventTracker builds an Event at the moment it is tracked. It stamps the event with the current
 * time, the session start, the name of the current screen from ScreenTracker, and the connectivity
 * and network type. It then hands the event to AppticsAnalytics.trackEngagement and logs it.
 */
package com.zoho.apptics.analytics.internal.event

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsAnalytics
import com.zoho.apptics.analytics.internal.screen.ScreenTracker
import com.zoho.apptics.core.AppticsModule
import org.json.JSONObject

internal class EventTracker(private val screenTracker: ScreenTracker) {

    /**
     * Tracks the specified event, group and its custom properties.
     */
    fun trackEvent(eventName: String, groupName: String, customProperties: JSONObject?) {
        Event(eventName, groupName).apply {
            setCustomProperties(customProperties)
            // No end time is set here, so the serialized endtime stays at its default of 0.
            setStartTime(System.currentTimeMillis())
            setSessionStartTime(AppticsModule.sessionStartTime)
            // This is the name from the most recent startScreen or startScreenByName call, or an
            // empty string if no screen has been started yet.
            setScreen(screenTracker.getCurrentScreen())
            setNetworkStatus(AppticsModule.connectivityStatus)
            setEdge(AppticsModule.networkType)
            AppticsAnalytics.trackEngagement(this)
            DebugLogger.logDebug("$this has been successfully registered.")
        }
    }

}
