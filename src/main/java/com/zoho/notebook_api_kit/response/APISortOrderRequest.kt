/*
 * Serializable body that wraps a required list of APISortOrder entries.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
internal data class APISortOrderRequest(
    val custom_order_list: List<APISortOrder>
)
