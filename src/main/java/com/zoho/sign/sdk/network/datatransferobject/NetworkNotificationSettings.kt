/*
 * Carries notification preferences as Boolean flags, each bound through @SerializedName to its
 * JSON key. The keys with a MyRequest prefix and the plain Request keys are held as separate
 * flags, and email_notification sits beside them.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * All ten flags default to false, so Kotlin also emits a no-argument constructor. Gson can start
 * from that constructor, and any key missing from the JSON then keeps its false default.
 */
@Keep
data class NetworkNotificationSettings(
    @SerializedName("MyRequestCompleted") @Expose val myRequestCompleted: Boolean = false,
    @SerializedName("MyRequestRecalled") @Expose val myRequestRecalled: Boolean = false,
    @SerializedName("MyRequestSigned") @Expose val myRequestSigned: Boolean =false,
    @SerializedName("MyRequestRejected") @Expose val myRequestRejected: Boolean = false,
    @SerializedName("RequestCompleted") @Expose val requestCompleted: Boolean = false,
    @SerializedName("RequestRecalled") @Expose val requestRecalled:Boolean = false,
    @SerializedName("RequestSigned") @Expose val requestSigned : Boolean = false,
    @SerializedName("RequestRejected") @Expose val requestRejected :Boolean = false,
    @SerializedName("email_notification") @Expose val emailNotification : Boolean  = false,
    @SerializedName("RequestApproved") @Expose val requestApproved :Boolean = false,
)
