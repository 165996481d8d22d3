/*
 * Holds one cloud provider's settings as Gson reads them from JSON, with each property bound to
 * its snake_case key by @SerializedName. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor, and any key missing from the JSON leaves its property at -1,
 * false or an empty string. Equality and hashing are written by hand but cover the same seven
 * properties, so equal objects hash alike.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkCloudProviderSettings(

        @SerializedName("cert_type")
        var certType: Int = -1,

        @SerializedName("certificate_present")
        var certificatePresent: Boolean = false,

        @SerializedName("is_access_token_present")
        var isAccessTokenPresent: Boolean = false,

        @SerializedName("check_settings_present")
        var isSettingsPresent: Boolean = false,

        @SerializedName("cloud_provider_name")
        var cloudProviderName: String = "",

        @SerializedName("cloud_provider_id")
        var cloudProviderId: Int = -1,

        @SerializedName("pin_present")
        var isPinPresent: Boolean = false

) {

    /**
     * Checks all seven properties in declaration order and stops at the first one that differs.
     */
    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is NetworkCloudProviderSettings) return false

        if (certType != Other.certType) return false
        if (certificatePresent != Other.certificatePresent) return false
        if (isAccessTokenPresent != Other.isAccessTokenPresent) return false
        if (isSettingsPresent != Other.isSettingsPresent) return false
        if (cloudProviderName != Other.cloudProviderName) return false
        if (cloudProviderId != Other.cloudProviderId) return false
        return isPinPresent == Other.isPinPresent
    }

    /**
     * Folds the properties in the same order as equals, multiplying by 31 at each step; Int
     * properties are added directly and the others through hashCode().
     */
    override fun hashCode(): Int {
        var result = certType
        result = 31 * result + certificatePresent.hashCode()
        result = 31 * result + isAccessTokenPresent.hashCode()
        result = 31 * result + isSettingsPresent.hashCode()
        result = 31 * result + cloudProviderName.hashCode()
        result = 31 * result + cloudProviderId
        result = 31 * result + isPinPresent.hashCode()
        return result
    }

}
