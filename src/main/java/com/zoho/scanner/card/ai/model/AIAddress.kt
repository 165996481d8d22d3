package com.zoho.scanner.card.ai.model

import json.JsonFieldName

/**
 * Every property defaults to null; the JSON key zip_code binds to zipCode.
 */
data class AIAddress(
    @JsonFieldName("city")
    var city: String? = null,
    @JsonFieldName("country")
    var country: String? = null,
    @JsonFieldName("state")
    var state: String? = null,
    @JsonFieldName("street")
    var street: String? = null,
    @JsonFieldName("zip_code")
    var zipCode: String? = null
)
