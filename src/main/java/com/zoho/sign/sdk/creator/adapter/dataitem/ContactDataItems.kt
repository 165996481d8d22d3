/*
 * Wraps a user contact as a list item that keeps its nullable email and exposes its name after
 * passing it through getStringValue.
 */
package com.zoho.sign.sdk.creator.adapter.dataitem

import com.zoho.sign.sdk.extension.getStringValue
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

sealed class ContactDataItems {
    abstract val email: String?
    abstract val name: String

    data class ContactItem(val contact: DomainUserContact) : ContactDataItems() {
        override val email = contact.email
        override val name = contact.name.getStringValue()
    }
}
