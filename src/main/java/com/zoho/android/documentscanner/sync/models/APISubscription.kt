/*
 * Carries a subscription payload for Gson, nesting customer data and the store data that holds the
 * receipt.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

data class APISubscription(
    @SerializedName("installation_id")
    var installationId: String?,
    private  val serviceId: String?,
    private  val customId: String?,
    private  val customerData: APISubscriptionCustomerData?,
    val subscriptionData: APISubscriptionData,
    val receiptSignature: String?
)
