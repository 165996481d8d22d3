package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.model.Workspace

/**
 * Data class representing the response containing a list of Workspace objects.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class WorkspaceListResponse {
    /**
     * The list of Workspace objects.
     */
    @JsonProperty("data")
    private var workspaces: List<Workspace>? = null
}
