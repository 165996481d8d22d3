/*
 * Extends BaseResponse with per-word timings, a words string, timestamped subtitle lines and a
 * language, all optional.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class TranscriptResponse(
    val transcript: List<Transcript>? = null,
    val words: String? = null,
    val subtitle: List<TranscriptLine>? = null,
    val language: String? = null
) : BaseResponse()
