package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2
import androidx.annotation.Keep

/**
 * contacts defaults to an empty list rather than null.
 */
@Keep
data class NetworkContactResponse(
    @c_2("contacts")
    val contacts : List<NetworkUserContact> = ArrayList()
):NetworkSignSDKApiResponse()
