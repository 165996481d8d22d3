/*
 * Validates a custom event given as a single "event-group" string and hands it to the event
 * tracker. Each failed check logs an error through DebugLogger and returns without tracking or
 * notifying listeners. Properties are converted to engagement JSON before the tracker call.
 */
package com.zoho.apptics.analytics

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

object AppticsEvents {
    /**
     * Copy-on-write lets forEach iterate over a snapshot even if the list changes during
     * iteration.
     */
    private val listeners = CopyOnWriteArrayList<AppticsEventListener>()

    /**
     * Tracks a custom event.
     *
     * @param eventAndGroupNames The name of the event concatenated with the group name by "-".
     * @param customProperties Optional custom properties associated with the event.
     */
    fun trackEvent(eventAndGroupNames: String, customProperties: JSONObject?) {
        if (!eventAndGroupNames.contains("-")) {
            DebugLogger.logError("The combination of the event and group string is invalid.")
            return
        }

        // Exactly one hyphen is required: "login-auth" splits into two parts, while "a-b-c" splits
        // into three and is rejected.
        val splittedEventNameArray = eventAndGroupNames.split("-")
        if (splittedEventNameArray.size != 2) {
            DebugLogger.logError("The combination of the event and group string is invalid, resulting in a size that is not equal to 2.")
            return
        }

        val eventName = splittedEventNameArray[0]
        val eventGroupName = splittedEventNameArray[1]
        if (eventName.startsWith("ap_") || eventGroupName.startsWith("ap_")) {
            DebugLogger.logError("Event and group names are reserved in Apptics; they cannot be used as custom events.")
            return
        }

        // Requires a letter followed by up to 99 letters, digits or underscores, so 1 to 100
        // characters; "-auth" fails here because its event name is empty.
        val eventNameRegex = Regex("^[a-zA-Z][a-zA-Z0-9_]{0,99}$")
        if (!eventNameRegex.matches(eventName) || !eventNameRegex.matches(eventGroupName)) {
            DebugLogger.logError("Invalid event or group name. Please provide a valid one.")
            return
        }

        // Null or empty properties are passed to the tracker as null.
        val customPropertyJson = if (customProperties != null && customProperties.length() != 0) {
            AppticsAnalytics.engagementManager.toEngagementJson(customProperties).apply {
                DebugLogger.logDebug("Event Custom Property JSON: $this")
            }
        } else {
            null
        }

        // Listeners fire only after every check passes, and before the tracker call.
        listeners.forEach { it.onEventTracked() }
        ZAnalyticsGraph.eventTracker.trackEvent(eventName, eventGroupName, customPropertyJson)
    }
}
