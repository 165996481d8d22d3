/*
 * Wraps a type and a CreateRequestAttribute for JSON. They are written in type-then-attributes
 * order, and null fields are left out.
 */
package com.zoho.workdrive.webservice.data.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.attributes.CreateRequestAttribute

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("type", "attributes")
class CreateRequestData {

    @JsonProperty("type")
    private var type: String? = null

    @JsonProperty("attributes")
    private var attributes: CreateRequestAttribute? = null
}
