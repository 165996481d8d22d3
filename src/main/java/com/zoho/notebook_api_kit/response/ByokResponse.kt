/*
 * Decodes a JSON reply whose "data" array fills ziaGPTKey, alongside the api_key, token_id and
 * portal_id strings; any absent key leaves its property null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ByokResponse(
    @SerialName("data")
    val ziaGPTKey: List<ZiaGPTKey>? = null,
    @SerialName("api_key")
    val apiKey: String? = null,
    @SerialName("token_id")
    val tokenId: String? = null,
    @SerialName("portal_id")
    val portalId: String? = null,
) : BaseResponse()
