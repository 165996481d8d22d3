/*
 * Response shape for account creation, whose accounts object is required and has no default value.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkCreateAccountDetailsResponse(
    @SerializedName("accounts")
    val accounts : NetworkAccounts
): NetworkSignSDKApiResponse()
