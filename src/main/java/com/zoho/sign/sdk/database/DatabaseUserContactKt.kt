/*
 * Turns stored contacts into domain contacts in the same order, copying email, name, phone number
 * and selection flag; an empty list gives an empty list.
 */
@file:JvmName("DatabaseUserContactKt")

package com.zoho.sign.sdk.database

import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

import java.util.ArrayList

fun ArrayList<DatabaseUserContact>.toDomainUserContacts(): ArrayList<DomainUserContact> {
    return mapTo(ArrayList(size)) {
        DomainUserContact(
            it.email,
            it.name,
            it.phoneNumber,
            it.isSelected
        )
    }
}
