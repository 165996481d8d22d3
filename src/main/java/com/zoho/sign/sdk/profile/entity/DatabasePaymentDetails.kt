/*
 * Immutable holder of three required payment strings, with equality and copying by value.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabasePaymentDetails(
    val paymentStatus: String,
    val paymentAmount: String,
    val gatewayTransactionId: String
)
