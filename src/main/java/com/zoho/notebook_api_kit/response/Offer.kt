/*
 * Describes one offer decoded by kotlinx.serialization from snake_case JSON keys.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys become null, but discount and expiry default to zero; platform keeps its property
 * name as its key.
 */
@Serializable
data class Offer(
    @SerialName("banner_url") val bannerUrl: String? = null,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("discount_percentage") val discountPercentage: Int = 0,
    @SerialName("expiry_time") val expiryTime: Long = 0,
    @SerialName("offer_code") val offerCode: String? = null,
    @SerialName("plan_platform_code") val planPlatformCode: String? = null,
    val platform: String? = null
)
