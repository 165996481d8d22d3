/*
 * Postal address read from JSON, with each part nullable so that a missing key leaves it null.
 */
package com.zoho.android.documentscanner.sync.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName gives the JSON key, so zipCode is read from the key zip_code.
 */
data class Address(

    @SerializedName("city") val city: String? = null,

    @SerializedName("country") val country: String? = null,

    @SerializedName("state") val state: String? = null,

    @SerializedName("street") val street: String? = null,

    @SerializedName("zip_code") val zipCode: String? = null

) : Serializable
