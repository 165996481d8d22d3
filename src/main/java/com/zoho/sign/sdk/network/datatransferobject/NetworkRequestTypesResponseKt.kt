/*
 * Maps the response's request types, or a single nullable request type, into domain or database
 * objects, passing description, name and id by position.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

fun NetworkRequestTypesResponse.asDomainModel(): List<DomainRequestType> {
    return if(requestTypes.isNotEmpty()) {
        requestTypes.map {
            DomainRequestType(it.typeDescription, it.typeName, it.typeId)
        }
    }else{
        emptyList()
    }
}

/**
 * A null receiver gives null rather than a domain object, so callers can use this directly on an
 * optional value.
 */
fun NetworkRequestType?.asDomainModel(): DomainRequestType? {
    return this?.let { DomainRequestType(it.typeDescription, it.typeName, it.typeId) }
}

fun NetworkRequestTypesResponse.asDatabaseModel(): List<DatabaseRequestType> {
    return if(requestTypes.isNotEmpty()) {
        requestTypes.map {
            DatabaseRequestType(it.typeDescription, it.typeName, it.typeId)
        }
    }else{
        emptyList()
    }
}
