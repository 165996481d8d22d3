/*
 * Mutable record of a cloud provider's credits, access flags and icon URL.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Only cloudProviderName has no default, so every construction must pass it.
 */
@Keep
data class DomainCloudProvider(
    var certificateType: Int = -1,
    var creditsForSigning: Int = 0,
    var allowedForSigners: Boolean = false,
    var allowRemoteSigners: Boolean = false,
    var allowOrgUsers: Boolean = false,
    var cloudProviderName: String,
    var cloudProviderId: Int = -1,
    var creditsForAccountCreation: Int = 0,
    var iconUrl: String = "",
    var allowedAccess: Boolean = false
)
