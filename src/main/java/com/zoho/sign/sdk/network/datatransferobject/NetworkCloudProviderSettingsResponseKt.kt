/*
 * Turns a settings response into DomainCloudProviderSettings by copying each field through a
 * null-tolerant extension, so a response that lacks cloud_provider_settings still yields a model.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.unboxIntOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings

fun NetworkCloudProviderSettingsResponse.asDomainModel(): DomainCloudProviderSettings {
    return DomainCloudProviderSettings(
            certType = cloudProviderSettings?.certType.unboxIntOrZero(),
            isSettingsPresent = cloudProviderSettings?.isSettingsPresent.booleanOrFalse(),
            cloudProviderName = cloudProviderSettings?.cloudProviderName.getStringOrDefault(""),
            cloudProviderId = cloudProviderSettings?.cloudProviderId.unboxIntOrZero(),
            isPinPresent = cloudProviderSettings?.isPinPresent.booleanOrFalse(),
            isCertificatePresent = cloudProviderSettings?.certificatePresent.booleanOrFalse(),
            isAccessTokenPresent = cloudProviderSettings?.isAccessTokenPresent.booleanOrFalse()
    )
}
