package com.zoho.android.documentscanner.sync.models

import json.JsonFieldName

/**
 * The JsonFieldName keys are capitalised, like Lead_Source, unlike the lowercase Kotlin property
 * names.
 */
data class ServiceFields(
    @JsonFieldName("Description")
    private val description: String? = null,
    @JsonFieldName("Lead_Source")
    private val leadSource: String? = null
)
