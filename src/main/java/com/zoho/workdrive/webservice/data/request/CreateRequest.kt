/*
 * Wraps a CreateRequestData under a single data key; because of NON_NULL, a null createRequestData
 * serializes as an empty object instead of "data":null.
 */
package com.zoho.workdrive.webservice.data.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.model.CreateRequestData

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("data")
class CreateRequest {

    @JsonProperty("data")
    private var createRequestData: CreateRequestData? = null

}
