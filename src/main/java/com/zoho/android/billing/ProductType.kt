/*
 * Maps each product kind to its Play Billing product type string.
 */
package com.zoho.android.billing

import com.android.billingclient.api.BillingClient

enum class ProductType(val type: String) {
    SUBSCRIPTION(BillingClient.ProductType.SUBS),
    IN_APP(BillingClient.ProductType.INAPP)
}
