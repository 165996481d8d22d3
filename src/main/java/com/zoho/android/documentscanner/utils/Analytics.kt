package com.zoho.android.documentscanner.utils

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.zanalytics.ZAEventProtocol
import org.json.JSONObject

object Analytics {

    /**
     * Off by default, so every event is dropped until setSendUsage(true) is called.
     */
    private var sendUsage = false

    @JvmStatic
    fun setSendUsage(sendUsage: Boolean) {
        this.sendUsage = sendUsage
    }

    @JvmStatic
    fun trackEvent(event: String) {
        if (this.sendUsage) {
            AppticsEvents.trackEvent(event, null)
        }
    }

    /** An event with string properties, e.g. trackEvent(name, "reAuth" to "true"). */
    @JvmStatic
    fun trackEvent(event: String, vararg properties: Pair<String, String>) {
        if (this.sendUsage) {
            val json = JSONObject()
            for ((key, value) in properties) {
                json.put(key, value)
            }
            AppticsEvents.trackEvent(event, json)
        }
    }

    @JvmStatic
    fun logEvent(event: String) = trackEvent(event)

    @JvmStatic
    fun addEvent(event: String) = trackEvent(event)

    /** An event of the older analytics catalogue, tracked as "name-group" like the keys above. */
    @JvmStatic
    fun logEvent(event: ZAEventProtocol) {
        (event as? Enum<*>)?.let { trackEvent(it.name + "-" + it.javaClass.simpleName) }
    }

    @JvmStatic
    fun trackEventWithValue(event: String, value: String) {
        if (this.sendUsage) {
            // The string goes under the single key "value".
            val customProperties = hashMapOf<String, Any>("value" to value)
            // Custom properties are sent as a JSON object
            val properties = JSONObject()
            for ((key, propertyValue) in customProperties.entries) {
                properties.put(key, propertyValue)
            }
            AppticsEvents.trackEvent(event, properties)
        }
    }
}
