/*
 * Serializable body sending the key as "api_key"; having no default, it is required.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiKeyRequest(
    @SerialName("api_key")
    val apiKey: String
)
