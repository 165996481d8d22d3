/*
 * Maps a data array into a list of Team entries and drops the field on output when it is null.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.model.Team

@JsonInclude(JsonInclude.Include.NON_NULL)
class TeamResponse {

    @JsonProperty("data")
    private var team: List<Team>? = null
}
