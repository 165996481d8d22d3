package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * NetworkAuthenticationMode is an implementation of Server API response for Authentication information of the recipients
 * */
@Keep
data class NetworkAuthenticationModes(

    /**
     * Whether access is allowed
     * */
    @Expose @SerializedName("allowed_access")
    val allowedAccess: Boolean = false,

    /**
     * ID of the authentication mode
     * */
    @Expose @SerializedName("auth_mode_id")
    val authModeId: Int = -1,

    /**
     * Name of the authentication mode
     * */
    @Expose @SerializedName("auth_mode_name")
    val authModeName: String = "",

    /**
     * Authentication of particular authentication mode is allowed or not
     * */
    @Expose @SerializedName("is_allowed")
    val isAllowed: Boolean = false
)
