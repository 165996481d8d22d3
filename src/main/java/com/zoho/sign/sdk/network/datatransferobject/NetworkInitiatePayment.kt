/*
 * Holds the Gson-decoded hosted page id and payment URL; each stays null when its JSON key is
 * absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
internal data class NetworkInitiatePayment(
    @SerializedName("hostedpage_id")
    var hostedPageId: String? = null,
    @SerializedName("payment_url")
    var paymentUrl: String? = null
)
