/*
 * Maps the reply to a label creation, reading its data object into a CreateLabelRequest alongside
 * the ApiError fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.CreateLabelRequest

@JsonInclude(JsonInclude.Include.NON_NULL)
class CreateLabelRequestResponse : ApiError() {

    @JsonProperty("data")
    private var label: CreateLabelRequest? = null
}
