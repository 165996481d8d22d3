/*
 * Converts a parsed sub-action list into domain objects by copying every field one to one; the
 * JvmName sets the Java class name for these top-level functions.
 */
@file:JvmName("NetworkSubActionDetailsKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail

fun NetworkSubActionDetails.asDomainModel(): List<DomainSubActionDetail> {
    // An empty list returns emptyList() at once without mapping.
    if (subActionDetails.isEmpty()) {
        return emptyList()
    }
    // Order is kept, so element i of the result comes from element i of subActionDetails.
    return subActionDetails.map {
        DomainSubActionDetail(
            role = it.role,
            recipientEmail = it.recipientEmail,
            recipientName = it.recipientName,
            actionId = it.actionId,
            actionStatus = it.actionStatus,
            recipientPhoneNumber = it.recipientPhoneNumber,
            recipientCountryCodeISO = it.recipientCountryCodeISO,
            recipientCountryCode = it.recipientCountryCode,
            hasSmsMode = it.hasSmsMode,
            message = it.message
        )
    }
}
