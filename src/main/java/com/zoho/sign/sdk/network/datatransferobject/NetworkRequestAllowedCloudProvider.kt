/*
 * Holds one allowed cloud signing provider as read from JSON, with each field bound to its
 * snake_case key through Gson's SerializedName.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, which reflective JSON mapping
 * relies on.
 */
@Keep
data class NetworkRequestAllowedCloudProvider(
    @field:SerializedName("cert_type") val certType : Int = 0,
    @field:SerializedName("allow_remote_signers") val allowRemoteSigners : Boolean = false,
    @field:SerializedName("cloud_provider_name") val cloudProviderName: String? = "",
    @field:SerializedName("cloud_provider_id") val cloudProviderId : Int = 0,
    @field:SerializedName("allow_org_users") val allowOrgUsers: Boolean = false,
    @field:SerializedName("icon_url") val iconUrl: String = ""
)
