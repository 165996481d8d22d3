package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * Only hasSmsMode is non-null, defaulting to false. recipientCountryCode is the one var, so it can
 * be reassigned after parsing.
 */
@Keep
data class NetworkSubActionDetail(
    @a_2 @c_2("role") val role: String? = null,
    @a_2 @c_2("recipient_email") val recipientEmail: String? = null,
    @a_2 @c_2("recipient_name") val recipientName: String? = null,
    @a_2 @c_2("action_id") val actionId: String? = null,
    @a_2 @c_2("action_status") val actionStatus: String? = null,
    @a_2 @c_2("recipient_phonenumber") val recipientPhoneNumber: String? = null,
    @a_2 @c_2("recipient_countrycode") var recipientCountryCode: String? = null,
    @a_2 @c_2("recipient_countrycode_iso") val recipientCountryCodeISO: String? = null,
    @a_2 @c_2("has_sms_mode") val hasSmsMode: Boolean = false,
    @a_2 @c_2("message") val message: String? = null
)
