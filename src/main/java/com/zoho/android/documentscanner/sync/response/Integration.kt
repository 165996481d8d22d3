package com.zoho.android.documentscanner.sync.response

import serialization.JsonFieldName

/**
 * Every property is nullable with a null default, so any subset of fields builds a valid instance
 * and readers must null-check.
 */
data class Integration(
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
    @JsonFieldName("properties")
    val properties: String? = null,
    @JsonFieldName("resource_id")
    val resourceId: String? = null,
)
