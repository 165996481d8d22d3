package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Network model for sub-action details API response.
 * Contains the list of sub-actions and their details.
 */
@Keep
data class NetworkSubActionDetails(
    @Expose @SerializedName("sub_actions") val subActionDetails: List<NetworkSubActionDetail> = emptyList()
) : NetworkSignSDKApiResponse()
