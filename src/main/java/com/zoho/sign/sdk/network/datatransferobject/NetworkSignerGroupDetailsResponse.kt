/*
 * Page of signer group recipients plus its page context, with code, message and status inherited
 * from NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NetworkSignerGroupDetailsResponse(
    @Expose
    @SerializedName("recipients")
    var data: List<NetworkRecipient> = emptyList(),
    @Expose
    @SerializedName(value = "page_context")
    var pageContext: NetworkPageContext
) : NetworkSignSDKApiResponse()
