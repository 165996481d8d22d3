package com.zoho.sign.sdk.network.datatransferobject

import json.Expose
import json.JsonFieldName
import androidx.annotation.Keep

/**
 * Kept from shrinking. The keys mix PascalCase with the snake_case email_notification, so a rename
 * must keep each JSON name exactly as written. Every flag defaults to false.
 */
@Keep
data class NetworkNotificationSettings(
    @JsonFieldName("MyRequestCompleted") @Expose val myRequestCompleted: Boolean = false,
    @JsonFieldName("MyRequestRecalled") @Expose val myRequestRecalled: Boolean = false,
    @JsonFieldName("MyRequestSigned") @Expose val myRequestSigned: Boolean =false,
    @JsonFieldName("MyRequestRejected") @Expose val myRequestRejected: Boolean = false,
    @JsonFieldName("RequestCompleted") @Expose val requestCompleted: Boolean = false,
    @JsonFieldName("RequestRecalled") @Expose val requestRecalled:Boolean = false,
    @JsonFieldName("RequestSigned") @Expose val requestSigned : Boolean = false,
    @JsonFieldName("RequestRejected") @Expose val requestRejected :Boolean = false,
    @JsonFieldName("email_notification") @Expose val emailNotification : Boolean  = false,
    @JsonFieldName("RequestApproved") @Expose val requestApproved :Boolean = false,
)
