/*
 * Holds price details as nullable strings; only currencyCode and paymentMode get snake_case serial
 * names, the rest serialize under their property names.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PriceDetail(
    var price: String? = null,
    @SerialName("currency_code")
    var currencyCode: String? = null,
    var numberOfUnits: String? = null,
    var unit: String? = null,
    @SerialName("payment_mode")
    var paymentMode: String? = null,
    var formattedPrice: String? = null
)
