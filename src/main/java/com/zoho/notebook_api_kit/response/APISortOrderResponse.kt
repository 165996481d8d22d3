/*
 * Adds to BaseResponse an optional list of APISortOrderParams, null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
internal data class APISortOrderResponse(
    val custom_order_list: List<APISortOrderParams>? = null
) : BaseResponse()
