package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * requestTypes defaults to an empty list, so the mappers below return empty lists.
 */
@Keep
data class NetworkRequestTypesResponse(
    @a_2
    @c_2("request_types")
    val requestTypes: List<NetworkRequestType> = emptyList()
): NetworkSignSDKApiResponse()
