package com.zoho.android.documentscanner.sync.response

import json.JsonFieldName

/**
 * Callers can read only the integration id and its two times. Each defaults to null, so check
 * before use.
 */
data class CrmPushResponse(
    @JsonFieldName("code")
    private val code: Int? = null,

    @JsonFieldName("integrated_service")
    private val integratedService: String? = null,

    @JsonFieldName("integrated_time")
    val integratedTime: Long? = null,

    @JsonFieldName("integrated_updated_time")
    val integratedUpdatedTime: Long? = null,

    @JsonFieldName("integration_id")
    val integrationId: String? = null,

    @JsonFieldName("message")
    private val message: String? = null,

    @JsonFieldName("properties")
    private val properties: String? = null,

    @JsonFieldName("resource_id")
    private val resourceId: String? = null,

    @JsonFieldName("status")
    private val status: String? = null
) {
}
