/*
 * Jackson-mapped contact entry whose JSON keys come out as Name, Phone, Email in that order, with
 * null properties left out.
 */
package com.zoho.workdrive.webservice.data

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("Name", "Phone", "Email")
class RegisterDataEntry {
    @JsonProperty("Name")
    var name: String? = null

    @JsonProperty("Phone")
    var phone: String? = null

    @JsonProperty("Email")
    var email: String? = null
}
