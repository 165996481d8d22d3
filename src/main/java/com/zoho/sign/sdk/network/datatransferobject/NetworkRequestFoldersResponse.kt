/*
 * Holds one page of request folders parsed from JSON under "folders", with paging data under
 * "page_context"; folders defaults to an empty list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkRequestFoldersResponse(
    @Expose
    @SerializedName("folders")
    val folders: List<NetworkRequestFolder> = emptyList(),

    @Expose
    @SerializedName("page_context")
    var pageContext: NetworkPageContext
): NetworkSignSDKApiResponse()
