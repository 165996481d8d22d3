/*
 * Event holds one tracked analytics event: its name and group, plus context values that callers
 * set after construction. It turns them into a JSON object under fixed lowercase keys, and it
 * reports its size as the character length of that JSON text. Equality and hashing look only at
 * the event name and group name. Two events with the same pair therefore compare equal, even when
 * their times or properties differ.
 */
package com.zoho.apptics.analytics.internal.event

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal class Event(private val eventName: String, private val groupName: String) : AppticsEngagement {
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var sessionStartTime: Long = 0
    private var customProperties: JSONObject? = null
    private var screen: String = ""
    /**
     * Stays -1 in the JSON unless setNetworkStatus is called.
     */
    private var networkStatus: Int = -1
    private var networkBandwidth: Int = 0
    private var edge: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        if (eventName != other.eventName) return false
        if (groupName != other.groupName) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal events hash alike. Order
        // matters: name "a" with group "b" usually hashes differently from name "b" with group
        // "a".
        return 31 * eventName.hashCode() + groupName.hashCode()
    }

    override fun size(): Int {
        // Rebuilds the whole JSON object on every call, custom properties included, and counts its
        // characters.
        return toJson().toString().length
    }

    override fun toJson(): JSONObject {
        val eventObj = JSONObject()
        eventObj.put("event", eventName)
        eventObj.put("group", groupName)
        eventObj.put("screen", screen)
        eventObj.put("starttime",startTime)
        eventObj.put("endtime", endTime)
        eventObj.put("sessionstarttime", sessionStartTime)
        eventObj.put("networkstatus", networkStatus)
        eventObj.put("networkbandwidth", networkBandwidth)
        eventObj.put("edge", edge)
        // custom properties if any.
        customProperties?.let {
            eventObj.put("customproperties",customProperties)
        }
        return eventObj
    }

    override fun toString(): String {
        // Shows only the identifying pair, which is what the tracker's debug log prints.
        return "Event(eventName=$eventName, groupName=$groupName)"
    }

    override fun type(): AppticsEngagementType {
        return AppticsEngagementType.EVENT
    }
    fun setStartTime(time: Long) {
        startTime = time
    }
    fun setSessionStartTime(sessionStartTimeM: Long) {
        sessionStartTime = sessionStartTimeM
    }

    fun setCustomProperties(properties: JSONObject?) {
        customProperties = properties
    }
    fun setScreen(name: String) {
        screen = name
    }
    fun setNetworkStatus(status: Int) {
        networkStatus = status
    }
    fun setEdge(edgeValue: String) {
        edge = edgeValue
    }

}
