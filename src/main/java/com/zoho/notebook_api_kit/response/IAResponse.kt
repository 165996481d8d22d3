/*
 * Models a decoded JSON response that can carry HTML, a checklist flag, language details and
 * lists, tag suggestions, and translation source and result text.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing JSON key decodes as null instead of failing.
 * Snake_case keys map through SerialName, and tags is read from tag_suggestions.
 */
@Serializable
data class IAResponse(
    val html: String? = null,
    @SerialName("is_checklist")
    val isChecklist: Boolean? = null,
    @SerialName("language_code")
    val languageCode: String? = null,
    @SerialName("language_name")
    val languageName: String? = null,
    val languages: List<IALanguage>? = null,
    @SerialName("supported_languages")
    val supportedLanguages: List<IALanguage>? = null,
    @SerialName("tag_suggestions")
    val tags: List<String>? = null,
    @SerialName("source_content")
    val sourceContent: String? = null,
    @SerialName("source_language")
    val sourceLanguage: String? = null,
    @SerialName("translated_content")
    val translatedContent: String? = null,
    @SerialName("translated_language")
    val translatedLanguage: String? = null
) : BaseResponse()
