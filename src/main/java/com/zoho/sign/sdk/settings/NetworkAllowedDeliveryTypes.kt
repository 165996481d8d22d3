/*
 * Maps the allowed delivery channels from a settings payload to three Boolean flags.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson matches the upper-case keys exactly, and a missing key reads as false.
 */
data class NetworkAllowedDeliveryTypes(

    @Expose
    @SerializedName("EMAIL_SMS")
    val emailSms: Boolean = false,

    @Expose
    @SerializedName("SMS")
    val sms: Boolean = false,

    @Expose
    @SerializedName("EMAIL")
    val email: Boolean = false
)
