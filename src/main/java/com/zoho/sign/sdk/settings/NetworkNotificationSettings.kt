/*
 * Maps ten notification switches from a settings payload. Gson reads each one as a Boolean under
 * its serialized name, and a switch is false when its key is missing.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkNotificationSettings(

    @Expose
    @SerializedName("MyRequestCompleted")
    val myRequestCompleted: Boolean = false,

    @Expose
    @SerializedName("MyRequestRecalled")
    val myRequestRecalled: Boolean = false,

    @Expose
    @SerializedName("MyRequestSigned")
    val myRequestSigned: Boolean = false,

    @Expose
    @SerializedName("MyRequestRejected")
    val myRequestRejected: Boolean = false,

    @Expose
    @SerializedName("RequestCompleted")
    val requestCompleted: Boolean = false,

    @Expose
    @SerializedName("RequestRecalled")
    val requestRecalled: Boolean = false,

    @Expose
    @SerializedName("RequestSigned")
    val requestSigned: Boolean = false,

    @Expose
    @SerializedName("RequestRejected")
    val requestRejected: Boolean = false,

    @Expose
    @SerializedName("email_notification")
    val emailNotification: Boolean = false,

    @Expose
    @SerializedName("RequestApproved")
    val requestApproved: Boolean = false
)
