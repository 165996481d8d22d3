package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2
import androidx.annotation.Keep

/**
 * accounts has no default, unlike the other responses, and the mappers read it directly.
 */
@Keep
data class NetworkCreateAccountDetailsResponse(
    @c_2("accounts")
    val accounts : NetworkAccounts
): NetworkSignSDKApiResponse()
