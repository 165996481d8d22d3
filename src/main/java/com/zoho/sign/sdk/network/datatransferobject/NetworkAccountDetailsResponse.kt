/*
 * Puts the account details under the "accounts" key of a NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccountDetailsResponse(
    @SerializedName("accounts") val accounts: NetworkAccountDetails
): NetworkSignSDKApiResponse()
