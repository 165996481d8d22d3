/*
 * Packs one update-popup event into a JSONObject for the engagement pipeline under type
 * APP_UPDATES_POPUP. It holds the action, session start time, trigger time, update id, edge and
 * network fields.
 */
package com.zoho.apptics.appupdates

import com.zoho.apptics.core.engage.AppticsEngagement
import com.zoho.apptics.core.engage.AppticsEngagementType
import org.json.JSONObject

internal class AppticsInAppUpdateUpdatesEngagement(
    private val action:String,
    private val sessionStartTime:Long,
    private val triggeredTime:Long,
    private val updateId:String,
):AppticsEngagement{

    private var edge = ""
    /**
     * Stays -1 until setNetworkStatus is called. Edge starts as an empty string.
     */
    private var networkStatus = -1
    private var networkBandwidth = 0

    override fun toJson():JSONObject?{
        // A blank action yields no JSON, and size() then reports 0.
        if(action.isNullOrBlank()) return null
        return JSONObject().also {
            it.put("action",action)
            it.put("sessionstarttime",sessionStartTime)
            it.put("triggeredtime",triggeredTime)
            it.put("updateid",updateId)
            it.put("edge",edge)
            it.put("networkstatus",networkStatus)
            it.put("networkbandwidth",networkBandwidth)
        }
    }


    fun setEdge(edge:String){
        this.edge = edge
    }


    fun setNetworkStatus(status:Int){
        networkStatus=status
    }

    override fun type(): AppticsEngagementType = AppticsEngagementType.APP_UPDATES_POPUP


    /**
     * Size is the length of the serialized JSON string, rebuilt on every call.
     */
    override fun size(): Int {
        return toJson()?.toString()?.length?:0
    }


}
