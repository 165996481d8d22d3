/*
 * Immutable SKU description in which only productId and priceText can be read publicly; the other
 * fields are private but still take part in equality, hashing and toString.
 */
package com.zoho.android.billing

/** This class represents the Sku details*/
data class SkuDetail internal constructor(
    val productId: String,
    private val title: String,
    private val description: String,
    private val subscriptionPeriod: String,
    private val iconUrl: String,
    private val isSubscription: Boolean,
    private val currency: String,
    private val price: Double,
    val priceText: String,
    private val hasIntroductoryPeriod: Boolean,
    private val haveIntroductoryPrice: Boolean,
    private val introductoryPrice: Double?,
    private val introductoryPriceText: String?,
    private val introductoryCycle: Int?,
    private val sku: String
) {
    /**
     * Blank placeholder with empty strings, zero price, false flags and null introductory fields.
     */
    internal constructor() : this("","","","","",false,"", 0.0,"",false,false,null,null,null,"")
}
