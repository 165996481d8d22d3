/*
 * Maps a data array into a list of PrivateSpace records, leaving it null when data is absent; it
 * carries no ApiError fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.model.PrivateSpace

@JsonInclude(JsonInclude.Include.NON_NULL)
class PrivateSpaceResponse {

    @JsonProperty("data")
    private var privateSpace: List<PrivateSpace>? = null

}
