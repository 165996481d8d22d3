package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * Network model for sub-action details API response.
 * Contains the list of sub-actions and their details.
 */
@Keep
data class NetworkSubActionDetails(
    @a_2 @c_2("sub_actions") val subActionDetails: List<NetworkSubActionDetail> = emptyList()
) : NetworkSignSDKApiResponse()
