/*
 * Envelope for a CRM modules reply in which only data is exposed, and data is null when the JSON
 * has no data key.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class CrmModulesResponse(
    @SerializedName("code")
    private val code: Int? = null,

    @SerializedName("data")
    val data: ModulesData? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("status")
    private val status: String? = null
)
