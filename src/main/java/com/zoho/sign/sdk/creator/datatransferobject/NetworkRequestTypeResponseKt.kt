/*
 * Converts request-type responses into domain or database lists, and one nullable request type
 * into a nullable domain model, keeping the description, name and id in that order.
 */
@file:JvmName("NetworkRequestTypeResponseKt")

package com.zoho.sign.sdk.creator.datatransferobject

import com.zoho.sign.sdk.creator.domainmodel.DomainRequestType
import com.zoho.sign.sdk.creator.entity.DatabaseRequestType

// Gson may leave the list null despite its declared type
fun NetworkRequestTypeResponse.asDomainModel(): List<DomainRequestType> {
    return if (this.requestTypes.isNullOrEmpty()) listOf()
    else this.requestTypes.map { DomainRequestType(it.typeDescription, it.typeName,it.typeId) }
}

fun NetworkRequestTypeResponse.asDatabaseModel(): List<DatabaseRequestType> {
    // Mirrors the domain mapping, so an empty or absent list gives an empty database list.
    return if (this.requestTypes.isNullOrEmpty()) listOf()
    else this.requestTypes.map { DatabaseRequestType(it.typeDescription, it.typeName,it.typeId) }
}

fun NetworkRequestType?.asDomainModel(): DomainRequestType? {
    return if (this == null) null
    else DomainRequestType(typeDescription, typeName,typeId)
}
