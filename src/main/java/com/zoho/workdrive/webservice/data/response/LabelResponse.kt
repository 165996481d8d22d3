/*
 * Maps a single label reply, reading the data object into one Label beside the ApiError fields.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.ApiError
import com.zoho.workdrive.webservice.data.model.Label

@JsonInclude(JsonInclude.Include.NON_NULL)
class LabelResponse : ApiError() {

    @JsonProperty("data")
    private var label: Label? = null
}
