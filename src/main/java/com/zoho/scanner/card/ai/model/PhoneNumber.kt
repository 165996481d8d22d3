package com.zoho.scanner.card.ai.model

import json.JsonFieldName

/**
 * Number stays text, and type is an unconstrained nullable String.
 */
data class PhoneNumber(
    @JsonFieldName("number")
    var number: String? = null,
    @JsonFieldName("type")
    var type: String? = null
)
