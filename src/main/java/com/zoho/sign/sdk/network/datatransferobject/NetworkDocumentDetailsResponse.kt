package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2
import androidx.annotation.Keep

/**
 * documentDetails defaults to null, so callers must handle a response without requests.
 */
@Keep
data class NetworkDocumentDetailsResponse(
    @a_2
    @c_2("requests")
    val documentDetails: NetworkDocumentDetails? = null
): NetworkSignSDKApiResponse()
