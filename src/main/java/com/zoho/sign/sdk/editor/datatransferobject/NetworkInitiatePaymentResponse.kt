/*
 * Wraps the payment object found under the JSON key "data"; it stays null when that key is
 * missing.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkInitiatePaymentResponse(
    @SerializedName("data")
    val paymentResponse: NetworkInitiatePayment? = null,
): NetworkSignSDKApiResponse()
