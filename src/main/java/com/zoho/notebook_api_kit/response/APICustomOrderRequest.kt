/*
 * Serializable request pairing an optional custom order list with an optional migration status
 * string.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class APICustomOrderRequest(
    val custom_order_list: List<CustomOrder>? = null,
    val migration_status: String? = null
)
