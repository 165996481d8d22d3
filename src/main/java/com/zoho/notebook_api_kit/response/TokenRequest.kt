/*
 * Encodes a non-null token id under the JSON key token_id.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    @SerialName("token_id") private val tokenId: String
)
