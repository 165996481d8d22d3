/*
 * Decodes a response with a single optional client_zid string into clientZID, which is null when
 * absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZUIDForFeatureResponse(
    @SerialName("client_zid")
    val clientZID: String? = null
) : BaseResponse()
