package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * paymentResponse defaults to null when absent, so callers must handle its absence.
 */
@Keep
internal data class NetworkInitiatePaymentResponse(
    @c_2("data")
    val paymentResponse: NetworkInitiatePayment? = null
) : NetworkSignSDKApiResponse()
