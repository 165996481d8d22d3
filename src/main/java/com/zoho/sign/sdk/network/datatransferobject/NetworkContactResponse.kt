/*
 * Response shape for a contacts list, which falls back to an empty list when the JSON has no
 * contacts key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkContactResponse(
    @SerializedName("contacts")
    val contacts : List<NetworkUserContact> = ArrayList()
):NetworkSignSDKApiResponse()
