/*
 * Holds one recipient of a signing group as Gson reads it from JSON, with each property bound to
 * its snake_case key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkSigningGroupRecipient(
    @Expose @SerializedName("recipient_countrycode_iso") val recipientCountryCodeISO: String = "",
    @Expose @SerializedName("recipient_email") val recipientEmail: String = "",
    @Expose @SerializedName("signing_group_id") val signingGroupId: String = "",
    @Expose @SerializedName("recipient_name") val recipientName: String = "",
    @Expose @SerializedName("recipient_id") val recipientId: String = "",
    @Expose @SerializedName("recipient_phonenumber") val recipientPhoneNumber: String = "",
    @Expose @SerializedName("action_status") val actionStatus: String = ""
)
