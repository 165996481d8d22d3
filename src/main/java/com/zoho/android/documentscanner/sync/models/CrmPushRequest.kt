package com.zoho.android.documentscanner.sync.models

import json.JsonFieldName

/**
 * Both parts default to null, so CrmPushRequest() builds a request with neither set.
 */
data class CrmPushRequest(
    @JsonFieldName("integration")
    private val integration: Integration? = null,
    @JsonFieldName("smart_data")
    private val smartData: SmartData? = null
)
