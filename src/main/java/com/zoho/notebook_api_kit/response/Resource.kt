package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

/**
 * Represents a resource object in the response.
 */
@Serializable
data class Resource(
    val src: String? = null,
    val type: String? = null,
    val zResourceId: String? = null
)
