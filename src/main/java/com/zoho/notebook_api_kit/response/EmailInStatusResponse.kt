/*
 * Decodes two optional flags, feature status and token availability; either key may be absent,
 * leaving null.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailInStatusResponse(
    @SerialName("feature_status")
    private val featureStatus: Boolean? = null,
    @SerialName("is_token_available")
    private val isTokenAvailable: Boolean? = null,
) : BaseResponse()
