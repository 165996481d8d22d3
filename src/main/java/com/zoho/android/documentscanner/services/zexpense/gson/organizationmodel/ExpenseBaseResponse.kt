/*
 * Gson model for an organizations list response, with a numeric code, a message and the parsed
 * organizations.
 */
package com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel

import com.google.gson.annotations.SerializedName

data class ExpenseBaseResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("organizations")
    var organizations: List<Organizations>
)
