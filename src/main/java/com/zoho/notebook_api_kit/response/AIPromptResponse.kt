/*
 * Serializable response holding an optional prompt list, null when absent, plus BaseResponse
 * fields.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.Serializable

@Serializable
data class AIPromptResponse(
    val prompts: List<Prompt>? = null
) : BaseResponse()
