/*
 * Gson model of a started payment, holding a hosted page id and a payment URL; each is null when
 * absent.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkInitiatePayment(
    @SerializedName("hostedpage_id")
    var hostedPageId: String? = null,
    @SerializedName("payment_url")
    var paymentUrl: String? = null
)
