package com.zoho.scanner.card.ai.model

import json.JsonFieldName

/**
 * Either name part may be null, read from first_name and last_name.
 */
data class PersonName(
    @JsonFieldName("first_name")
    var firstName: String? = null,
    @JsonFieldName("last_name")
    var lastName: String? = null
)
