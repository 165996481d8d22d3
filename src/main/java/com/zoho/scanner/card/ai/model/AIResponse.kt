package com.zoho.scanner.card.ai.model

import json.JsonFieldName

/**
 * The JSON key "data" binds to responseData, and code, status or message may each be null.
 */
data class AIResponse(
    @JsonFieldName("code")
    var code: Int? = null,
    @JsonFieldName("data")
    var responseData: AIResponseData? = null,
    @JsonFieldName("message")
    var message: String? = null,
    @JsonFieldName("status")
    var status: String? = null,
    @JsonFieldName("type")
    var type: String? = null
)
