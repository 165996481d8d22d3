package com.zoho.sign.sdk.network.domainmodel

/**
 * Represents items in a recipient list. It provides specific data types for each item to
 * differentiate between signer group and user/contact recipients.
 */
sealed class RecipientItem {
    /**
     * Headers hold no data and exist once; each item wraps one contact or group.
     */
    data object UserContactHeader : RecipientItem()

    data class UserContactItem(val userContact: DomainUserContact) : RecipientItem()

    data object SignerGroupHeader : RecipientItem()

    data class SignerGroupItem(val signerGroup: DomainSignerGroup) : RecipientItem()
}
