/*
 * Wraps the settings object found under the "cloud_provider_settings" key. Its equality and hash
 * consider only that nested object and ignore anything inherited from NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkCloudProviderSettingsResponse(

        @SerializedName("cloud_provider_settings")
        var cloudProviderSettings: NetworkCloudProviderSettings? = null

) : NetworkSignSDKApiResponse() {

    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is NetworkCloudProviderSettingsResponse) return false
        if (cloudProviderSettings != Other.cloudProviderSettings) return false
        return true
    }

    override fun hashCode(): Int {
        // A response whose settings object is null hashes to 0.
        return cloudProviderSettings?.hashCode() ?: 0
    }
}
