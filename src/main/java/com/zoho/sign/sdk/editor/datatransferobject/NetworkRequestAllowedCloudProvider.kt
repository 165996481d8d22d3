/*
 * Describes one cloud signing provider a request allows, as read from the response by Gson.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the response leaves its zero, false or
 * empty value.
 */
data class NetworkRequestAllowedCloudProvider(
        @SerializedName("cert_type") val certType: Int = 0,
        @SerializedName("allow_remote_signers") val allowRemoteSigners: Boolean = false,
        @SerializedName("cloud_provider_name") val cloudProviderName: String? = "",
        @SerializedName("cloud_provider_id") val cloudProviderId: Int = 0,
        @SerializedName("allow_org_users") val allowOrgUsers: Boolean = false
)
