/*
 * Describes one organization read from snake_case JSON keys. The administrator and default flags
 * are kept as strings rather than booleans, and a missing key leaves its property null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

data class Organization(
    @SerializedName("administrator")
    val administrator: String? = null,
    @SerializedName("default")
    val default: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("user_status")
    val userStatus: String? = null
)
