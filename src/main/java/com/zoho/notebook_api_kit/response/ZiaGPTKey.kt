/*
 * Decodes an API key record; each field defaults to null when its key is absent, and service uses
 * its own name as key.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZiaGPTKey(
    @SerialName("api_key")
    val apiKey: String? = null,
    @SerialName("token_id")
    val tokenId: String? = null,
    @SerialName("api_key_service_type")
    val serviceType: String? = null,
    val service: String? = null
)
