/*
 * Deserialized password check result: access_token and lock_duration map to camel-case properties,
 * each null when absent.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VerifyPasswordResponse(
    @SerialName("access_token")
    var accessToken: String? = null,
    @SerialName("lock_duration")
    var lockDuration: Int? = null
) : BaseResponse()
