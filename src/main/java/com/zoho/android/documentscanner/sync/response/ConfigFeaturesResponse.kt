package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Any field can be null, and only status stays private.
 */
data class ConfigFeaturesResponse(
    @JsonFieldName("code")
    val code: Int? = null,

    @JsonFieldName("features")
    val features: Features? = null,

    @JsonFieldName("message")
    val message: String? = null,

    @JsonFieldName("status")
    private val status: String? = null
)
