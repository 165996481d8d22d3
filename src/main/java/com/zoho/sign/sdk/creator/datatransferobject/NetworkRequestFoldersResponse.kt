/*
 * Gson body for a folder listing, with the folders under "folders", empty by default, plus the
 * shared response fields.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

data class NetworkRequestFoldersResponse(
    @SerializedName("folders") @Expose val folders: List<NetworkRequestFolder> = listOf(),
) : NetworkSignSDKApiResponse()
