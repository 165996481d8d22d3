/*
 * Base for error responses: it exposes the "errors" list and omits it from JSON when null.
 */
package com.zoho.workdrive.webservice.data

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
abstract class ApiError {
    @JsonProperty("errors")
    var errors: MutableList<ErrorList>? = null
}
