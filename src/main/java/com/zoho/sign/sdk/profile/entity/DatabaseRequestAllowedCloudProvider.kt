/*
 * Cloud-provider settings where every field has a default, so an instance needs no arguments; only
 * the provider name can be null.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseRequestAllowedCloudProvider(
    val certType: Int = 0,

    val allowRemoteSigners: Boolean = false,

    val cloudProviderName: String? = null,

    val cloudProviderId: Int = 0,

    val allowOrgUsers: Boolean = false,

    val iconUrl: String = ""
)
