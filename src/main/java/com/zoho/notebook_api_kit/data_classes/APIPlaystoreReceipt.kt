/*
 * Serializable Play Store purchase receipt with order, product, purchase time and state, token and
 * auto-renew flag.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable

/**
 * orderId alone is nullable, and no field has a default, so decoding needs every key present.
 */
@Serializable
data class APIPlaystoreReceipt(
    val orderId: String?,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val developerPayload: String,
    val purchaseToken: String,
    val autoRenewing: Boolean
)
