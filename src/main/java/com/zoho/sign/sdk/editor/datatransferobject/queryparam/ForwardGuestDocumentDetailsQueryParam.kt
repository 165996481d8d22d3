/*
 * Recipient and reason for a forwarded guest document; reason has no @SerializedName, so gson
 * derives its key from the property name.
 */
package com.zoho.sign.sdk.editor.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName

data class ForwardGuestDocumentDetailsQueryParam(
    @SerializedName("recipient_name")
    val recipientName: String? = null,

    @SerializedName("recipient_email")
    val recipientEmail: String? = null,

    val reason: String? = null
)
