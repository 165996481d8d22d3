/*
 * Decodes a lookup reply that pairs a zuid with a numeric resource type.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing resource_type decodes as 0, not null.
 */
@Serializable
data class UserForIdResponse(
    @SerialName("resource_type") val resourceType: Int = 0,
    val zuid: String? = null,
) : BaseResponse()
