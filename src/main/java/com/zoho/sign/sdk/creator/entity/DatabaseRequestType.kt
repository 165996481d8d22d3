package com.zoho.sign.sdk.creator.entity

/**
 * typeId is non-null with an empty default; description and name may be null.
 */
data class DatabaseRequestType(
    var typeDescription: String? = null,
    var typeName: String? = null,
    var typeId: String = ""
)
