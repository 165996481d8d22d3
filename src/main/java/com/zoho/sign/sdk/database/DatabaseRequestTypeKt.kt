/*
 * Turns stored request types into domain request types in the same order, copying description,
 * name and id one for one.
 */
@file:JvmName("DatabaseRequestTypeKt")

package com.zoho.sign.sdk.database

import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

import java.util.ArrayList

fun List<DatabaseRequestType>.toDomainRequestTypes(): ArrayList<DomainRequestType> {
    return mapTo(ArrayList(size)) {
        DomainRequestType(
            it.typeDescription,
            it.typeName,
            it.typeId
        )
    }
}
