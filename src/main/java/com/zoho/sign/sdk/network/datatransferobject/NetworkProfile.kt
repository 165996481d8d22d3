package com.zoho.sign.sdk.network.datatransferobject

import gson.Expose
import gson.SerializedName
import androidx.annotation.Keep

/**
 * Unset fields default to empty strings and false, leaving only description and permissions
 * nullable.
 */
@Keep
data class NetworkProfile(
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    @Expose
    @SerializedName("profile_id")
    val profileId: String = "",
    @Expose
    @SerializedName("profile_name")
    val profileName: String = "",
    @Expose
    @SerializedName("permissions")
    val permissions: NetworkPermissions? = null
)
