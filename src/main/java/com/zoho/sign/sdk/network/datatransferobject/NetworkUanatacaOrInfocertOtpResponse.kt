/*
 * Extends the shared API response with one nullable transactionId, which uses a camelCase JSON key
 * unlike the other classes here.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUanatacaOrInfocertOtpResponse constructor(
    @Expose
    @SerializedName("transactionId")
    val transactionId: String? = null
): NetworkSignSDKApiResponse()
