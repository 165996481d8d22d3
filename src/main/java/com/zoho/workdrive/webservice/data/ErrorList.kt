package com.zoho.workdrive.webservice.data

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One entry of an API error response: its code (id) and message (title).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class ErrorList @JvmOverloads constructor(
    @JsonProperty("id")
    var id: String? = null,
    @JsonProperty("title")
    var title: String? = null
)
