/*
 * Gson-mapped reply to a CRM push. Callers can read only the integration id and the two
 * integration times, and every other field is private to the class.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class CrmPushResponse(
    @SerializedName("code")
    private val code: Int? = null,

    @SerializedName("integrated_service")
    private val integratedService: String? = null,

    @SerializedName("integrated_time")
    val integratedTime: Long? = null,

    @SerializedName("integrated_updated_time")
    val integratedUpdatedTime: Long? = null,

    @SerializedName("integration_id")
    val integrationId: String? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("properties")
    private val properties: String? = null,

    @SerializedName("resource_id")
    private val resourceId: String? = null,

    @SerializedName("status")
    private val status: String? = null
) {
}
