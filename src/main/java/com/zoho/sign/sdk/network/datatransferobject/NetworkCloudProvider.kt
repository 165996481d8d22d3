/*
 * Describes one cloud signing provider parsed from JSON: its certificate type and id, the credits
 * it costs to sign and to create an account, which groups of signers may use it, and its display
 * name and icon.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * cloudProviderName has no default, so Kotlin callers must pass a name; the other fields start at
 * -1, 0, false or an empty string.
 */
@Keep
data class NetworkCloudProvider(
    @SerializedName("cert_type")
    var certificateType : Int = -1,

    @SerializedName("credits_for_signing")
    var creditsForSigning : Int = 0,

    @SerializedName("allowed_for_all_signers")
    var allowedForSigners : Boolean = false,

    @SerializedName("allow_remote_signers")
    var allowRemoteSigners : Boolean = false,

    @SerializedName("allow_org_users")
    var allowOrgUsers : Boolean = false,

    @SerializedName("cloud_provider_name")
    var cloudProviderName : String,

    @SerializedName("cloud_provider_id")
    var cloudProviderId : Int = -1,

    @SerializedName("credits_for_account_creation")
    var creditsForAccountCreation : Int = 0,

    @SerializedName("icon_url")
    var iconUrl : String = "",

    @SerializedName("allowed_access")
    var allowedAccess : Boolean = false
)
