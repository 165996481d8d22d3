/*
 * Describes one cloud provider by id, nullable name, certificate type and two allow flags, all
 * with defaults.
 */
package com.zoho.sign.sdk.editor.domainmodel

data class DomainRequestAllowedCloudProvider(
    val certType: Int = 0,
    val allowRemoteSigners: Boolean = false,
    val cloudProviderName: String? = null,
    val cloudProviderId: Int = 0,
    val allowOrgUsers: Boolean = false
)
