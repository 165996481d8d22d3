/*
 * Wraps the required smart_type JSON field, so decoding without that field throws an exception.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartType(
    @SerialName("smart_type") var smartType: String
)
