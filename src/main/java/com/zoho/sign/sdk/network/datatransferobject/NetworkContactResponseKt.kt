/*
 * Maps each contact of a contact response, in order, to a database row model and to a domain
 * model, copying email, name and phone number unchanged.
 */
@file:JvmName("NetworkContactResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseUserContact
import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

fun NetworkContactResponse.asDatabaseModel():List<DatabaseUserContact> {
    return this.contacts.map {
        DatabaseUserContact(it.email, it.name,it.phoneNumber)
    }
}

fun NetworkContactResponse.asDomainModel():List<DomainUserContact> {
    return this.contacts.map {
        DomainUserContact(it.email, it.name,it.phoneNumber)
    }
}
