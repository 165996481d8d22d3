/*
 * Turns each signing group in the list response into a DomainSignerGroup, keeping order and
 * passing name, count and id by position.
 */
@file:JvmName("NetworkSignerGroupListResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainSignerGroup

fun NetworkSignerGroupListResponse.asDomainModel(): List<DomainSignerGroup> {
    return data.map {
        DomainSignerGroup(
            it.signingGroupName,
            it.signingGroupCount,
            it.signingGroupId
        )
    }
}
