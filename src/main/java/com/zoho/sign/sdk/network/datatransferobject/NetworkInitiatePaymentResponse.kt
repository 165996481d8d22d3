/*
 * Wraps the payment details found under the JSON key "data" in the SDK's common response type.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class NetworkInitiatePaymentResponse(
    @SerializedName("data")
    val paymentResponse: NetworkInitiatePayment? = null
) : NetworkSignSDKApiResponse()
