/*
 * Wraps the JSON key users, read into the property user, in the SDK's common API response type.
 */
package com.zoho.sign.sdk.profile.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

@Keep
data class NetworkUserResponse (
    @SerializedName("users")
    val user: NetworkUser?) : NetworkSignSDKApiResponse()
