/*
 * Maps one private space record from JSON into id, links, type, attributes and relationships. It
 * defines no accessors or parceling, so the private fields are reached only through their JSON
 * property annotations.
 */
package com.zoho.workdrive.webservice.data.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.attributes.PrivateSpaceAttributes

class PrivateSpace {

    @JsonProperty("id")
    private var id: String? = null

    @JsonProperty("links")
    private var links: Links? = null

    @JsonProperty("type")
    private var type: String? = null

    @JsonProperty("attributes")
    private var privateSpaceAttributes: PrivateSpaceAttributes? = null

    @JsonProperty("relationships")
    private var relationships: Relationships? = null

}
