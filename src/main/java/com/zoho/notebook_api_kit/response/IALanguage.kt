package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A language the assistant reads or translates. */
@Serializable
data class IALanguage(
    @SerialName("language_code")
    val languageCode: String? = null,
    @SerialName("language_name")
    val languageName: String? = null,
)
