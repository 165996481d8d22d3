/*
 * Holds one tracked API call as an engagement of type API. Its timing, response and network fields
 * are set after construction and written to JSON under fixed lowercase keys.
 */
package com.zoho.apptics.analytics.internal.api

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal data class Api(val apiId: Long, val method: String) : AppticsEngagement {

    var responseCode: Int = 0

    var responseMessage: String = ""

    var startTime: Long = 0

    var endTime: Long = 0

    var sessionStartTime: Long = 0

    /**
     * Stays -1 until a caller assigns a connectivity status.
     */
    var networkStatus = -1

    var networkBandwidth: Int = 0

    var edge: String = ""

    override fun type(): AppticsEngagementType {
        return AppticsEngagementType.API
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("apiid", apiId)
            put("method",method)
            put("responsecode",responseCode)
            put("responsemessage", responseMessage)
            put("starttime", startTime)
            put("endtime", endTime)
            put("sessionstarttime", sessionStartTime)
            put("networkstatus", networkStatus)
            put("networkbandwidth", networkBandwidth)
            put("edge",edge)
        }
    }

    /**
     * Size is the character length of the serialized JSON, rebuilt on each call. A longer response
     * message or edge string raises it.
     */
    override fun size(): Int {
        return toJson().toString().length
    }

    fun clearResponseMessage(){
        responseMessage = ""
    }
}
