/*
 * Represents one collaborator entry as an id, a type, an attributes object and links, which
 * Jackson reads and writes in that key order. Equality and hashing both use Apache Commons
 * builders over the same five fields. Those five include the ignored extra-properties map, so two
 * entries match only when every one of them agrees.
 */
package com.zoho.workdrive.webservice.data.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.attributes.CollaboratorAttributes

import java.util.HashMap

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

/**
 * Output key order is fixed to id, type, attributes, links, and any null ones are dropped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("id", "type", "attributes", "links")
class Collaborator {

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

    @JsonProperty("id")
    private var id: String? = null

    @JsonProperty("type")
    private var type: String? = null

    /**
     * The Kotlin name differs from the JSON key: this binds the attributes key.
     */
    @JsonProperty("attributes")
    private var collaboratorAttributes: CollaboratorAttributes? = null

    @JsonProperty("links")
    private var links: Links? = null

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Collaborator) {
            return false
        }
        // The append order differs from the JSON order, which is harmless. What matters is that
        // equals and hashCode cover the same fields, so equal objects always hash alike.
        val builder = EqualsBuilder()
        builder.append(this.collaboratorAttributes, other.collaboratorAttributes)
        builder.append(this.links, other.links)
        builder.append(this.id, other.id)
        builder.append(this.additionalProperties, other.additionalProperties)
        builder.append(this.type, other.type)
        return builder.isEquals
    }

    override fun hashCode(): Int {
        // Appends exactly the fields equals compares. A field added to one method must be added to
        // the other.
        val builder = HashCodeBuilder()
        builder.append(collaboratorAttributes)
        builder.append(links)
        builder.append(id)
        builder.append(additionalProperties)
        builder.append(type)
        return builder.toHashCode()
    }

}
