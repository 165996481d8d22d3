/*
 * Gson fills these nullable fields from a config features reply, so any key missing from the JSON
 * leaves its field null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName

/**
 * Callers can read code, features and message, while status stays private.
 */
data class ConfigFeaturesResponse(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("features")
    val features: Features? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    private val status: String? = null
)
