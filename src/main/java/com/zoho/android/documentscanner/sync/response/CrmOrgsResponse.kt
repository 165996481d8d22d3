/*
 * Envelope for a CRM orgs reply that exposes only data, while code, message and status stay
 * private and null when their keys are absent.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class CrmOrgsResponse(
    @SerializedName("code")
    private val code: Int? = null,

    @SerializedName("data")
    val data: OrgsData? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("status")
    private val status: String? = null
)
