/*
 * Holds buyer and plan details for a subscription; every field is private and set only through the
 * constructor.
 */
package com.zoho.android.documentscanner.sync.models

/**
 * country and address fall back to "NA" when the caller omits them.
 */
data class APISubscriptionCustomerData (
    private val buyerZuid: String,
    private val plancode: String,
    private val serviceId: String,
    private val customId: String,
    private val companyName: String,
    private val customerName: String,
    private val country: String = "NA",
    private val address: String = "NA",
)
