/*
 * Decodes a response that adds only an optional open_url string.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WriterResponse(
    @SerialName("open_url")
    val openUrl: String? = null
) : BaseResponse()
