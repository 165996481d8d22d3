/*
 * Carries the stateless signature of an API response, which stays null when the key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkStatelessSignatureResponse(
    @SerializedName("stateless_signature")
    var statelessSignature: StatelessSignature? = null
) : NetworkSignSDKApiResponse()
