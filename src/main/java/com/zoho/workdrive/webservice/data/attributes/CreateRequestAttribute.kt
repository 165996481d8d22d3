/*
 * Carries a name and parent_id pair for a create request. Both are nullable, and under NON_NULL
 * each is left out of the JSON while unset.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "link_id",
    "data_entry"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class CreateRequestAttribute {

    @JsonProperty("name")
    private var name: String? = null

    @JsonProperty("parent_id")
    private var parentId: String? = null

}
