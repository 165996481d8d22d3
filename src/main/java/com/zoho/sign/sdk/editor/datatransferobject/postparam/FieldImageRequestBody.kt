/*
 * Gson-mapped request part for image fields: a filled flag per field ID, image flags, and nested
 * string maps of field positions.
 */
package com.zoho.sign.sdk.editor.datatransferobject.postparam

import com.google.gson.annotations.SerializedName

data class FieldImageRequestBody(
    @SerializedName("filled_data") var filledData: Map<String, Boolean?> = LinkedHashMap(),
    @SerializedName("image_information") var imageInformation: Map<String, Boolean?>? = null,
    @SerializedName("image_fields_position_data") var imageFieldsPositionData: Map<String, Map<String, String?>?>? = null
)
