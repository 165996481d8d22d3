/*
 * Converts stored contact rows into domain contacts by copying the email, name, phone number and
 * selection flag of each row.
 */
@file:JvmName("DatabaseUserContactKt")

package com.zoho.sign.sdk.database.entity

import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

fun List<DatabaseUserContact>.asDomainModel(): List<DomainUserContact> {
    // Keeps the order and count of the rows, so an empty list gives an empty list.
    return map {
        DomainUserContact(
            email = it.email,
            name = it.name,
            phoneNumber = it.phoneNumber,
            isSelected = it.isSelected
        )
    }
}
