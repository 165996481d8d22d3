/*
 * Jackson-mapped logo holding original, thumb and stamp strings. They are written in that order,
 * and null entries are omitted.
 */
package com.zoho.workdrive.webservice.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "original",
    "thumb",
    "stamp"
)
class Logo {
    /**
     * These fields are private with no accessors, so only their field-level annotations expose
     * them to Jackson.
     */
    @JsonProperty("original")
    private var original: String? = null

    @JsonProperty("thumb")
    private var thumb: String? = null

    @JsonProperty("stamp")
    private var stamp: String? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap<String, Any?>()
}
