/*
 * Holds the parts of a postal address, which Gson reads from snake_case JSON keys.
 */
package com.zoho.scanner.card.ai.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves it null; zip_code maps to
 * zipCode.
 */
data class AIAddress(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("street")
    var street: String? = null,
    @SerializedName("zip_code")
    var zipCode: String? = null
)
