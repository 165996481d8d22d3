/*
 * Represents one app session as a SESSION engagement, holding start and end times, battery levels
 * at start and end, and device and network details. toJson serialises all of them into one JSON
 * object, but only after both times are non-zero. size is measured from that same JSON, and
 * identity comes from the two constructor values alone.
 */
package com.zoho.apptics.analytics.internal.session

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal class Session(
    val startTime: Long,
    val batteryIn: Int
) : AppticsEngagement {

    override fun type(): AppticsEngagementType = AppticsEngagementType.SESSION
    var endTime: Long = 0
    private var networkBandwidth = 0
    var networkStatus: Int = -1
    var isFirstSession:Boolean = false
    var batteryOut: Int = -1
    var serviceProvider = ""
    var orientation = -1
    var edge: String = ""
    var ram: String = ""
    var rom: String = ""
    override fun toJson(): JSONObject? {
        // A session that has not been ended still has endTime 0, so it yields no payload; for
        // example, startTime 1000 with endTime 0 returns null here.
        if (startTime == 0L || endTime == 0L) {
            return null
        }
        return JSONObject().apply {
            put("firstsession", isFirstSession)
            put("starttime", startTime)
            put("endtime", endTime)
            put("networkstatus", networkStatus)
            put("networkbandwidth", networkBandwidth)
            put("orientation", orientation)
            put("edge", edge)
            put("ram", ram)
            put("rom", rom)
            put("serviceprovider", serviceProvider)
            put("batteryin", batteryIn)
            put("batteryout", batteryOut)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false

        // Only startTime and batteryIn decide equality, matching hashCode, so later changes to the
        // mutable fields never change a session's identity.
        if (startTime != other.startTime) return false
        if (batteryIn != other.batteryIn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + batteryIn.hashCode()

        return result
    }

    /**
     * Returns 0 while toJson returns null, so an unfinished session reports no size.
     */
    override fun size(): Int = toJson()?.toString()?.length ?: 0

    override fun toString(): String {
        return "Session(startTime=$startTime, batteryIn=$batteryIn)"
    }


}
