/*
 * Maps a preview reply whose data object becomes a public FilePreview. It does not extend
 * ApiError, and its JSON-ignored map takes no part in mapping.
 */
package com.zoho.workdrive.webservice.data.response

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.model.FilePreview

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
    "data"
)
class PreviewResponse {

    @JsonProperty("data")
    var preview: FilePreview? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

}
