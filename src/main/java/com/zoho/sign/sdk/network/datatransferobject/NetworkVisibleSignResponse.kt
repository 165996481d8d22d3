/*
 * Extends NetworkSignSDKApiResponse with the signature_data object, left null when that key is
 * missing.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkVisibleSignResponse(
    @SerializedName("signature_data")
    var signerData: NetworkSignerData? = null
) : NetworkSignSDKApiResponse()
