/*
 * Serializable holder pairing an actual and a discounted PriceDetail, either possibly absent.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.Serializable

@Serializable
data class PriceDetails(
    var actual_price_details: PriceDetail?=null,
    var discount_price_details: PriceDetail?=null,
)
