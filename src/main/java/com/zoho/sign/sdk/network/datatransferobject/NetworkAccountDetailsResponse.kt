package com.zoho.sign.sdk.network.datatransferobject

import serialization.JsonFieldName

import androidx.annotation.Keep

/**
 * Holds one account object under the accounts key, not a list.
 */
@Keep
data class NetworkAccountDetailsResponse(
    @JsonFieldName("accounts") val accounts: NetworkAccountDetails
): NetworkSignSDKApiResponse()
