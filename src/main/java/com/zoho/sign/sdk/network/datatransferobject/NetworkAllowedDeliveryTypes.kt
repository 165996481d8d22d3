/*
 * Gson-mapped set of allowed delivery channels; every flag defaults to false, so a key missing
 * from the JSON reads as not allowed rather than failing.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAllowedDeliveryTypes(
    @Expose
    @SerializedName("EMAIL_SMS")
    val emailSms: Boolean = false,

    @Expose
    @SerializedName("SMS")
    val sms: Boolean = false,


    @Expose
    @SerializedName("EMAIL")
    val email: Boolean = false,

    @Expose
    @SerializedName("EMAIL_WHATSAPP")
    val emailWhatsApp:Boolean = false,

) {

}
