/*
 * Serializable request body pairing a resource id with its accessed time; both fields are
 * optional.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class AccessTimeRequest(
    var resource_id: String? = null,
    var accessed_time: Long?  = null
)
