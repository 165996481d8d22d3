package com.zoho.sign.sdk.network.datatransferobject

import json.JsonFieldName
import androidx.annotation.Keep

@Keep
data class NetworkRequestAllowedCloudProvider(
    @field:JsonFieldName("cert_type") val certType : Int = 0,
    @field:JsonFieldName("allow_remote_signers") val allowRemoteSigners : Boolean = false,
    @field:JsonFieldName("cloud_provider_name") val cloudProviderName: String? = "",
    @field:JsonFieldName("cloud_provider_id") val cloudProviderId : Int = 0,
    @field:JsonFieldName("allow_org_users") val allowOrgUsers: Boolean = false,
    @field:JsonFieldName("icon_url") val iconUrl: String = ""
)
