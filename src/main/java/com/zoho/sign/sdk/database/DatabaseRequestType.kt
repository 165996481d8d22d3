/*
 * Holds one request type's description, name and id, with the id defaulting to an empty string.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseRequestType(
    var typeDescription:String? = null,
    var typeName:String? = null,
    var typeId:String = ""
)
