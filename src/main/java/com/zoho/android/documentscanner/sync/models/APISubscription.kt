package com.zoho.android.documentscanner.sync.models

/**
 * Only installation_id is mutable; every other field is fixed at construction.
 */
data class APISubscription(
    var installation_id: String?,
    private  val serviceId: String?,
    private  val customId: String?,
    private  val customerData: APISubscriptionCustomerData?,
    val subscriptionData: APISubscriptionData,
    val receiptSignature: String?
)
