/*
 * Holds one cloud provider entry from a settings JSON payload. Gson fills it by the serialized
 * names, and every field has a default, so the class can also be built with no arguments.
 */
package com.zoho.sign.sdk.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also generates a no-argument constructor, which Gson
 * can use. A key missing from the JSON then keeps its default: creditsForSigning stays -1, while
 * the other Int fields stay 0.
 */
data class NetworkAllowedCloudProvider(

    @Expose
    @SerializedName("cert_type")
    val certType: Int = 0,

    @Expose
    @SerializedName("credits_for_signing")
    val creditsForSigning: Int = -1,

    @Expose
    @SerializedName("allowed_for_all_signers")
    val allowedForAllSigners: Boolean = false,

    @Expose
    @SerializedName("allow_remote_signers")
    val allowRemoteSigners: Boolean = false,

    @Expose
    @SerializedName("cloud_provider_name")
    val cloudProviderName: String? = null,

    @Expose
    @SerializedName("cloud_provider_id")
    val cloudProviderId: Int = 0,

    @Expose
    @SerializedName("allow_org_users")
    val allowOrgUsers: Boolean = false,

    @Expose
    @SerializedName("credits_for_account_creation")
    val creditsForAccountCreation: Int = 0,
    @Expose @SerializedName("icon_url") val iconUrl: String = ""
)
