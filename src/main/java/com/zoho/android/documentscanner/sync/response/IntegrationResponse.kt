package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * Holds the same fields as Integration plus message and status. Every property defaults to null,
 * so a partly filled instance is valid.
 */
data class IntegrationResponse(
    @JsonFieldName("code")
    val code: Int? = null,
    @JsonFieldName("integrated_service")
    val integratedService: String? = null,
    @JsonFieldName("integrated_time")
    val integratedTime: Long? = null,
    @JsonFieldName("integrated_updated_time")
    val integratedUpdatedTime: Long? = null,
    @JsonFieldName("integration_id")
    val integrationId: String? = null,
    @JsonFieldName("message")
    val message: String? = null,
    @JsonFieldName("properties")
    val properties: String? = null,
    @JsonFieldName("resource_id")
    val resourceId: String? = null,
    @JsonFieldName("status")
    val status: String? = null
)
