package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * Both fields default to null, so callers must null-check paymentUrl before use.
 */
@Keep
internal data class NetworkInitiatePayment(
    @c_2("hostedpage_id")
    var hostedPageId: String? = null,
    @c_2("payment_url")
    var paymentUrl: String? = null
)
