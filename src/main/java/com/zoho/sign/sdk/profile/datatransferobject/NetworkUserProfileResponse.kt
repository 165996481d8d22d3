/*
 * Wraps the user_profile JSON object in the SDK's common API response type; the profile is null
 * when that key is absent.
 */
package com.zoho.sign.sdk.profile.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

@Keep
data class NetworkUserProfileResponse(

    @SerializedName("user_profile")
    val userProfile: NetworkUserProfile?=null,
) : NetworkSignSDKApiResponse()
