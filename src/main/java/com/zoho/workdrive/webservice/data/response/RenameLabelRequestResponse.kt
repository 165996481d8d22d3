/*
 * Maps the reply to a label rename by reading its data object back into a RenameLabelRequest,
 * alongside the ApiError fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.RenameLabelRequest

@JsonInclude(JsonInclude.Include.NON_NULL)
class RenameLabelRequestResponse : ApiError() {

    @JsonProperty("data")
    private var label: RenameLabelRequest? = null

}
