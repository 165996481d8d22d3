/*
 * Describes one field type the server offers, taken from JSON by the keys below.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every property is required when built in Kotlin, since none has a default.
 */
@Keep
data class NetworkFieldType(
    @SerializedName("field_type_id")
    var fieldTypeId: String,
    @SerializedName("field_category")
    var fieldCategory: String,
    @SerializedName("is_mandatory")
    var isMandatory: Boolean,
    @SerializedName("field_type_name")
    var fieldTypeName: String
)
