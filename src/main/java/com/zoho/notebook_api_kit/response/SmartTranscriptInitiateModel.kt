/*
 * Decodes the language_code JSON field, which stays null when the response leaves it out.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartTranscriptInitiateModel(
    @SerialName("language_code") val languageCode: String? = null
)
