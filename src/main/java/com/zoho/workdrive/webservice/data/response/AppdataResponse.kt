/*
 * Reads an app data response whose data key holds a list of Appdata, on top of whatever ApiError
 * maps. When written, data comes first, and the JSON-ignored map takes no part in reading or
 * writing.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Appdata

@JsonPropertyOrder(
    "data"
)
@JsonInclude(JsonInclude.Include.NON_NULL)
class AppdataResponse : ApiError() {

    @JsonProperty("data")
    private var appData: List<Appdata>? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

}
