/*
 * Gson model of one field type, read from the "field_types" array and copied field by field into
 * DomainFieldType.
 */
package com.zoho.sign.sdk.editor.datatransferobject

import com.google.gson.annotations.SerializedName

data class NetworkFieldType (

    @SerializedName("field_type_id")
    var fieldTypeId: String,
    @SerializedName("field_category")
    var fieldCategory : String,
    @SerializedName("is_mandatory")
    var isMandatory: Boolean,
    @SerializedName("field_type_name")
    var fieldTypeName : String

)
