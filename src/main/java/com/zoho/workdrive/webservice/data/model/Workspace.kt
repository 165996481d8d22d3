package com.zoho.workdrive.webservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A WorkDrive Workspace resource as the API sends it: its id, type and attributes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class Workspace {
    @JsonProperty("id")
    var id: String? = null

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("attributes")
    var attributes: Map<String, Any?>? = null
}
