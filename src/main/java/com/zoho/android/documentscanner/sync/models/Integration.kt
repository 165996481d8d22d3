package com.zoho.android.documentscanner.sync.models

import json.JsonFieldName

/**
 * Both fields default to null, so Integration() builds one with neither set.
 */
data class Integration(
    @JsonFieldName("service")
    private val service: String? = null,
    @JsonFieldName("service_details")
    private val serviceDetails: ServiceDetails? = null
)
