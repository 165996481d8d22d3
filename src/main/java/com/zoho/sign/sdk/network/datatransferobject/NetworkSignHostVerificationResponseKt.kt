/*
 * Reduces host verification to the first host's valid and active flags, or null when there are no
 * hosts.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainHost

fun NetworkSignHostVerificationResponse.asDomainModel(): DomainHost? {
    return if (hosts.isNotEmpty()) DomainHost(hosts[0].isValidHost, hosts[0].isActive)
    else null
}
