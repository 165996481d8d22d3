/*
 * Screen records one visit to a named screen. ScreenTracker.createScreen fills in the start time,
 * operator name, orientation, starting battery level, network type and connectivity when the visit
 * begins. When the visit ends, ScreenTracker sets the end time, the session start and the ending
 * battery level, then passes the screen to trackEngagement. toJson writes every field under fixed
 * keys, and size is the length of that JSON text. Equality and hashing use only the screen name.
 */
package com.zoho.apptics.analytics.internal.screen

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal class Screen(private val screenName: String) : AppticsEngagement {
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * The -1 defaults on this field and the others below remain in the JSON for any value the
     * tracker does not fill in.
     */
    private var networkStatus: Int = -1
    private var networkBandwidth: Int = 0
    private var sessionStartTime: Long = 0
    private var serviceProvider: String = ""
    private var orientation: Int = -1
    private var batteryIn: Int = -1
    private var batteryOut: Int = -1
    private var edge = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen) return false

        if (screenName != other.screenName) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals: two visits to the same screen name are equal and hash alike,
        // whatever their times.
        return screenName.hashCode()
    }

    override fun size(): Int {
        return toJson()?.toString()?.length ?: 0
    }


    override fun toJson(): JSONObject {
        val screenObj = JSONObject()
        screenObj.put("screen", screenName)
        screenObj.put("networkstatus", networkStatus)
        screenObj.put("networkbandwidth", networkBandwidth)
        screenObj.put("serviceprovider", serviceProvider)
        screenObj.put("orientation", orientation)
        screenObj.put("batteryin", batteryIn)
        screenObj.put("batteryout",batteryOut)
        screenObj.put("edge", edge)
        // This is the same millisecond timestamp that ScreenTracker uses as the key in
        // foregroundScreens, so the key can be recovered from the payload.
        screenObj.put("starttime", startTime)
        screenObj.put("endtime", endTime)
        screenObj.put("sessionstarttime", sessionStartTime)
        return screenObj
    }
    override fun toString(): String {
        return "Screen(screenName=$screenName)"
    }

    override fun type(): AppticsEngagementType = AppticsEngagementType.SCREEN


    fun setStartTime(value: Long) {
        startTime = value
    }

    /**
     * Set only when the screen is ended. Before that it serializes as 0.
     */
    fun setEndTime(value: Long) {
        endTime = value
    }

    fun setNetworkStatus(value: Int) {
        networkStatus = value
    }

    fun setServiceProvider(value: String) {
        serviceProvider = value
    }

    fun setOrientation(value: Int) {
        orientation = value
    }

    fun setSessionStartTime(value: Long) {
        sessionStartTime = value
    }

    fun setEdge(value: String) {
         edge = value
    }

    fun setBatteryIn(value: Int) {
        // Both battery values come from getBatteryLevel, one at start and one at end, so comparing
        // them shows the drain during the visit.
        batteryIn = value
    }
    fun setBatteryOut(value: Int) {
        batteryOut = value
    }

}
