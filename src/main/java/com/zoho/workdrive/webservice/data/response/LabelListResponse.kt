/*
 * Maps the data array of a label list reply into Label entries, each of which can also be
 * parceled, and extends ApiError. On output data is placed first, and the JSON-ignored map takes
 * no part.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Label

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "data"
)
class LabelListResponse : ApiError() {

    @JsonProperty("data")
    private var labels: List<Label>? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()
}
