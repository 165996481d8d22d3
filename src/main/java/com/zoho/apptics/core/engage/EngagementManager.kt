package com.zoho.apptics.core.engage

import org.json.JSONObject

interface EngagementManager {

    /**
     * processEngagement and toEngagementJson do not suspend, so they can be called outside a
     * coroutine.
     */
    fun processEngagement(engagement: AppticsEngagement)
    fun toEngagementJson(customProperties: JSONObject): JSONObject
    suspend fun isEngagementDataAvailable(): Boolean
    suspend fun flush()
    suspend fun processInMemEngagements()
    suspend fun syncEngagements(force: Boolean)
}
