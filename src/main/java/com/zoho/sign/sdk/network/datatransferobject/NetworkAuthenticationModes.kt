package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * NetworkAuthenticationMode is an implementation of Server API response for Authentication information of the recipients
 * */
@Keep
data class NetworkAuthenticationModes(

    /**
     * Whether access is allowed
     * */
    @a_2 @c_2("allowed_access")
    val allowedAccess: Boolean = false,

    /**
     * ID of the authentication mode
     * */
    @a_2 @c_2("auth_mode_id")
    val authModeId: Int = -1,

    /**
     * Name of the authentication mode
     * */
    @a_2 @c_2("auth_mode_name")
    val authModeName: String = "",

    /**
     * Authentication of particular authentication mode is allowed or not
     * */
    @a_2 @c_2("is_allowed")
    val isAllowed: Boolean = false
)
