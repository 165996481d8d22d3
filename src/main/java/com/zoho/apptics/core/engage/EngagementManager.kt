package com.zoho.apptics.core.engage

import org.json.JSONObject

internal interface EngagementManager {

    /**
     * addEngagement and toEngagementJson do not suspend, so they can be called outside a
     * coroutine.
     */
    fun addEngagement(appticsEngagement: AppticsEngagement)
    suspend fun syncEngagements()
    suspend fun sendEngagementData()
    suspend fun fetchEngagementConfig()
    suspend fun sendEngagements(force: Boolean)
    fun toEngagementJson(engagementJson: JSONObject): JSONObject
}
