/*
 * Immutable holder for one allowed cloud provider; defaults give zero ids, false flags, null name
 * and empty icon URL.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestAllowedCloudProvider(
    val certType: Int = 0,
    val allowRemoteSigners: Boolean = false,
    val cloudProviderName: String? = null,
    val cloudProviderId: Int = 0,
    val allowOrgUsers: Boolean = false,
    val iconUrl: String = ""
)
