package com.zoho.apptics.core.engage

import org.json.JSONObject

/**
 * One recorded engagement (session, screen, event, API call …) as the engagement manager buffers
 * and stores it.
 */
interface AppticsEngagement {
    fun size(): Int
    fun toJson(): JSONObject?
    fun type(): AppticsEngagementType
}
