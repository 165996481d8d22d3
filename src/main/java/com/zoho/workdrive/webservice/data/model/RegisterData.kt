/*
 * Builds the data body of a register call, written with type first and then attributes.
 */
package com.zoho.workdrive.webservice.data.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.attributes.RegisterAttributes

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("type", "attributes")
class RegisterData {
    @JsonProperty("type")
    private var type: String? = null

    /**
     * Until this runs, type stays null and NON_NULL leaves it out, so the output is
     * {"attributes":{...}} rather than {"type":"register","attributes":{...}}.
     */
    fun setRegisterType() {
        type = "register"
    }

    @JsonProperty("attributes")
    var attributes: RegisterAttributes? = null
}
