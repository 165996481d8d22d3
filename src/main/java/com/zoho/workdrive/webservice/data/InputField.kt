/*
 * Jackson-mapped description of an input field: its id, name, type and status, and whether it is
 * encrypted or is the name field.
 */
package com.zoho.workdrive.webservice.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "id",
    "field_name",
    "encrypt_field",
    "field_type",
    "is_name_field",
    "status"
)
class InputField {
    @JsonProperty("id")
    private var id: Int? = null

    @JsonProperty("field_name")
    private var fieldName: String? = null

    @JsonProperty("encrypt_field")
    private var encryptField: Boolean? = null

    @JsonProperty("field_type")
    private var fieldType: String? = null

    @JsonProperty("is_name_field")
    private var isNameField: Boolean? = null

    @JsonProperty("status")
    private var status: Int? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()
}
