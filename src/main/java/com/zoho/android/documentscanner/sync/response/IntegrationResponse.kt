/*
 * Carries the same fields as Integration plus message and status, each mapped by Gson from its
 * snake_case JSON key. Every property is nullable with a null default, so callers must handle any
 * key the payload leaves out.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class IntegrationResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("integrated_service")
    val integratedService: String? = null,
    @SerializedName("integrated_time")
    val integratedTime: Long? = null,
    @SerializedName("integrated_updated_time")
    val integratedUpdatedTime: Long? = null,
    @SerializedName("integration_id")
    val integrationId: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("properties")
    val properties: String? = null,
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("status")
    val status: String? = null
)
