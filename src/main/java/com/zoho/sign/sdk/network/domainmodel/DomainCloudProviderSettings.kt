package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/** The user's settings with the cloud signing provider a request allows. */
@Keep
data class DomainCloudProviderSettings(
    val certType: Int = 0,
    val isSettingsPresent: Boolean = false,
    val cloudProviderName: String = "",
    val cloudProviderId: Int = 0,
    val isPinPresent: Boolean = false,
    val isCertificatePresent: Boolean = false,
    val isAccessTokenPresent: Boolean = false
)
