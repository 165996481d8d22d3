package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2
import androidx.annotation.Keep

/**
 * action stays null when the response carries no "actions" value.
 */
@Keep
data class NetworkActionResponse(
    @c_2("actions")
    val action: NetworkAction? = null
)
: NetworkSignSDKApiResponse()
