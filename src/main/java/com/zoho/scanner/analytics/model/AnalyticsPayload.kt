/*
 * The top-level analytics body Gson serializes under snake_case keys: product and SDK identity
 * fields around the list of event details.
 */
package com.zoho.scanner.analytics.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnalyticsPayload(
    @SerializedName("product") val product: String,
    @SerializedName("integrated_product") val integratedProduct: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("event_details") val eventDetails: List<AnalyticsEventDetail>
)
