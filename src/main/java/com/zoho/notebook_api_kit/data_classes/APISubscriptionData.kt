/*
 * Pairs a provider name with its Play Store receipt for serialization.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class APISubscriptionData(
    private val provider: String,
    private val receiptJson: APIPlaystoreReceipt
)
