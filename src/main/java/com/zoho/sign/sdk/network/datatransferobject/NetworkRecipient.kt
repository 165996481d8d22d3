package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A recipient of a signer group. */
@Keep
data class NetworkRecipient(
    @Expose @SerializedName("recipient_countrycode_iso") val recipientCountryCodeIso: String = "",
    @Expose @SerializedName("recipient_email") val recipientEmail: String = "",
    @Expose @SerializedName("recipient_name") val recipientName: String = "",
    @Expose @SerializedName("recipient_phonenumber") val recipientPhoneNumber: String = "",
    @Expose @SerializedName("recipient_id") val recipientId: String = ""
)
