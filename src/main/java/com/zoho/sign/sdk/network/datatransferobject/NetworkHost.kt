/*
 * Reports whether a host is valid and whether it is active.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Both flags read false unless the JSON sets them true.
 */
@Keep
data class NetworkHost(
    @SerializedName("is_valid_host")
    var isValidHost : Boolean = false,
    @SerializedName("is_active")
    var isActive : Boolean = false
)
