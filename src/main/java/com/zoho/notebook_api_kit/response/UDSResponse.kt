/*
 * Deserializes a response whose JSON must carry download_server_domain as a string, extending
 * BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UDSResponse(
    @SerialName("download_server_domain")
    val downloadServerDomain: String
): BaseResponse()
