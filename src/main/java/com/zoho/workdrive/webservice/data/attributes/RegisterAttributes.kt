/*
 * Builds a register body: callers set the public collectionLinkId and dataEntry, and NON_NULL
 * leaves out whichever is still null when Jackson writes the object.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.RegisterDataEntry

@JsonPropertyOrder(
    "link_id",
    "data_entry"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class RegisterAttributes {

    @JsonProperty("collection_link_id")
    var collectionLinkId: String? = null

    @JsonProperty("data_entry")
    var dataEntry: RegisterDataEntry? = null

}
