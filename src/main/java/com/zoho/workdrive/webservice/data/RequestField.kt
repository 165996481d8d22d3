/*
 * Jackson-mapped field descriptor emitting FIELD_TYPE before FIELD_NAME and omitting whichever is
 * null.
 */
package com.zoho.workdrive.webservice.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("FIELD_TYPE", "FIELD_NAME")
class RequestField {
    @JsonProperty("FIELD_TYPE")
    var fieldType: String? = null

    @JsonProperty("FIELD_NAME")
    var fieldName: String? = null

    /**
     * JsonIgnore keeps this map out of JSON, and nothing shown in this class writes or reads it.
     */
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()
}
