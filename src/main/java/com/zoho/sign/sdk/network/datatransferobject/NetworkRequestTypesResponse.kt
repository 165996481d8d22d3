/*
 * Wraps the request types found under "request_types" in a response, with an empty list as the
 * default.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkRequestTypesResponse(
    @Expose
    @SerializedName("request_types")
    val requestTypes: List<NetworkRequestType> = emptyList()
): NetworkSignSDKApiResponse()
