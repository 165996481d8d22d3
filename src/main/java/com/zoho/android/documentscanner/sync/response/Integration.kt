/*
 * Holds one integration record that Gson reads from JSON, mapping each snake_case key to a
 * camelCase property. Every property is nullable and defaults to null, so a key the payload omits
 * stays null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class Integration(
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
    @SerializedName("properties")
    val properties: String? = null,
    @SerializedName("resource_id")
    val resourceId: String? = null,
)
