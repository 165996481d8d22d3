/*
 * A timestamp string paired with line text, both nullable.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class TranscriptLine(
    val timestamp: String? = null,
    val text: String? = null
)
