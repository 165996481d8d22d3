/*
 * Holds one app record as four optional strings that Jackson maps to and from the keys app_name,
 * app_type, installation_key and description. With NON_NULL, any field still null is left out when
 * the object is written.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "app_name",
    "app_type",
    "installation_key",
    "description"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class AppdataAttributes {

    @JsonProperty("app_name")
    private var appName: String? = null

    @JsonProperty("app_type")
    private var appType: String? = null

    @JsonProperty("installation_key")
    private var installationKey: String? = null

    @JsonProperty("description")
    private var description: String? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

}
