/*
 * Mutable holder that pairs display strings with the underlying ProductDetails and the offer token
 * needed to launch that offer.
 */
package com.zoho.android.billing

import com.android.billingclient.api.ProductDetails

data class ProductDetailUiState(
    var title: String,
    var description: String,
    var price: String,
    var currencyCode: String,
    var billingPeriod: String,
    var details: ProductDetails,
    var offerToken:String
)
