/*
 * Pairs an optional provider name with a required receipt object.
 */
package com.zoho.android.documentscanner.sync.models

data class APISubscriptionData(
    private val provider: String?,
    val receiptJson: APIPlaystoreReceipt
)
