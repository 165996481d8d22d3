/*
 * Maps the data array of a label status reply into a list of LabelStatus and extends ApiError. On
 * output data is placed first and dropped when null, and the JSON-ignored map takes no part.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.LabelStatus

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "data"
)
class LabelStatusListResponse : ApiError() {

    @JsonProperty("data")
    private var data: List<LabelStatus>? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()
}
