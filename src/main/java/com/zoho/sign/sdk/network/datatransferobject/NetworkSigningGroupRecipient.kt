package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. All fields are non-null Strings
 * that default to empty.
 */
@Keep
data class NetworkSigningGroupRecipient(
    @a_2 @c_2("recipient_countrycode_iso") val recipientCountryCodeISO: String = "",
    @a_2 @c_2("recipient_email") val recipientEmail: String = "",
    @a_2 @c_2("signing_group_id") val signingGroupId: String = "",
    @a_2 @c_2("recipient_name") val recipientName: String = "",
    @a_2 @c_2("recipient_id") val recipientId: String = "",
    @a_2 @c_2("recipient_phonenumber") val recipientPhoneNumber: String = "",
    @a_2 @c_2("action_status") val actionStatus: String = ""
)
