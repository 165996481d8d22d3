/*
 * Bundles customer data, an installation id, subscription data and a receipt signature into one
 * serializable payload.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only installationId is renamed on the wire; every field defaults to null, so any may be left
 * unset.
 */
@Serializable
data class APISubscription(
    private var customerData: APISubscriptionCustomerData? = null,
    @SerialName("installation_id")
    private var installationId: String? = null,
    private val subscriptionData: APISubscriptionData? = null,
    private val recieptSignature: String? = null,
)
