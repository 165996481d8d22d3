/*
 * Holds the host entries returned by host verification, with an empty list as the default.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep

@Keep
data class NetworkSignHostVerificationResponse(
    val hosts: List<NetworkHost> = emptyList()
) : NetworkSignSDKApiResponse()
