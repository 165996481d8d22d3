/*
 * Integration list that declares its own code, message and status fields instead of extending
 * BaseResponse.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * The status fields are private, so callers can read only the integrations.
 */
data class AllIntegrationResponse(

    @SerializedName("code") private val code: Int? = null,

    @SerializedName("integrations") val integrations: List<Integration>? = null,

    @SerializedName("message") private val message: String? = null,

    @SerializedName("status") private val status: String? = null,

)
