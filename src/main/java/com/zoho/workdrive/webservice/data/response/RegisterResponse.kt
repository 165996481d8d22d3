/*
 * Maps the reply to a register call, reading data into a public RegisterRequestData property next
 * to the ApiError fields. On output data comes first and is omitted when null, and the
 * JSON-ignored map is not used in either direction.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.RegisterRequestData

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("data")
class RegisterResponse : ApiError() {
    @JsonProperty("data")
    var data: RegisterRequestData? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()
}
