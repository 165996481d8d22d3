/*
 * Holds a language, a reinitiate flag read from key is_reinitiate, and an integer duration, all
 * nullable.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranscriptInitiateModel(
    val language: String? = null,
    @SerialName("is_reinitiate")
    val isReinitiate: Boolean? = null,
    val duration: Int? = null
)
