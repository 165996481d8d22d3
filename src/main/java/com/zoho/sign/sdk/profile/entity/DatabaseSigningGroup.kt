package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/** The signing group an action is sent to, stored with its action. */
@Keep
data class DatabaseSigningGroup(
    var signingGroupName: String = "",
    var signingGroupCount: Int = 0,
    var signingGroupId: String = "",
    val recipients: List<DatabaseSigningGroupRecipient?>? = listOf()
)

/** One member of a signing group. */
@Keep
data class DatabaseSigningGroupRecipient(
    val recipientCountryCodeISO: String = "",
    val recipientEmail: String = "",
    val signingGroupId: String = "",
    val recipientName: String = "",
    val recipientId: String = "",
    val recipientPhoneNumber: String = "",
    val actionStatus: String = ""
)
