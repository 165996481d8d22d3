/*
 * Holds the buyer and plan details sent alongside a subscription, serialized under the property
 * names themselves.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable

/**
 * Only serviceId is nullable with a default; every other field must be supplied when building or
 * decoding.
 */
@Serializable
data class APISubscriptionCustomerData(
    private var buyerZuid: String,
    private val plancode: String,
    private val serviceId: String? = null,
    private val customId: String,
    private val companyName: String,
    private val customerName: String,
    private val country: String,
    private val address: String
)
