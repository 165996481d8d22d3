/*
 * Gson body listing request types under "request_types", empty by default, plus the shared API
 * response fields.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkRequestTypeResponse(
    @SerializedName("request_types") @Expose val requestTypes: List<NetworkRequestType> = listOf(),
) : NetworkSignSDKApiResponse()
