/*
 * Adds the optional checkout_data payload to the shared SDK response base.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkPaymentCheckoutDetailsResponse(
    @SerializedName("checkout_data")
    var checkoutData: NetworkPaymentCheckoutData? = null,
) : NetworkSignSDKApiResponse()
