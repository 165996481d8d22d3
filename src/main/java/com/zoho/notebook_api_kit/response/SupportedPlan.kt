/*
 * Holds one plan entry decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * onto the fields through SerialName.
 */
package com.zoho.notebook_api_kit.response

import com.zoho.notebook_api_kit.data_classes.PriceDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to zero or null, and title and formattedPrice use their own property names
 * as JSON keys.
 */
@Serializable
data class SupportedPlan(
    @SerialName("payment_frequency")
    private var paymentFrequency: Int = 0,
    @SerialName("plan_platform_id")
    private var planPlatformId: String? = null,
    private var title: String? = null,
    @SerialName("zoho_store_plan_id")
    private var zohoStorePlanId: Int = 0,
    @SerialName("price_details")
    private var priceDetails: PriceDetails? = null,
    private var formattedPrice: String? = null
)
