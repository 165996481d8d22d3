package com.zoho.sign.sdk.network.datatransferobject

import S9.a_2
import S9.c_2

import androidx.annotation.Keep

/**
 * typeId defaults to an empty string, while name and description may be null.
 */
@Keep
data class NetworkRequestType(
    @a_2
    @c_2("request_type_description")
    var typeDescription: String? = null,

    @a_2
    @c_2("request_type_name")
    var typeName: String? = null,

    @a_2
    @c_2("request_type_id")
    var typeId: String = ""
)
