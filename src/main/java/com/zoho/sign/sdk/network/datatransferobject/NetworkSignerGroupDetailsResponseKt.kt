/*
 * Turns each recipient of a signer group details response into a DomainRecipientDetails, keeping
 * list order, so an empty list gives an empty result.
 */
@file:JvmName("NetworkSignerGroupDetailsResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainRecipientDetails

fun NetworkSignerGroupDetailsResponse.asDomainModel(): List<DomainRecipientDetails> {
    return data.map {
        // Arguments are passed by position, so this order must match the DomainRecipientDetails
        // constructor.
        DomainRecipientDetails(
            it.recipientCountryCodeIso,
            it.recipientEmail,
            it.recipientName,
            it.recipientPhoneNumber,
            it.recipientId
        )
    }
}
