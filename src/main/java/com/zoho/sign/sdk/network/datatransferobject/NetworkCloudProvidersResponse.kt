/*
 * Lists the providers under the "allowed_cloud_providers" JSON key. The list starts empty, but the
 * property is nullable, so callers have to handle null as well as empty.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkCloudProvidersResponse(

        @SerializedName("allowed_cloud_providers")
        var allowedCloudProviders: ArrayList<NetworkCloudProvider>? = arrayListOf()

) : NetworkSignSDKApiResponse() {

    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is NetworkCloudProvidersResponse) return false

        if (allowedCloudProviders != Other.allowedCloudProviders) return false

        return true
    }

    override fun hashCode(): Int {
        return allowedCloudProviders?.hashCode() ?: 0
    }

}
