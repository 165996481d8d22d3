/*
 * Decodes a feature's status and token availability from snake_case keys, on top of whatever
 * BaseResponse supplies.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags default to null, so a missing key stays apart from an explicit false.
 */
@Serializable
data class FeatureStatusResponse(
        @SerialName(value = "feature_status")
        val featureStatus: Boolean? = null,

        @SerialName(value = "is_token_available")
        val isTokenAvailable: Boolean? = null,
) : BaseResponse()
