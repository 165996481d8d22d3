package com.zoho.sign.sdk.network.datatransferobject

import S9.c_2

import androidx.annotation.Keep

/**
 * All four properties are non-null with no defaults, so callers supply each.
 */
@Keep
data class NetworkFieldType(
    @c_2("field_type_id")
    var fieldTypeId: String,
    @c_2("field_category")
    var fieldCategory: String,
    @c_2("is_mandatory")
    var isMandatory: Boolean,
    @c_2("field_type_name")
    var fieldTypeName: String
)
