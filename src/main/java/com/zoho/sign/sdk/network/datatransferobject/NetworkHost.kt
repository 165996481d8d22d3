package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * A no-argument instance reports the host as neither valid nor active.
 */
@Keep
data class NetworkHost(
    @c_2("is_valid_host")
    var isValidHost : Boolean = false,
    @c_2("is_active")
    var isActive : Boolean = false
)
