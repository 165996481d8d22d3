package com.zoho.sign.sdk.creator.datatransferobject

import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkSignHostVerificationResponse(
    val hosts: List<NetworkHost> = listOf()
) : NetworkSignSDKApiResponse()
