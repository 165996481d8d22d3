/*
 * Response of a host verification call, reduced to a domain host built from the first entry's
 * validity and active flags.
 */
package com.zoho.sign.sdk.creator.datatransferobject

import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.creator.domainmodel.DomainHost

data class NetworkSignHostVerificationResponse(
    val hosts: List<NetworkHost> = listOf()
) : NetworkSignSDKApiResponse()

internal fun NetworkSignHostVerificationResponse.asDomainModel(): DomainHost? {
    if (hosts.isNullOrEmpty()) return null
    /**
     * Entries after the first are ignored.
     */
    return DomainHost(
        hosts[0].isValidHost,
        hosts[0].isActive
    )
}
