/*
 * Maps a data object into one User and, on output, drops it when it is null.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.model.User

@JsonInclude(JsonInclude.Include.NON_NULL)
class UserResponse {

    @JsonProperty("data")
    private var user: User? = null
}
