/*
 * Maps one collaborator entry from JSON by its five keys and defines value equality over those
 * fields plus the extra-properties map, so instances can be compared or kept in hash-based
 * collections. equals and hashCode read the same six fields, which keeps equal objects at equal
 * hash codes.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

@JsonPropertyOrder(
    "email_id",
    "avatar_url",
    "name",
    "type",
    "shared_by_type"
)

class CollaboratorAttributes {

    @JsonProperty("avatar_url")
    private var avatarUrl: String? = null

    @JsonProperty("email_id")
    private var emailId: String? = null

    @JsonProperty("name")
    private var name: String? = null

    /**
     * type and sharedByType are raw Int codes, and equality compares them by value, so two nulls
     * match.
     */
    @JsonProperty("type")
    private var type: Int? = null

    @JsonProperty("shared_by_type")
    private var sharedByType: Int? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

    /**
     * Returns true only when every pair matches. EqualsBuilder compares each pair null-safely, so
     * two instances with every field null and empty maps are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CollaboratorAttributes) {
            return false
        }
        val builder = EqualsBuilder()
        val rhs = other
        builder.append(avatarUrl, rhs.avatarUrl)
        builder.append(name, rhs.name)
        builder.append(emailId, rhs.emailId)
        builder.append(additionalProperties, rhs.additionalProperties)
        builder.append(type, rhs.type)
        builder.append(sharedByType, rhs.sharedByType)
        return builder.isEquals
    }

    override fun hashCode(): Int {
        val builder = HashCodeBuilder()
        builder.append(avatarUrl)
        builder.append(name)
        builder.append(emailId)
        builder.append(additionalProperties)
        builder.append(type)
        builder.append(sharedByType)
        return builder.toHashCode()
    }

}
