/*
 * Holds the checkout organizations read from the organizations key, empty when that key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkPaymentCheckoutData(
    @SerializedName("organizations")
    var checkoutOrganizations: List<NetworkCheckoutOrganizations> = emptyList(),
)
