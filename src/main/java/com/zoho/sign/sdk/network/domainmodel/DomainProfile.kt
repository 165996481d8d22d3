/*
 * Describes a profile by id, name, optional description and permissions; isDefault is false unless
 * set.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainProfile(
    val description: String? = null,
    val isDefault: Boolean = false,
    val profileId: String = "",
    val profileName: String = "",
    val permissions: DomainPermissions? = null
)
