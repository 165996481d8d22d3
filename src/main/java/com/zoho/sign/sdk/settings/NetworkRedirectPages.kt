/*
 * Maps the redirect page values for when signing succeeds, is put off, or is declined.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to an empty string. A missing key leaves "", but an explicit
 * JSON null gives null, so readers must handle both.
 */
data class NetworkRedirectPages(

    @Expose
    @SerializedName("sign_success")
    val signSuccess: String? = "",

    @Expose
    @SerializedName("sign_later")
    val signLater: String? = "",

    @Expose
    @SerializedName("sign_declined")
    val signDecline: String? = ""
)
