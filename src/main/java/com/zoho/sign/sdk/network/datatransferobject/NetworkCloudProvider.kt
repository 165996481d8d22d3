package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * The type and provider ids default to -1, and credit counts default to 0. cloudProviderName has
 * no default, so every caller must pass it.
 */
@Keep
data class NetworkCloudProvider(
    @c_2("cert_type")
    var certificateType : Int = -1,

    @c_2("credits_for_signing")
    var creditsForSigning : Int = 0,

    @c_2("allowed_for_all_signers")
    var allowedForSigners : Boolean = false,

    @c_2("allow_remote_signers")
    var allowRemoteSigners : Boolean = false,

    @c_2("allow_org_users")
    var allowOrgUsers : Boolean = false,

    @c_2("cloud_provider_name")
    var cloudProviderName : String,

    @c_2("cloud_provider_id")
    var cloudProviderId : Int = -1,

    @c_2("credits_for_account_creation")
    var creditsForAccountCreation : Int = 0,

    @c_2("icon_url")
    var iconUrl : String = "",

    @c_2("allowed_access")
    var allowedAccess : Boolean = false
)
