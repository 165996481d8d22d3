/*
 * Page of signing groups plus page context, with code, message and status inherited from
 * NetworkSignSDKApiResponse. Groups default to an empty list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkSignerGroupListResponse(
    @Expose
    @SerializedName(value = "signing_groups")
    var data: List<NetworkSigningGroup> = emptyList(),
    @Expose
    @SerializedName(value = "page_context")
    var pageContext: NetworkPageContext
) : NetworkSignSDKApiResponse()
