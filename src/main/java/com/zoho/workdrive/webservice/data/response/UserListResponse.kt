/*
 * Maps a data array into a list of User; no ApiError fields are mapped.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.model.User

class UserListResponse {

    @JsonProperty("data")
    private var users: List<User>? = null

}
