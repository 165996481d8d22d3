/*
 * Maps a response whose data key holds a single Collection object, not an array, together with
 * what ApiError maps.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Collection

@JsonInclude(JsonInclude.Include.NON_NULL)
class CollectionsResponse : ApiError() {
    @JsonProperty("data")
    private var collection: Collection? = null
}
