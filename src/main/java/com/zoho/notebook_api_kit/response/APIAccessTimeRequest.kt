/*
 * Serializable request body whose mutable resources list of access-time entries defaults to null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class APIAccessTimeRequest(
    var resources: List<AccessTimeRequest>? = null
)
