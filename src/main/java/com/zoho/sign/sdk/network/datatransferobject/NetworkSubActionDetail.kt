/*
 * Describes one sub-action and its recipient as parsed from JSON; NetworkSubActionDetails holds a
 * list of these, and asDomainModel copies each field into a DomainSubActionDetail.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Text fields default to null, so missing keys stay null, while hasSmsMode defaults to false;
 * recipientCountryCode alone is a var and can be reassigned after parsing.
 */
@Keep
data class NetworkSubActionDetail(
    @Expose @SerializedName("role") val role: String? = null,
    @Expose @SerializedName("recipient_email") val recipientEmail: String? = null,
    @Expose @SerializedName("recipient_name") val recipientName: String? = null,
    @Expose @SerializedName("action_id") val actionId: String? = null,
    @Expose @SerializedName("action_status") val actionStatus: String? = null,
    @Expose @SerializedName("recipient_phonenumber") val recipientPhoneNumber: String? = null,
    @Expose @SerializedName("recipient_countrycode") var recipientCountryCode: String? = null,
    @Expose @SerializedName("recipient_countrycode_iso") val recipientCountryCodeISO: String? = null,
    @Expose @SerializedName("has_sms_mode") val hasSmsMode: Boolean = false,
    @Expose @SerializedName("message") val message: String? = null
)
