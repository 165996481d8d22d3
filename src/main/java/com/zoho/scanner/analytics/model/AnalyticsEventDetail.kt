/*
 * One analytics event as Gson writes it, with the annotated JSON keys; properties is sent as a
 * plain string, not a nested object.
 */
package com.zoho.scanner.analytics.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnalyticsEventDetail(
    @SerializedName("event_id") val eventId: String,
    @SerializedName("event_time") val eventTime: Long,
    @SerializedName("group") val group: String,
    @SerializedName("event") val event: String,
    @SerializedName("properties") val properties: String
)
