/*
 * Gson model for one host check, whose two flags default to false.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkHost(
    @SerializedName("is_valid_host")
    var isValidHost: Boolean = false,
    @SerializedName("is_active")
    var isActive: Boolean = false
)
