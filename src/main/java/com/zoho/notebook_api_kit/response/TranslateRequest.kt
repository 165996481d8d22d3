/*
 * Holds text to translate with its source and target languages, serialized by kotlinx under
 * snake_case JSON keys.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslateRequest(
    @SerialName("source_content") val sourceContent: String? = null,
    @SerialName("source_language") val sourceLanguage: String? = null,
    @SerialName("translated_language") val translatedLanguage: String? = null
)
