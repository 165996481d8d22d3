/*
 * Holds a type's id with an optional name and description; a new instance has both as null and an
 * empty id.
 */
package com.zoho.sign.sdk.creator.domainmodel

data class DomainRequestType(
    var typeDescription: String? = null,
    var typeName: String? = null,
    var typeId: String = "",
)
