/*
 * Top-level register body that wraps a RegisterData under data. NON_NULL omits data while it is
 * null, so data must be set before serializing.
 */
package com.zoho.workdrive.webservice.data.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.model.RegisterData

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("data")
class RegisterRequest() {
    @JsonProperty("data")
    var data: RegisterData? = null

}
