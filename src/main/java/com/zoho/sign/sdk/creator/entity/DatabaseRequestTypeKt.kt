/*
 * Maps stored request type rows to domain request types, one per row in order, copying
 * description, name and id.
 */
@file:JvmName("DatabaseRequestTypeKt")

package com.zoho.sign.sdk.creator.entity

import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType

fun List<DatabaseRequestType>.asDomainModel(): List<DomainRequestType> {
    return map {
        DomainRequestType(
            typeDescription = it.typeDescription,
            typeName = it.typeName,
            typeId = it.typeId
        )
    }
}
