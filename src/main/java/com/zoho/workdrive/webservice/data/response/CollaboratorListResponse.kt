/*
 * Maps a response whose data array becomes a list of Collaborator, added to the fields inherited
 * from ApiError; a missing data key leaves the list null.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Collaborator

@JsonInclude(JsonInclude.Include.NON_NULL)
class CollaboratorListResponse : ApiError() {

    @JsonProperty("data")
    private var collaborators: List<Collaborator>? = null
}
