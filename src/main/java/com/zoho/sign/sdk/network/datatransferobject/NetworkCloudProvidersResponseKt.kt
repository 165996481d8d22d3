/*
 * Maps the provider response to domain providers and returns an empty list when the array is null
 * or empty.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

fun NetworkCloudProvidersResponse.asDomainModel() : List<DomainCloudProvider> {
    return if (allowedCloudProviders.isNullOrEmpty()) emptyList()
    else {
        // The !! runs only after the null-or-empty check has passed. The arguments are positional,
        // so their order must match DomainCloudProvider's parameter order.
        allowedCloudProviders!!.map {
            DomainCloudProvider(it.certificateType, it.creditsForSigning, it.allowedForSigners, it.allowRemoteSigners, it.allowOrgUsers, it.cloudProviderName, it.cloudProviderId, it.creditsForAccountCreation, it.iconUrl, it.allowedAccess)
        }
    }
}
